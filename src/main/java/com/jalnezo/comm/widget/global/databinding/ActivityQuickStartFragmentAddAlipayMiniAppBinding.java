/*
 * View binding for a form layout whose LinearLayout root holds four EditTexts, a TextView and a
 * Button, with the root also exposed as parentLayout. inflate always inflates detached, optionally
 * adds the root to the parent, and passes it to bind. bind searches for the six child views
 * recursively in a fixed order, setting id before each search. It builds the binding only when
 * every one is found, and otherwise logs the first missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentAddAlipayMiniAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appidEt;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final EditText nameEt;

  /**
   * This is the same object as the root view, so getRoot() and parentLayout always refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Button parseShareUrlBtn;

  @NonNull
  public final EditText pathEt;

  @NonNull
  public final EditText shareUrlEt;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityQuickStartFragmentAddAlipayMiniAppBinding(@NonNull LinearLayout rootView,
      @NonNull EditText appidEt, @NonNull TextView linkTv, @NonNull EditText nameEt,
      @NonNull LinearLayout parentLayout, @NonNull Button parseShareUrlBtn,
      @NonNull EditText pathEt, @NonNull EditText shareUrlEt) {
    this.rootView = rootView;
    this.appidEt = appidEt;
    this.linkTv = linkTv;
    this.nameEt = nameEt;
    this.parentLayout = parentLayout;
    this.parseShareUrlBtn = parseShareUrlBtn;
    this.pathEt = pathEt;
    this.shareUrlEt = shareUrlEt;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.appid_et;
      EditText appidEt = DeviceUtils.findViewByIdRecursive(R.id.appid_et, view);
      if (appidEt != null) {
        id = R.id.link_tv;
        TextView linkTv = DeviceUtils.findViewByIdRecursive(R.id.link_tv, view);
        if (linkTv != null) {
          id = R.id.name_et;
          EditText nameEt = DeviceUtils.findViewByIdRecursive(R.id.name_et, view);
          if (nameEt != null) {
            // This is a cast of the root, not a lookup: it cannot log as missing, and it throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout parentLayout = (LinearLayout) view;
            id = R.id.parse_share_url_btn;
            // id moves to each next view only after the previous one is found. A missing path
            // field, for example, logs R.id.path_et, and share_url_et is never searched.
            Button parseShareUrlBtn = DeviceUtils.findViewByIdRecursive(R.id.parse_share_url_btn, view);
            if (parseShareUrlBtn != null) {
              id = R.id.path_et;
              EditText pathEt = DeviceUtils.findViewByIdRecursive(R.id.path_et, view);
              if (pathEt != null) {
                id = R.id.share_url_et;
                EditText shareUrlEt = DeviceUtils.findViewByIdRecursive(R.id.share_url_et, view);
                if (shareUrlEt != null) {
                  // parentLayout is passed twice, as the root and as the parentLayout field.
                  return new ActivityQuickStartFragmentAddAlipayMiniAppBinding(parentLayout,
                      appidEt, linkTv, nameEt, parentLayout, parseShareUrlBtn, pathEt, shareUrlEt);
                }
              }
            }
          }
        }
      }
        // This line is reached only when one of the six lookups returned null, because the success
        // path returns inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddAlipayMiniAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_alipay_mini_app, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
