/*
 * Turns a compound button's check change into a feature update chosen by the byte mode. Most modes
 * send the new state under a fixed style key through notifyStyle. Mode 5 ignores the state and
 * only asks the feature to push its selected types, and the default hands both the button and the
 * state to PickHotTypeFeature. The target is cast per mode, so it must be of the class that mode
 * expects.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean3Feature;
import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView;
import com.jalnezo.widget.news.feature.PickHotTypeFeature;
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;
import com.jalnezo.widget.todo.feature.LunarFeature;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final Object target;

    /**
     * Only the feature becomes the target, so the mode passed here must be one whose branch casts
     * to that feature's class.
     */
    public CheckedChangeListener(AbsVBFeature absVBFeature, JsonStore jsonStore, byte mode) {
        this.mode = mode;
        this.target = absVBFeature;
    }

    public CheckedChangeListener(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object featureView = this.target;
        switch (mode) {
            case 0:
                ((AppBoxShowTitleFeatureView) featureView).notifyStyle("app_box_show_title", Boolean.valueOf(isChecked));
                break;
            case 2:
                ((CommAllowCustomBgFeature) featureView).notifyStyle("allow_custom_bg", Boolean.valueOf(isChecked));
                break;
            case 3:
                ((CommTemplateBoolean3Feature) featureView).notifyStyle("boolean_3", Boolean.valueOf(isChecked));
                break;
            case 5:
                ((HitokotoTypeFeature) featureView).pushSelectedTypes();
                break;
            case 6:
                ((LunarFeature) featureView).notifyStyle("show_lunar", Boolean.valueOf(isChecked));
                break;
            // Modes 1 and 4, and any value of 7 or higher, land here.
            default:
                ((PickHotTypeFeature) featureView).onTypeToggled(compoundButton, isChecked);
                break;
        }
    }
}
