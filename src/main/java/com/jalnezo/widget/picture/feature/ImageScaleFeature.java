/*
 * Shows the stored image scale on the three-button toggle group and listens for changes. onInit
 * applies the style with listeners removed and then registers a ScaleTypeButtonListener.
 * onStyleChange maps the image_scale entry to one of the three buttons.
 */
package com.jalnezo.widget.picture.feature;

import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgScaleBinding;

import unnamed.JsonStore;
import unnamed.ScaleTypeButtonListener;

public class ImageScaleFeature extends AbsVBFeature<AppwidgetPictureViewFeatureImgScaleBinding> {
    @Override
    public final void onInit(JsonStore style) {
        // Drop listeners so that restoring the stored state does not fire them
        vb.scaleTypeToggleGroup.clearOnButtonCheckedListeners();
        onStyleChange(style);
        vb.scaleTypeToggleGroup.addOnButtonCheckedListener(new ScaleTypeButtonListener((byte) 0, this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        // CENTER_INSIDE's ordinal, 7, is passed as the first argument alongside the key. A stored
        // 1 matches FIT_XY and checks fit_xy_rb, and 6 checks center_crop_rb. Any other value,
        // such as 3, leaves the current selection unchanged.
        int pictureScale = style.getTyped(scaleType.ordinal(), int.class, "image_scale");
        if (scaleType.ordinal() == pictureScale) {
            vb.scaleTypeToggleGroup.check(R.id.center_inside_rb);
        } else if (ImageView.ScaleType.FIT_XY.ordinal() == pictureScale) {
            vb.scaleTypeToggleGroup.check(R.id.fit_xy_rb);
        } else if (ImageView.ScaleType.CENTER_CROP.ordinal() == pictureScale) {
            vb.scaleTypeToggleGroup.check(R.id.center_crop_rb);
        }
    }
}
