/*
 * Mirrors the stored picture_scale entry onto a RadioGroup with fit-center and center-crop
 * options. onInit removes the group's change listener, applies the style, then installs a
 * CheckListener. getPictureScale reads the entry and, being static, needs no instance.
 */
package com.jalnezo.widget.picture.feature;

import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgScaleBinding;

import unnamed.CheckListener;
import unnamed.JsonStore;

public class NewImageScaleFeature extends AbsVBFeature<AppwidgetPictureViewFeatureNewImgScaleBinding> {
    @Override
    public final void onInit(JsonStore style) {
        // RadioGroup.check notifies the change listener, so clearing it keeps the initial check
        // from reaching any listener.
        vb.scaleTypeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.scaleTypeToggleGroup.setOnCheckedChangeListener(new CheckListener(this, (byte) 1));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int pictureScale = getPictureScale(style);
        // Ordinal 3 (FIT_CENTER) checks fit_center_rb and 6 (CENTER_CROP) checks center_crop_rb.
        // Any other stored value leaves the group as it was.
        if (pictureScale == ImageView.ScaleType.FIT_CENTER.ordinal()) {
            vb.scaleTypeToggleGroup.check(R.id.fit_center_rb);
        } else if (pictureScale == ImageView.ScaleType.CENTER_CROP.ordinal()) {
            vb.scaleTypeToggleGroup.check(R.id.center_crop_rb);
        }
    }

    public static int getPictureScale(JsonStore style) {
        return style.getTyped(ImageView.ScaleType.CENTER_CROP.ordinal(), int.class, "picture_scale");
    }
}
