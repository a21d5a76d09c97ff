/*
 * Wraps one inflated layout in an object whose final fields point at its required children. The
 * inflate overloads inflate the root and send it to bind. bind looks up each child by ID in a
 * fixed order and casts it. If all are found it constructs the holder; otherwise it logs the first
 * missing ID and returns null. The root also serves as parentLayout, which requires the layout's
 * root to be a RelativeLayout.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMusicXiaomi2x1RightBinding implements ViewBinding {
    /**
     * Points at the same view as parentLayout, because bind gives the cast root to both
     * parameters.
     */
    private final RelativeLayout rootView;

    public final ImageView album;

    public final ImageView albumBg;

    public final ImageView musicBgImg;

    public final ImageView nextBtn;

    public final RelativeLayout parentLayout;

    public final ImageView playBg;

    public final ImageView playBtn;

    public final ImageView shape;

    public final ImageView shape2;

    public final TextView tips;

    public final TextView title;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Kept private so that instances come only from bind, which never passes a null view.
     */
    private AppwidgetMusicXiaomi2x1RightBinding(RelativeLayout rootView,
            ImageView album, ImageView albumBg, ImageView musicBgImg,
            ImageView nextBtn, RelativeLayout parentLayout,
            ImageView playBg, ImageView playBtn, ImageView shape,
            ImageView shape2, TextView tips, TextView title,
            FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.album = album;
        this.albumBg = albumBg;
        this.musicBgImg = musicBgImg;
        this.nextBtn = nextBtn;
        this.parentLayout = parentLayout;
        this.playBg = playBg;
        this.playBtn = playBtn;
        this.shape = shape;
        this.shape2 = shape2;
        this.tips = tips;
        this.title = title;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * Gives the root back typed as RelativeLayout, so ViewBinding users need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attach off, so the root is created without parent layout
     * params and stays detached.
     */
    public static AppwidgetMusicXiaomi2x1RightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater sees the parent only to build suitable layout params, not to attach; attaching
     * happens just below when requested. attachToParent true with a null parent throws
     * NullPointerException in addView.
     */
    public static AppwidgetMusicXiaomi2x1RightBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Callers must expect null, which signals a missing child. A view of the wrong type under a
     * valid ID throws ClassCastException rather than returning null.
     */
    public static AppwidgetMusicXiaomi2x1RightBinding bind(View rootView) {
        int id;
        // id takes each ID just before its search, so a break leaves the failing one in place. For
        // instance, if album_bg is absent, id stays R.id.album_bg, the log names it, and
        // music_bg_img and the later IDs are skipped.
        missingId: {
            id = R.id.album;
            ImageView album = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.album, rootView);
            if (album == null) {
                break missingId;
            }

            id = R.id.album_bg;
            ImageView albumBg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.album_bg, rootView);
            if (albumBg == null) {
                break missingId;
            }

            id = R.id.music_bg_img;
            ImageView musicBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.music_bg_img, rootView);
            if (musicBgImg == null) {
                break missingId;
            }

            id = R.id.next_btn;
            ImageView nextBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.next_btn, rootView);
            if (nextBtn == null) {
                break missingId;
            }

            // Uses the root directly with no search; the cast raises ClassCastException for a root
            // that isn't a RelativeLayout, and id is not touched because no null test follows.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.play_bg;
            ImageView playBg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.play_bg, rootView);
            if (playBg == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageView playBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.play_btn, rootView);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.shape;
            ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
            if (shape == null) {
                break missingId;
            }

            id = R.id.shape2;
            ImageView shape2 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape2, rootView);
            if (shape2 == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tips, rootView);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            // Only reached once all twelve lookups have returned views, so the new holder has no
            // null field.
            return new AppwidgetMusicXiaomi2x1RightBinding((RelativeLayout) rootView, album, albumBg,
                    musicBgImg, nextBtn, parentLayout, playBg, playBtn, shape, shape2, tips, title,
                    wgtTopLayout, wgtViewLayout);
        }
        // Entered only through a break. getResourceName turns the stored ID into readable text for
        // the error log, and null is returned.
        DebugLog.error("Missing required view with ID: "
                                            .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
