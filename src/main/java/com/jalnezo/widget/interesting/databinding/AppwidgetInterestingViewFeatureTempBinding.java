/*
 * Binds a LinearLayout-rooted layout with two TextViews and two FrameLayout wrappers, and exposes
 * all four as final fields. inflate builds the view, optionally adds it to the given parent and
 * then calls bind. bind finds each child by id in turn and returns a binding only if all four
 * exist.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureTempBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTvNormal;

    @NonNull
    public final TextView tempValTv;

    @NonNull
    public final FrameLayout wrapSeekbarDown;

    @NonNull
    public final FrameLayout wrapSeekbarUp;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureTempBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureTempBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTvNormal, @NonNull TextView tempValTv,
            @NonNull FrameLayout wrapSeekbarDown, @NonNull FrameLayout wrapSeekbarUp) {
        this.rootView = rootView;
        this.featureTitleTvNormal = featureTitleTvNormal;
        this.tempValTv = tempValTv;
        this.wrapSeekbarDown = wrapSeekbarDown;
        this.wrapSeekbarUp = wrapSeekbarUp;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureTempBinding bind(@NonNull View view) {
        
        int id;
        // A null from any lookup breaks to the logging after this block. Because id is assigned
        // before each search, it always identifies the child that failed, and the children after
        // it are not searched.
        missingId: {
            id = R.id.feature_title_tv_normal;
            TextView featureTitleTvNormal = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_normal, view);
            if (featureTitleTvNormal == null) {
                break missingId;
            }

            id = R.id.temp_val_tv;
            TextView tempValTv = DeviceUtils.findViewByIdRecursive(R.id.temp_val_tv, view);
            if (tempValTv == null) {
                break missingId;
            }

            id = R.id.wrap_seekbar_down;
            FrameLayout wrapSeekbarDown = DeviceUtils.findViewByIdRecursive(R.id.wrap_seekbar_down, view);
            if (wrapSeekbarDown == null) {
                break missingId;
            }

            id = R.id.wrap_seekbar_up;
            FrameLayout wrapSeekbarUp = DeviceUtils.findViewByIdRecursive(R.id.wrap_seekbar_up, view);
            if (wrapSeekbarUp == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of any other class throws
            // ClassCastException here.
            return new AppwidgetInterestingViewFeatureTempBinding((LinearLayout) view, featureTitleTvNormal,
                    tempValTv, wrapSeekbarDown, wrapSeekbarUp);
        }
        // Example: if wrap_seekbar_down is missing, id is R.id.wrap_seekbar_down and that name is
        // logged. wrap_seekbar_up is skipped, and null is returned.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the root. parent is read for layout
        // params and is only dereferenced when attachToParent is true.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_temp, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
