/*
 * Binds the activity_main_privacy_policy layout: a RelativeLayout root holding two TextView
 * buttons, a message TextView and a FrameLayout. bind finds the four children by ID in a fixed
 * order and returns a binding only if every one is found. Otherwise it logs the first absent ID
 * and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityMainPrivacyPolicyBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView firstBtn;
    public final FrameLayout fits;
    public final TextView msg;
    public final TextView secondlyBtn;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivityMainPrivacyPolicyBinding(RelativeLayout rootView, TextView firstBtn,
            FrameLayout fits, TextView msg, TextView secondlyBtn) {
        this.rootView = rootView;
        this.firstBtn = firstBtn;
        this.fits = fits;
        this.msg = msg;
        this.secondlyBtn = secondlyBtn;
    }

    public static ActivityMainPrivacyPolicyBinding bind(View rootView) {
        int id;
        // With first_btn and msg both missing, the break at first_btn ends the block, so only
        // first_btn appears in the log.
        missingId: {
            id = R.id.first_btn;
            TextView firstBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.first_btn, rootView);
            if (firstBtn == null) {
                break missingId;
            }

            id = R.id.fits;
            FrameLayout fits = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.fits, rootView);
            if (fits == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = (TextView) DeviceUtils.findViewByIdRecursive(R.id.msg, rootView);
            if (msg == null) {
                break missingId;
            }

            id = R.id.secondly_btn;
            TextView secondlyBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.secondly_btn, rootView);
            if (secondlyBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ActivityMainPrivacyPolicyBinding((RelativeLayout) rootView, firstBtn, fits, msg,
                    secondlyBtn);
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityMainPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached. A true attachToParent needs a non-null parent for addView, and the
        // root is added before bind can return null.
        View root = inflater.inflate(R.layout.activity_main_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
