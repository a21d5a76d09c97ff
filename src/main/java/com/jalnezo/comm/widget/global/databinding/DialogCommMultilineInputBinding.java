/*
 * Binds a layout with a FrameLayout root, a title, a tips text, a button row with two buttons and
 * a LineNumberEdittext input. inflate creates the tree and calls bind. bind resolves six children
 * by ID in order and constructs the holder only when all are present; otherwise it logs the name
 * of the first missing ID and returns null. The fields are final, so a holder keeps the same views
 * for its whole life.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.widget.layout.LineNumberEdittext;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogCommMultilineInputBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout btnLayout;

    public final Button firstBtn;

    public final Button secondlyBtn;

    public final TextView tipsTv;

    public final TextView title;

    /**
     * Declared as LineNumberEdittext rather than a platform EditText, so the txt_et view in this
     * layout must be that type or the cast in bind throws ClassCastException.
     */
    public final LineNumberEdittext txtEt;

    private DialogCommMultilineInputBinding(FrameLayout rootView, LinearLayout btnLayout,
            Button firstBtn, Button secondlyBtn, TextView tipsTv, TextView title,
            LineNumberEdittext txtEt) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.firstBtn = firstBtn;
        this.secondlyBtn = secondlyBtn;
        this.tipsTv = tipsTv;
        this.title = title;
        this.txtEt = txtEt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCommMultilineInputBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogCommMultilineInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_comm_multiline_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommMultilineInputBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup; for example, with btn_layout and first_btn present
        // but secondly_btn missing, the break leaves id at R.id.secondly_btn.
        missingId: {
            id = R.id.btn_layout;
            LinearLayout btnLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.first_btn;
            Button firstBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (firstBtn == null) {
                break missingId;
            }

            id = R.id.secondly_btn;
            Button secondlyBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (secondlyBtn == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_et;
            LineNumberEdittext txtEt = (LineNumberEdittext) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (txtEt == null) {
                break missingId;
            }

            return new DialogCommMultilineInputBinding((FrameLayout) rootView, btnLayout, firstBtn,
                    secondlyBtn, tipsTv, title, txtEt);
        }
        // Resolves the numeric ID to its package:type/entry name so the log is readable; bind then
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
