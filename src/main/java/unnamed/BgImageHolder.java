package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * The two background images of a radius layout: the fit-center one and the center-crop one. The
 * owner shows one of them.
 */
public final class BgImageHolder {
    public final RVImageView fitCenterImage;
    public final RVImageView centerCropImage;

    public BgImageHolder(StyleRemoteViews host) {
        this.fitCenterImage = new RVImageView(host, R.id.img_fit_center);
        this.centerCropImage = new RVImageView(host, R.id.img_center_crop);
    }
}
