/*
 * Wraps a layout with a LinearLayout root and a single image view, bindWxImg, exposed as a field.
 * inflate produces the tree and calls bind, which returns the holder when the image is found;
 * otherwise it logs the image's resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogCommAlertThirdPartyLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView bindWxImg;

    private DialogCommAlertThirdPartyLayoutBinding(LinearLayout rootView, ImageView bindWxImg) {
        this.rootView = rootView;
        this.bindWxImg = bindWxImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommAlertThirdPartyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommAlertThirdPartyLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards keeps attaching under the caller's
        // control, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_comm_alert_third_party_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommAlertThirdPartyLayoutBinding bind(View rootView) {
        int id;
        // With only one lookup, a break can only mean bind_wx_img was missing, so the log always
        // names that ID.
        missingId: {
            id = R.id.bind_wx_img;
            ImageView bindWxImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bindWxImg == null) {
                break missingId;
            }

            return new DialogCommAlertThirdPartyLayoutBinding((LinearLayout) rootView, bindWxImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
