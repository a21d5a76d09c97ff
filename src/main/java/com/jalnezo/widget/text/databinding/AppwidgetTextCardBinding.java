/*
 * Looks up and holds the views of the appwidget_text_card layout. inflate builds the layout and
 * passes its root to bind, which finds each required child by id and returns a binding with public
 * final references. If a child is absent, bind logs the first missing id and returns null. The
 * root itself also serves as parentLayout.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class AppwidgetTextCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextView contentTv;

  public final TextView contentTvLeft;

  public final TextView contentTvRight;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTextCardBinding(RelativeLayout rootView, FrameLayout bgLayout,
      TextView contentTv, TextView contentTvLeft, TextView contentTvRight,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentTv = contentTv;
    this.contentTvLeft = contentTvLeft;
    this.contentTvRight = contentTvRight;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static AppwidgetTextCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTextCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when the caller asks to attach, and the view is
    // added separately below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.appwidget_text_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      // id is set before each lookup so the log below names the view that was missing; bind stops
      // at the first view it does not find.
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv_left;
      TextView contentTvLeft = DeviceUtils.findViewByIdRecursive(R.id.content_tv_left, rootView);
      if (contentTvLeft == null) {
        break missingId;
      }

      id = R.id.content_tv_right;
      TextView contentTvRight = DeviceUtils.findViewByIdRecursive(R.id.content_tv_right, rootView);
      if (contentTvRight == null) {
        break missingId;
      }

      // No lookup is done here: the root is used as parentLayout, so a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetTextCardBinding((RelativeLayout) rootView, bgLayout, contentTv,
          contentTvLeft, contentTvRight, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Logs the resource name of the missing id and returns null, so callers must check the result
    // instead of expecting an exception.
    DebugLog.logError("Missing required view with ID: ".concat(
    		rootView.getResources().getResourceName(id)));
        return null;
  }
}
