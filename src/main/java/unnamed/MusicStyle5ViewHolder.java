/*
 * Creates one typed handle per id of the music layout, all over a single StyleRemoteViews, so
 * callers change the widget through these fields rather than by raw ids. Construction only pairs
 * each handle with its id; nothing is drawn or set here.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

/**
 * Handles for appwidget_music_style_5: the marquee title container, the square-gravity layout,
 * the background and album images and the three control buttons.
 */
public final class MusicStyle5ViewHolder {
    public final StyleRemoteViews remoteViews;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout emptyLayout;
    public final RVLinearLayout container;
    public final RVImageView bgImage;
    public final RVImageView albumImage;
    /**
     * The app icon handle, music_app_icon, sits beside the background and album image handles.
     */
    public final RVImageView appIcon;
    public final RVImageView prevBtn;
    public final RVImageView playBtn;
    public final RVImageView nextBtn;

    public MusicStyle5ViewHolder(StyleRemoteViews remoteViews) {
        // Every handle below is built on this same instance, so changes made through any of them
        // go into one set of remote views.
        this.remoteViews = remoteViews;
        this.parentLayout = new RVRelativeLayout(remoteViews, R.id.parent_layout);
        this.emptyLayout = new RVRelativeLayout(remoteViews, R.id.wgt_view_layout);
        this.container = new RVLinearLayout(remoteViews, R.id.marquee_layout);
        this.bgImage = new RVImageView(remoteViews, R.id.music_bg_img);
        this.albumImage = new RVImageView(remoteViews, R.id.album);
        this.appIcon = new RVImageView(remoteViews, R.id.music_app_icon);
        // The three buttons keep the previous, play, next order of the ids pre_btn, play_btn and
        // next_btn.
        this.prevBtn = new RVImageView(remoteViews, R.id.pre_btn);
        this.playBtn = new RVImageView(remoteViews, R.id.play_btn);
        this.nextBtn = new RVImageView(remoteViews, R.id.next_btn);
    }
}
