/*
 * Binds the device, time and type text views of the item_setting_child_login_log layout, whose
 * root is a LinearLayout. Both inflate overloads produce the tree and pass it to bind. bind looks
 * up the three ids in order and returns a binding only when all are found, logging the missing id
 * and returning null otherwise.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemSettingChildLoginLogBinding implements ViewBinding {
    public final TextView deviceTv;
    /**
     * Private, exposed by getRoot. It is the view that bind received.
     */
    private final LinearLayout rootView;
    public final TextView timeTv;
    public final TextView typeTv;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    public static ItemSettingChildLoginLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemSettingChildLoginLogBinding(LinearLayout rootView, TextView deviceTv, TextView timeTv, TextView typeTv) {
        this.rootView = rootView;
        this.deviceTv = deviceTv;
        this.timeTv = timeTv;
        this.typeTv = typeTv;
    }

    /**
     * Null is the failure result, so callers must check before touching fields. A non-LinearLayout
     * root, or a found view that is not a TextView, throws ClassCastException.
     */
    public static ItemSettingChildLoginLogBinding bind(View rootView) {
        // i is updated before each lookup, so if time_tv is missing, type_tv is skipped and the
        // log names time_tv.
        int i = R.id.device_tv;
        TextView deviceTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (deviceTv != null) {
            i = R.id.time_tv;
            TextView timeTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (timeTv != null) {
                i = R.id.type_tv;
                TextView typeTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (typeTv != null) {
                    return new ItemSettingChildLoginLogBinding((LinearLayout) rootView, deviceTv, timeTv, typeTv);
                }
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemSettingChildLoginLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // while inflate still returns the root. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_setting_child_login_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
