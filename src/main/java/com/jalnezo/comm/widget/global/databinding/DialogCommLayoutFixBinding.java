/*
 * Binds a layout with a FrameLayout root holding a title, a message, an input field, a button row,
 * a FrameLayout content area and two buttons, exposing each as a final field. inflate produces the
 * view tree and hands it to bind. bind looks up seven children in a fixed order, reuses the root
 * as parentLayout, and builds the holder only when nothing is missing; otherwise it logs the
 * absent ID and returns null.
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

public final class DialogCommLayoutFixBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout btnLayout;

    /**
     * contentLayout is typed as FrameLayout, so the content_layout view in this layout must be a
     * FrameLayout or the cast in bind throws ClassCastException.
     */
    public final FrameLayout contentLayout;

    public final Button firstBtn;

    public final TextView msg;

    /**
     * Same object as rootView; bind assigns it from the root rather than by lookup.
     */
    public final FrameLayout parentLayout;

    public final Button secondlyBtn;

    public final TextView title;

    public final EditText txtEt;

    private DialogCommLayoutFixBinding(FrameLayout rootView, LinearLayout btnLayout,
            FrameLayout contentLayout, Button firstBtn, TextView msg, FrameLayout parentLayout,
            Button secondlyBtn, TextView title, EditText txtEt) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.contentLayout = contentLayout;
        this.firstBtn = firstBtn;
        this.msg = msg;
        this.parentLayout = parentLayout;
        this.secondlyBtn = secondlyBtn;
        this.title = title;
        this.txtEt = txtEt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCommLayoutFixBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout parameters and left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static DialogCommLayoutFixBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_comm_layout_fix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommLayoutFixBinding bind(View rootView) {
        int id;
        // id always holds the most recent lookup target; a break after content_layout was found
        // but first_btn was not leaves id at R.id.first_btn for the log.
        missingId: {
            id = R.id.btn_layout;
            LinearLayout btnLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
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

            // Taken from the root with no null check, since rootView itself is the parent layout.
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

            id = R.id.txt_et;
            EditText txtEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (txtEt == null) {
                break missingId;
            }

            return new DialogCommLayoutFixBinding((FrameLayout) rootView, btnLayout, contentLayout,
                    firstBtn, msg, parentLayout, secondlyBtn, title, txtEt);
        }
        // Only reachable through a break; the caller receives null and must check for it.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
