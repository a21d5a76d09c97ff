/*
 * Binds the appwidget_sentence_lyrics_activity_app layout: an image, a RecyclerView of lyrics, a
 * Toolbar and a wrap_empty RelativeLayout under a LinearLayout root. bind runs either after
 * inflate or directly on a view tree that is already inflated. It resolves the four children in
 * declaration order and returns a binding only when none is missing. Otherwise it logs the first
 * missing id and returns null. The lyrics activity binding calls bind on its app subtree.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsActivityAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RecyclerView lyricsRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout wrapEmpty;

    private AppwidgetSentenceLyricsActivityAppBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView img, @NonNull RecyclerView lyricsRecyclerView,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout wrapEmpty) {
        this.rootView = rootView;
        this.img = img;
        this.lyricsRecyclerView = lyricsRecyclerView;
        this.toolbar = toolbar;
        this.wrapEmpty = wrapEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root. If attachToParent
        // is true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityAppBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the logging path. id is reassigned before each lookup, so
        // after a break it holds exactly the id that was not found.
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.lyrics_recycler_view;
            RecyclerView lyricsRecyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (lyricsRecyclerView == null) {
                break missingId;
            }

            // The id toolbar is also used in the nav layout. This lookup is made from the rootView
            // passed to this bind.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wrap_empty;
            RelativeLayout wrapEmpty = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wrapEmpty == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups succeed, so a wrongly typed
            // root throws ClassCastException rather than logging.
            return new AppwidgetSentenceLyricsActivityAppBinding((LinearLayout) rootView, img,
                    lyricsRecyclerView, toolbar, wrapEmpty);
        }
        // Yields the full name, such as package:id/wrap_empty, for the error log.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
