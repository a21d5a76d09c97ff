/*
 * Binds the layout appwidget_interesting_dice_point_num_tv, whose root must be a FrameLayout, to a
 * binding that holds that root and one TextView, point_num_tv. inflate inflates the layout and
 * passes its root to bind. bind looks up point_num_tv, and when it is absent it logs the ID's
 * resource name and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingDicePointNumTvBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView pointNumTv;

    private AppwidgetInterestingDicePointNumTvBinding(FrameLayout rootView,
            TextView pointNumTv) {
        this.rootView = rootView;
        this.pointNumTv = pointNumTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingDicePointNumTvBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDicePointNumTvBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs, not
        // parent; attaching happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_dice_point_num_tv, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingDicePointNumTvBinding bind(View rootView) {
        int id = R.id.point_num_tv;
        TextView pointNumTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        // This is the only required child, and when it is missing null is returned without
        // building a binding.
        if (pointNumTv == null) {
            DebugLog.logError("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return null;
        }

        return new AppwidgetInterestingDicePointNumTvBinding((FrameLayout) rootView, pointNumTv);
    }
}
