/*
 * Binds a layout whose LinearLayout root holds a close area, a button and a tips text, exposing
 * them as final fields. inflate creates the tree and delegates to bind. bind checks close_layout,
 * ok_btn and tips_tv in that order and returns a holder only if all exist; otherwise it logs the
 * first missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogBootUserPurchaseBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout closeLayout;

    public final Button okBtn;

    public final TextView tipsTv;

    private DialogBootUserPurchaseBinding(LinearLayout rootView, LinearLayout closeLayout,
            Button okBtn, TextView tipsTv) {
        this.rootView = rootView;
        this.closeLayout = closeLayout;
        this.okBtn = okBtn;
        this.tipsTv = tipsTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBootUserPurchaseBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no addView happens and no
        // parent layout parameters apply.
        return inflate(inflater, null, false);
    }

    public static DialogBootUserPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_boot_user_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBootUserPurchaseBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress; with close_layout present but ok_btn missing, the
        // break leaves id at R.id.ok_btn and the log names that ID.
        missingId: {
            id = R.id.close_layout;
            LinearLayout closeLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (tipsTv == null) {
                break missingId;
            }

            return new DialogBootUserPurchaseBinding((LinearLayout) rootView, closeLayout, okBtn,
                    tipsTv);
        }
        // This fallback runs only through a break; the caller gets null and has to handle it.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
