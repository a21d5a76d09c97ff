/*
 * Wraps each id the 2x1 music variants share in a typed handle over one StyleRemoteViews, so one
 * instance serves any variant. Unlike MusicStyle5ViewHolder it also holds title and tips texts and
 * an album background, and has no previous button.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * Handles for the Xiaomi-style 2x1 music layouts (appwidget_music_xiaomi_2x1 and its left, right
 * and hide-next variants, which share the ids).
 */
public final class MusicViews {
    public final StyleRemoteViews remoteViews;
    /**
     * rootView and layoutTextContainer use the same ids, parent_layout and wgt_view_layout, as
     * MusicStyle5ViewHolder's parentLayout and emptyLayout.
     */
    public final RVRelativeLayout rootView;
    public final RVRelativeLayout layoutTextContainer;
    public final RVImageView musicBgImg;
    public final RVImageView album;
    public final RVImageView albumBg;
    public final RVTextView title;
    public final RVTextView tips;
    public final RVImageView pausedIcon;
    public final RVImageView playBtn;
    public final RVImageView nextBtn;

    public MusicViews(StyleRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        this.rootView = new RVRelativeLayout(remoteViews, R.id.parent_layout);
        this.layoutTextContainer = new RVRelativeLayout(remoteViews, R.id.wgt_view_layout);
        this.musicBgImg = new RVImageView(remoteViews, R.id.music_bg_img);
        this.album = new RVImageView(remoteViews, R.id.album);
        this.albumBg = new RVImageView(remoteViews, R.id.album_bg);
        // title and tips are the only text handles in this class.
        this.title = new RVTextView(remoteViews, R.id.title);
        this.tips = new RVTextView(remoteViews, R.id.tips);
        // The play button's round background; it is hidden while music plays.
        this.pausedIcon = new RVImageView(remoteViews, R.id.play_bg);
        this.playBtn = new RVImageView(remoteViews, R.id.play_btn);
        this.nextBtn = new RVImageView(remoteViews, R.id.next_btn);
    }
}
