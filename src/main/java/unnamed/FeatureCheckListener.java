package unnamed;

import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;
import com.jalnezo.widget.todo.feature.QuadrantAutoDeleteTodoFeature;
import com.jalnezo.widget.todo.feature.TodoAutoDeleteTodoFeature;

public final class FeatureCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final byte type;
    public final AbsVBFeature feature;
    public final JsonStore host;

    public FeatureCheckListener(AbsVBFeature feature, JsonStore host, byte type) {
        this.type = type;
        this.feature = feature;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        JsonStore jsonStore = this.host;
        AbsVBFeature absVBFeature = this.feature;
        // The feature is cast to the class that matches the type, so a feature of another class
        // throws ClassCastException here.
        switch (this.type) {
            case 0:
                CommAndroidSquareGravityFeature commAndroidSquareGravityFeature = (CommAndroidSquareGravityFeature) absVBFeature;
                // An id that matches none of the three buttons notifies nothing, but the stored
                // "square_gravity" key is still removed below.
                if (checkedId == R.id.android_top_let_rb) {
                    commAndroidSquareGravityFeature.notifyStyle("android_square_gravity", Integer.valueOf(51));
                } else if (checkedId == R.id.android_center_rb) {
                    commAndroidSquareGravityFeature.notifyStyle("android_square_gravity", Integer.valueOf(17));
                } else if (checkedId == R.id.android_bottom_right_rb) {
                    commAndroidSquareGravityFeature.notifyStyle("android_square_gravity", Integer.valueOf(85));
                }
                jsonStore.remove("square_gravity");
                return;
            case 1:
                ((QuadrantAutoDeleteTodoFeature) absVBFeature).onDelModeChecked(jsonStore, checkedId);
                return;
            default:
                ((TodoAutoDeleteTodoFeature) absVBFeature).onDelModeChecked(jsonStore, checkedId);
                return;
        }
    }
}
