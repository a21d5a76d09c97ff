/*
 * Binds the top-level appwidget_sentence_lyrics_activity layout: a FrameLayout root that holds a
 * SlidingLayout and two included sub-layouts. bind finds the app and nav subtrees by id and passes
 * each to the nested binding's own bind. Those nested calls check their own children before this
 * binding is built. The lookup order is app, drawer_layout, nav. A missing id at this level is
 * logged by resource name, and null is returned.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.widget.layout.SlidingLayout;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding for the included app layout, built by
     * AppwidgetSentenceLyricsActivityAppBinding.bind on the view found under R.id.app.
     */
    @NonNull
    public final AppwidgetSentenceLyricsActivityAppBinding app;

    @NonNull
    public final SlidingLayout drawerLayout;

    /**
     * Nested binding for the included nav layout, built from the view found under R.id.nav.
     */
    @NonNull
    public final AppwidgetSentenceLyricsActivityNavBinding nav;

    private AppwidgetSentenceLyricsActivityBinding(@NonNull FrameLayout rootView,
            @NonNull AppwidgetSentenceLyricsActivityAppBinding app,
            @NonNull SlidingLayout drawerLayout, @NonNull AppwidgetSentenceLyricsActivityNavBinding nav) {
        this.rootView = rootView;
        this.app = app;
        this.drawerLayout = drawerLayout;
        this.nav = nav;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflating with attachToRoot false, so bind receives
        // this layout's root, not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app;
            // Kept as a plain View because the included layout's root type is handled by the
            // nested bind, which casts it to LinearLayout.
            View app = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (app == null) {
                break missingId;
            }
            // The nested bind runs before drawer_layout is looked up, so its own lookups and error
            // log happen first.
            AppwidgetSentenceLyricsActivityAppBinding binding_app = AppwidgetSentenceLyricsActivityAppBinding.bind(app);

            id = R.id.drawer_layout;
            SlidingLayout drawerLayout = (SlidingLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (nav == null) {
                break missingId;
            }
            AppwidgetSentenceLyricsActivityNavBinding binding_nav = AppwidgetSentenceLyricsActivityNavBinding.bind(nav);

            // The root is cast to FrameLayout only here, after every lookup has passed.
            return new AppwidgetSentenceLyricsActivityBinding((FrameLayout) rootView, binding_app,
                    drawerLayout, binding_nav);
        }
        // Reached only when app, drawer_layout or nav is not found, and id names the first of them
        // that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
