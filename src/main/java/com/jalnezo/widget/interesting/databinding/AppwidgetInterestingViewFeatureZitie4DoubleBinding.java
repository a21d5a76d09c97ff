/*
 * Binds a LinearLayout-rooted layout holding a title TextView, a Material ChipGroup and two
 * content TextViews, exposing each as a final field. The inflate overloads create the view from
 * the layout resource and delegate to bind. bind resolves the four children by id in order and
 * builds the binding only when all are present.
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
import com.google.android.material.chip.ChipGroup;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureZitie4DoubleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final ChipGroup flowLayout;

    @NonNull
    public final TextView textBgContent;

    @NonNull
    public final TextView textContent;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie4DoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureZitie4DoubleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull ChipGroup flowLayout, @NonNull TextView textBgContent,
            @NonNull TextView textContent) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.flowLayout = flowLayout;
        this.textBgContent = textBgContent;
        this.textContent = textContent;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie4DoubleBinding bind(@NonNull View view) {
        
        int id;
        // Lookups run title, flow_layout, text_bg_content, text_content, and id is reassigned
        // before each. The first null breaks here, so later lookups are skipped.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            ChipGroup flowLayout = DeviceUtils.findViewByIdRecursive(R.id.flow_layout, view);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.text_bg_content;
            TextView textBgContent = DeviceUtils.findViewByIdRecursive(R.id.text_bg_content, view);
            if (textBgContent == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = DeviceUtils.findViewByIdRecursive(R.id.text_content, view);
            if (textContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new AppwidgetInterestingViewFeatureZitie4DoubleBinding((LinearLayout) view, featureTitleTv,
                    flowLayout, textBgContent, textContent);
        }
        // Example: with text_bg_content absent, id is R.id.text_bg_content and its resource name
        // is logged. text_content is not searched, and the method returns null.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureZitie4DoubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the addView below is the only attach step. parent is used for
        // layout params and must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_double, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
