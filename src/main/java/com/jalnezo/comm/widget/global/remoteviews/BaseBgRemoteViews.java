/*
 * Remote views with a styled background that pick one of two image views, fit-center or
 * center-crop. The chosen one is exposed as bgImage, and its view id as imageId.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import android.os.Build;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import unnamed.BgImageHolder;
import unnamed.WidgetRenderResource;
import unnamed.StyleRemoteViews;
import unnamed.ClickTracker;

public class BaseBgRemoteViews extends StyleRemoteViews {

    public final BgImageHolder styleHelper = new BgImageHolder(this);

    public final RVImageView bgImage;
    public final int imageId;

    public BaseBgRemoteViews(WidgetRenderResource config, boolean initBackgroundImage, boolean autoSetVisibilityBgImage) {
        // bg_radius, which defaults to 15, is used directly as an index, so it must lie within
        // ClickTracker.radiusStyles.
        super(config, ClickTracker.radiusStyles[(int) config.config.getTyped(15, int.class, "bg_radius")]);
        boolean fitCenter = CommSquareFeature.isSquareShapeOr(config.config, initBackgroundImage);
        // Before API 31 fit-center is always used. From API 31 on,
        // CommSquareFeature.isSquareShapeOr decides, and true selects fit-center.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // 12 以下不支持
            imageId = R.id.img_fit_center;
            bgImage = styleHelper.fitCenterImage;
        } else {
            if (fitCenter) {
                imageId = R.id.img_fit_center;
                bgImage = styleHelper.fitCenterImage;
            } else {
                imageId = R.id.img_center_crop;
                bgImage = styleHelper.centerCropImage;
            }
        }
        // When this flag is set, the chosen image view is made visible and the other is set to
        // GONE, so only one background draws. Otherwise visibility is left to the caller.
        if (autoSetVisibilityBgImage) {
            setViewVisibility(R.id.img_center_crop, imageId == R.id.img_center_crop ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.img_fit_center, imageId == R.id.img_fit_center ? View.VISIBLE : View.GONE);
        }
    }
}
