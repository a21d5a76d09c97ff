/*
 * Binds a LinearLayout-rooted layout containing a title TextView and three ImageViews, giving
 * callers direct field access to them. The inflate overloads build the view from the layout
 * resource and pass it to bind. bind searches for all four children by id and constructs the
 * binding only once every one is found.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureMuyuStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final ImageView muyu1Img;

    @NonNull
    public final ImageView muyu2Img;

    @NonNull
    public final ImageView muyu3Img;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureMuyuStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureMuyuStyleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull ImageView muyu1Img, @NonNull ImageView muyu2Img,
            @NonNull ImageView muyu3Img) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.muyu1Img = muyu1Img;
        this.muyu2Img = muyu2Img;
        this.muyu3Img = muyu3Img;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureMuyuStyleBinding bind(@NonNull View view) {
        
        int id;
        // Four lookups run in order: the title, then muyu_1_img, muyu_2_img and muyu_3_img. id is
        // reassigned just before each, so a break here carries the id of the first missing view.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.muyu_1_img;
            ImageView muyu1Img = DeviceUtils.findViewByIdRecursive(R.id.muyu_1_img, view);
            if (muyu1Img == null) {
                break missingId;
            }

            id = R.id.muyu_2_img;
            ImageView muyu2Img = DeviceUtils.findViewByIdRecursive(R.id.muyu_2_img, view);
            if (muyu2Img == null) {
                break missingId;
            }

            id = R.id.muyu_3_img;
            ImageView muyu3Img = DeviceUtils.findViewByIdRecursive(R.id.muyu_3_img, view);
            if (muyu3Img == null) {
                break missingId;
            }

            // Only reachable with all four views non-null, and the cast requires the root to be a
            // LinearLayout.
            return new AppwidgetInterestingViewFeatureMuyuStyleBinding((LinearLayout) view, featureTitleTv, muyu1Img,
                    muyu2Img, muyu3Img);
        }
        // Example: with muyu_2_img absent, the first two lookups pass and id holds
        // R.id.muyu_2_img. Its resource name goes to the error log, muyu_3_img is never looked up,
        // and null is returned.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureMuyuStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, since attachToRoot is false. Attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_muyu_style, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
