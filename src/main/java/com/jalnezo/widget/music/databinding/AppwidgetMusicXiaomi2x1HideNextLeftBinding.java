/*
 * Holds typed references to the children of one inflated layout, so callers don't have to look
 * views up again and again. Both inflate overloads produce the root view and pass it to bind. bind
 * finds each required child by ID, casts it, and then either builds the holder or logs the first
 * missing ID and returns null. The root view also fills parentLayout, so the layout's root element
 * must be a RelativeLayout. Every field is final and set once in the private constructor.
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

public final class AppwidgetMusicXiaomi2x1HideNextLeftBinding implements ViewBinding {
    /**
     * This is the same object as parentLayout, because bind passes the cast root for both
     * arguments; either field reaches the top of the layout.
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
     * The constructor is private, so every instance comes from bind, which has already checked
     * that each argument is non-null.
     */
    private AppwidgetMusicXiaomi2x1HideNextLeftBinding(RelativeLayout rootView,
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
     * Returns the root already typed as RelativeLayout, which meets the ViewBinding contract
     * without a cast at the call site.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent: the root is inflated without parent layout params and is not
     * attached to anything.
     */
    public static AppwidgetMusicXiaomi2x1HideNextLeftBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the root's layout params are
     * built for that parent while adding stays under this method's control. If attachToParent is
     * true, parent must be non-null, or addView throws NullPointerException.
     */
    public static AppwidgetMusicXiaomi2x1HideNextLeftBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_hide_next_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns null rather than throwing when a child is missing, so callers must null-check the
     * result. A view found under the right ID but of another type throws ClassCastException
     * instead.
     */
    public static AppwidgetMusicXiaomi2x1HideNextLeftBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves this block it still holds
        // the ID that failed. For example, if next_btn is absent, id stays R.id.next_btn, the log
        // names that entry, and play_bg and every later ID are never searched.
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

            // This step does no lookup and cannot yield null, so id is left alone; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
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

            // Reached only after all twelve lookups succeeded, so every field of the new holder is
            // non-null.
            return new AppwidgetMusicXiaomi2x1HideNextLeftBinding((RelativeLayout) rootView, album,
                    albumBg, musicBgImg, nextBtn, parentLayout, playBg, playBtn, shape, shape2, tips,
                    title, wgtTopLayout, wgtViewLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message, and the method then returns null instead of a partial holder.
        DebugLog.error("Missing required view with ID: "
                                            .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
