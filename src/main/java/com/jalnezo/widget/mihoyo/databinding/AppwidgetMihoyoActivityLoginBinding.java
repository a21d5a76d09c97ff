/*
 * Binds the login layout: a button, a toolbar, a WKWebView and a tips container, with the
 * LinearLayout root also exposed as parentLayout. inflate produces the view tree and passes it to
 * bind, which checks four required children by id and returns null, after logging the missing id,
 * if any is absent. A returned binding therefore has every field set, and parentLayout and getRoot
 * return the same object.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.webview.webkit.WKWebView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMihoyoActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WKWebView webView;

  @NonNull
  public final LinearLayout wrapTips;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMihoyoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  private AppwidgetMihoyoActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button agree, @NonNull LinearLayout parentLayout, @NonNull Toolbar toolbar,
      @NonNull WKWebView webView, @NonNull LinearLayout wrapTips) {
    this.rootView = rootView;
    this.agree = agree;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
    this.webView = webView;
    this.wrapTips = wrapTips;
  }

  public static AppwidgetMihoyoActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order agree, toolbar, web_view, wrap_tips decides which id is logged when several
      // views are missing, since the block exits at the first null.
      id = R.id.agree;
      Button agree = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (agree == null) {
        break missingId;
      }

      // parentLayout is not looked up by id: it is the root view itself, so it cannot be missing
      // and has no null check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WKWebView webView = (WKWebView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wrap_tips;
      LinearLayout wrapTips = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapTips == null) {
        break missingId;
      }

      return new AppwidgetMihoyoActivityLoginBinding((LinearLayout) rootView, agree, parentLayout,
          toolbar, webView, wrapTips);
    }
    // At this point id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static AppwidgetMihoyoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the same root can go to bind whether or not it gets attached.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
