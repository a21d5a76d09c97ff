/*
 * Binds a LinearLayout-rooted layout holding a title TextView, a Material ChipGroup and a tip
 * TextView, and exposes them as final fields. inflate produces the view and passes it to bind.
 * bind resolves the three children by id in a fixed order and returns a new binding only when none
 * is missing.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final ChipGroup flowLayout;

    @NonNull
    public final TextView tipTv;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull ChipGroup flowLayout, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.flowLayout = flowLayout;
        this.tipTv = tipTv;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding bind(@NonNull View view) {
        
        int id;
        // id tracks the child currently being looked up so the error path can name it, and any
        // null lookup breaks out of this block.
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

            id = R.id.tip_tv;
            TextView tipTv = DeviceUtils.findViewByIdRecursive(R.id.tip_tv, view);
            if (tipTv == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, which throws ClassCastException if bind is
            // given a view of another type.
            return new AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding((LinearLayout) view, featureTitleTv,
                    flowLayout, tipTv);
        }
        // Example: if flow_layout is missing, id is R.id.flow_layout and that resource name is
        // logged. tip_tv is not searched, and the method returns null.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_7_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
