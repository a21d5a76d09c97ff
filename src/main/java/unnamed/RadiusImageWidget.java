/*
 * Remote-views widget for an image with rounded corners. The corner style is taken from
 * ClickTracker.radiusStyles, indexed by the int read from the config's bg_radius, so that value
 * must be a valid index. The constructor then picks either the fit-center or the center-crop image
 * view. viewId and imageView record that choice for callers. When doReset is set, the chosen view
 * is made visible and the other is set to gone.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * @description: 圆角图片小部件
 */
public final class RadiusImageWidget extends StyleRemoteViews {
    public final BgImageHolder holder = new BgImageHolder(this);
    public final int viewId;
    public final RVImageView imageView;

    public RadiusImageWidget(WidgetRenderResource resource, boolean disableCrop, boolean doReset) {
        super(resource, ClickTracker.radiusStyles[resource.config.getTyped(15, int.class, "bg_radius")]);
        JsonStore config = resource.config;

        // When this returns false on Android 12 or later, the center-crop view is chosen;
        // disableCrop is passed in alongside the config.
        final boolean isFitCenter = CommSquareFeature.isSquareShapeOr(config, disableCrop);
        int shownId;
        // 低于Android 12时始终使用fit center视图
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            viewId = R.id.img_fit_center;
            imageView = holder.fitCenterImage;
            shownId = R.id.img_fit_center;
        } else if (!isFitCenter) {
            viewId = R.id.img_center_crop;
            imageView = holder.centerCropImage;
            shownId = R.id.img_center_crop;
        } else {
            viewId = R.id.img_fit_center;
            imageView = holder.fitCenterImage;
            shownId = R.id.img_fit_center;
        }
        // Without doReset no visibility actions are added, so the layout keeps whatever it already
        // shows and only viewId and imageView reflect the choice.
        if (doReset) {
            setViewVisibility(R.id.img_center_crop, shownId == R.id.img_center_crop ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.img_fit_center, shownId == R.id.img_fit_center ? View.VISIBLE : View.GONE);
        }
    }
}
