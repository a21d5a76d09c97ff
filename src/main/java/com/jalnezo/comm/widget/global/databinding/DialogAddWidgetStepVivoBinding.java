/*
 * Binds a layout with a detail text, an image and a tip text beneath a LinearLayout root, so
 * callers reach those views through fields. inflate builds the view tree and hands it to bind.
 * bind resolves the three children in a fixed order and returns null, after logging the missing
 * resource name, if any is absent, so every caller has to null-check the result.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogAddWidgetStepVivoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView detailTv;

    public final ImageView img;

    public final TextView tipTv;

    private DialogAddWidgetStepVivoBinding(LinearLayout rootView, TextView detailTv, ImageView img,
            TextView tipTv) {
        this.rootView = rootView;
        this.detailTv = detailTv;
        this.img = img;
        this.tipTv = tipTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAddWidgetStepVivoBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, so the root gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static DialogAddWidgetStepVivoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_widget_step_vivo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAddWidgetStepVivoBinding bind(View rootView) {
        int id;
        // Lookups run detail_tv, then img, then tip_tv, and the first null stops the chain; if
        // both img and tip_tv are absent, only img is reported.
        missingId: {
            id = R.id.detail_tv;
            TextView detailTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (tipTv == null) {
                break missingId;
            }

            return new DialogAddWidgetStepVivoBinding((LinearLayout) rootView, detailTv, img,
                    tipTv);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the log
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
