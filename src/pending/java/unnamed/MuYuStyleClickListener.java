/*
 * Click listener that sends a view's click to one of three static handlers of MuYuStyleFeature,
 * passing the feature and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;

/**
 * 对 view 的 OnClick 回调的代理类，按 type 分发到对应的处理方法
 */
public final class MuYuStyleClickListener implements View.OnClickListener {
    public final byte type;
    public final MuYuStyleFeature feature;

    public MuYuStyleClickListener(MuYuStyleFeature feature, byte type) {
        this.type = type;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        // Types 0 and 1 pick the first two handlers; any other byte, such as 2 or -1, goes to
        // onMuyu3Clicked.
        switch (type) {
            case 0:
                MuYuStyleFeature.onMuyu1Clicked(feature, view);
                break;
            case 1:
                MuYuStyleFeature.onMuyu2Clicked(feature, view);
                break;
            default:
                MuYuStyleFeature.onMuyu3Clicked(feature, view);
                break;
        }
    }
}
