/*
 * Gives typed access to a layout whose FrameLayout root contains a title, a second TextView called
 * titleBtn, a message, an input field, content and button rows, and two buttons. inflate builds
 * the tree and passes it to bind, which resolves eight children by ID in a fixed order and takes
 * parentLayout from the root itself. If any lookup yields null, bind logs the missing resource
 * name and returns null instead of a holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogCommLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout btnLayout;

    public final LinearLayout contentLayout;

    public final Button firstBtn;

    public final TextView msg;

    /**
     * parentLayout is the root view, not a separate child, so it and getRoot() return the same
     * object.
     */
    public final FrameLayout parentLayout;

    public final Button secondlyBtn;

    public final TextView title;

    public final TextView titleBtn;

    public final EditText txtEt;

    /**
     * Parameters follow the field order, and bind passes the root twice: once as rootView and once
     * as parentLayout.
     */
    private DialogCommLayoutBinding(FrameLayout rootView, LinearLayout btnLayout,
            LinearLayout contentLayout, Button firstBtn, TextView msg, FrameLayout parentLayout,
            Button secondlyBtn, TextView title, TextView titleBtn, EditText txtEt) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.contentLayout = contentLayout;
        this.firstBtn = firstBtn;
        this.msg = msg;
        this.parentLayout = parentLayout;
        this.secondlyBtn = secondlyBtn;
        this.title = title;
        this.titleBtn = titleBtn;
        this.txtEt = txtEt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCommLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; the optional addView below is what places the root in
        // parent, so a null parent with attachToParent true fails with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_comm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommLayoutBinding bind(View rootView) {
        int id;
        // Any null lookup breaks here with id set to the ID being searched, so the log below names
        // the first missing view in lookup order.
        missingId: {
            id = R.id.btn_layout;
            LinearLayout btnLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_btn;
            Button firstBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (firstBtn == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (msg == null) {
                break missingId;
            }

            // No lookup is needed because the root is the parent layout; this cast throws
            // ClassCastException if rootView is not a FrameLayout, before secondly_btn is checked.
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.secondly_btn;
            Button secondlyBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (secondlyBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_btn;
            TextView titleBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (titleBtn == null) {
                break missingId;
            }

            id = R.id.txt_et;
            EditText txtEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (txtEt == null) {
                break missingId;
            }

            return new DialogCommLayoutBinding((FrameLayout) rootView, btnLayout, contentLayout,
                    firstBtn, msg, parentLayout, secondlyBtn, title, titleBtn, txtEt);
        }
        // For example, if msg and title are both absent, the chain stops at msg, so only msg's
        // resource name is logged and null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
