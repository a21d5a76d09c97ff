/*
 * Maps the newly checked button of a toggle group to an ImageView.ScaleType and passes its ordinal
 * to feature.notifyStyle under "image_scale". The uncheck callback of the previously checked
 * button is ignored.
 */
package unnamed;

import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.widget.picture.feature.ImageScaleFeature;

/**
 * The scale type toggle of ImageScaleFeature (kind 0): the checked button's ImageView.ScaleType
 * ordinal is stored as "image_scale"; unchecking stores nothing.
 */
public final class ScaleTypeButtonListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final byte kind;
    public final ImageScaleFeature feature;

    public ScaleTypeButtonListener(byte kind, ImageScaleFeature feature) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The toggle group reports both the button losing its check and the one gaining it, so
        // only the gaining call stores a value.
        if (!isChecked) {
            return;
        }
        // A checked id not matched by any branch here stores nothing.
        if (checkedId == R.id.center_inside_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.CENTER_INSIDE.ordinal());
        } else if (checkedId == R.id.fit_xy_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.FIT_XY.ordinal());
        } else if (checkedId == R.id.center_crop_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        }
    }
}
