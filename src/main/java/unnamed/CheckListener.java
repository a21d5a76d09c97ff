/*
 * Stores the checked scale button's ImageView.ScaleType ordinal under the "picture_scale" style
 * key of the image scale feature.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.picture.feature.NewImageScaleFeature;

/**
 * The scale type buttons of NewImageScaleFeature (kind 1): the checked button's ImageView.ScaleType
 * ordinal is stored as "picture_scale".
 */
public final class CheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Kept as given, but onCheckedChanged never reads it.
     */
    public final byte kind;
    public final NewImageScaleFeature feature;

    public CheckListener(NewImageScaleFeature feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the style
        // unchanged.
        if (checkedId == R.id.fit_center_rb) {
            feature.notifyStyle("picture_scale", ImageView.ScaleType.FIT_CENTER.ordinal());
        } else if (checkedId == R.id.center_crop_rb) {
            feature.notifyStyle("picture_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        }
    }
}
