/*
 * Maps the children of one inflated layout to final, typed fields. The inflate overloads create
 * the root and pass it to bind, which finds each required child by ID, casts it, and builds the
 * holder, or logs the first missing ID and returns null. This holder has fewer fields than a full
 * set: there are no play or outer-layout views, and only eight children are searched. The root
 * doubles as parentLayout, so it must be a RelativeLayout.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMusicXiaomi2x1PreviewBinding implements ViewBinding {
    /**
     * The same object as parentLayout; bind passes the cast root into both positions.
     */
    private final RelativeLayout rootView;

    public final ImageView album;

    public final ImageView albumBg;

    public final ImageView musicBgImg;

    public final ImageView nextBtn;

    public final RelativeLayout parentLayout;

    public final ImageView shape;

    public final ImageView shape2;

    public final TextView tips;

    public final TextView title;

    /**
     * Only bind calls this, and only after confirming that all eight children are non-null.
     */
    private AppwidgetMusicXiaomi2x1PreviewBinding(RelativeLayout rootView,
            ImageView album, ImageView albumBg, ImageView musicBgImg,
            ImageView nextBtn, RelativeLayout parentLayout,
            ImageView shape, ImageView shape2, TextView tips,
            TextView title) {
        this.rootView = rootView;
        this.album = album;
        this.albumBg = albumBg;
        this.musicBgImg = musicBgImg;
        this.nextBtn = nextBtn;
        this.parentLayout = parentLayout;
        this.shape = shape;
        this.shape2 = shape2;
        this.tips = tips;
        this.title = title;
    }

    /**
     * Returns the root already cast to RelativeLayout for ViewBinding callers.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no parent layout params.
     */
    public static AppwidgetMusicXiaomi2x1PreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout params without being attached by the inflater; the
     * addView below attaches it when asked. attachToParent true needs a non-null parent, or
     * addView throws NullPointerException.
     */
    public static AppwidgetMusicXiaomi2x1PreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null result means a required child was not found, so callers must check for it. A child
     * with the wrong class throws ClassCastException instead.
     */
    public static AppwidgetMusicXiaomi2x1PreviewBinding bind(View rootView) {
        int id;
        // id is set before each search so that, after a break, it names the missing child. For
        // example, an absent shape2 leaves id at R.id.shape2, and tips and title are never
        // searched.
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

            // The root is reused, not searched for, and the cast throws ClassCastException if it
            // is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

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

            // Reached only when all eight lookups succeeded, so every field is non-null.
            return new AppwidgetMusicXiaomi2x1PreviewBinding((RelativeLayout) rootView, album, albumBg,
                    musicBgImg, nextBtn, parentLayout, shape, shape2, tips, title);
        }
        // Reached only by a break: the failed ID is logged by its resource name and null is
        // returned.
        DebugLog.error("Missing required view with ID: "
                                            .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
