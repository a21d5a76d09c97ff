/*
 * Binds a LinearLayout-rooted layout with a title TextView and a content TextView. inflate builds
 * the view, optionally adds it to a parent and finishes through bind. bind looks up both children
 * by id and builds the binding only if both are found.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureZitie1NumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final TextView textContent;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureZitie1NumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.textContent = textContent;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie1NumBinding bind(@NonNull View view) {
        
        int id;
        // id records which child is being looked up, so a break out of this block sends the error
        // path to the first missing one. If feature_title_tv is missing, text_content is never
        // searched.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = DeviceUtils.findViewByIdRecursive(R.id.text_content, view);
            if (textContent == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureZitie1NumBinding((LinearLayout) view, featureTitleTv,
                    textContent);
        }
        // The missing id's resource name is logged, and null is returned instead of a binding.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params while attachToRoot is false. The root is added
        // below only on request, which requires a non-null parent.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_1_num, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
