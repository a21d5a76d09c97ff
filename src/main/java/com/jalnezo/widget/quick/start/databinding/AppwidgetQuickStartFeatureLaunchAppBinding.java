/*
 * Gives typed access to the views of the appwidget_quick_start_feature_launch_app layout. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up six required child views by id, one after another, and stores them in public final
 * fields next to the root LinearLayout. If any lookup comes back null, bind stops at that view,
 * logs its resource name and returns null instead of a binding.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartFeatureLaunchAppBinding implements ViewBinding {

    /**
     * Top-level view of the layout; bind casts the view it is given to LinearLayout, so the layout
     * root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView apkIcon;

    @NonNull
    public final FrameLayout appListBtnLayout;

    @NonNull
    public final TextView bgColorTv;

    @NonNull
    public final LinearLayout colorsLayout;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final LinearLayout tipLayout;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private AppwidgetQuickStartFeatureLaunchAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView apkIcon, @NonNull FrameLayout appListBtnLayout, @NonNull TextView bgColorTv, @NonNull LinearLayout colorsLayout, @NonNull TextView featureTitleTv, @NonNull LinearLayout tipLayout) {
        this.rootView = rootView;
        this.apkIcon = apkIcon;
        this.appListBtnLayout = appListBtnLayout;
        this.bgColorTv = bgColorTv;
        this.colorsLayout = colorsLayout;
        this.featureTitleTv = featureTitleTv;
        this.tipLayout = tipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetQuickStartFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetQuickStartFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so the parent only supplies layout params; the
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.appwidget_quick_start_feature_launch_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetQuickStartFeatureLaunchAppBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup returns null and the nesting
        // falls through, id names the missing view. For example, if apk_icon is found but
        // app_list_btn_layout is not, the log names app_list_btn_layout.
        int id = R.id.apk_icon;
        ImageView imageView = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.apk_icon, view);
        if (imageView != null) {
            id = R.id.app_list_btn_layout;
            FrameLayout frameLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.app_list_btn_layout, view);
            if (frameLayout != null) {
                id = R.id.bg_color_tv;
                TextView textView = (TextView) DeviceUtils.findViewByIdRecursive(R.id.bg_color_tv, view);
                if (textView != null) {
                    id = R.id.colors_layout;
                    LinearLayout linearLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.colors_layout, view);
                    if (linearLayout != null) {
                        id = R.id.feature_title_tv;
                        TextView titleTextView = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
                        if (titleTextView != null) {
                            id = R.id.tip_layout;
                            LinearLayout tipLinearLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.tip_layout, view);
                            if (tipLinearLayout != null) {
                                // The root is cast only here, after all six lookups succeed; a
                                // root that is not a LinearLayout throws ClassCastException at
                                // this point.
                                return new AppwidgetQuickStartFeatureLaunchAppBinding((LinearLayout) view, imageView, frameLayout, textView, linearLayout, titleTextView, tipLinearLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full package:type/entry name for the log
        // message.
        String missingId = view.getResources().getResourceName(id);
        DebugLog.log("Missing required view with ID: ".concat(missingId));
        // Callers get null rather than an exception, so they must check the result before using
        // it.
        return null;
    }
}
