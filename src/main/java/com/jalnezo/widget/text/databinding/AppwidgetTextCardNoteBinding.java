/*
 * Binds the appwidget_text_card_note layout, which adds a title, a date, a text divider and a
 * content column to the card frame of background, square, and top and view layouts. inflate builds
 * the layout and hands its root to bind. bind resolves nine children by id in a fixed order and
 * builds the binding, using the root as parentLayout, or logs the first missing id and returns
 * null.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class AppwidgetTextCardNoteBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  /**
   * Column for the content text; contentTv is looked up from the whole root, not from inside this
   * layout.
   */
  public final LinearLayout contentLayout;

  public final TextView contentTv;

  public final TextView dateTv;

  public final TextView dividerV;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextView titleTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTextCardNoteBinding(RelativeLayout rootView,
      FrameLayout bgLayout, LinearLayout contentLayout,
      TextView contentTv, TextView dateTv, TextView dividerV,
      RelativeLayout parentLayout, ImageView square, TextView titleTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.dividerV = dividerV;
    this.parentLayout = parentLayout;
    this.square = square;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  public static AppwidgetTextCardNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTextCardNoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the note card root; addView below
    // does the attaching when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_text_card_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardNoteBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing:
      // bg_layout is checked first and wgt_view_layout last.
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = DeviceUtils.findViewByIdRecursive(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = DeviceUtils.findViewByIdRecursive(R.id.date_tv, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divider_v;
      TextView dividerV = DeviceUtils.findViewByIdRecursive(R.id.divider_v, rootView);
      if (dividerV == null) {
        break missingId;
      }

      // parentLayout takes the root directly, between the divider and square lookups, and needs no
      // null check because rootView itself is the value.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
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

      // Reached only when all nine lookups succeeded; the root is cast again for the rootView
      // field.
      return new AppwidgetTextCardNoteBinding((RelativeLayout) rootView, bgLayout, contentLayout,
          contentTv, dateTv, dividerV, parentLayout, square, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // The break from the labeled block lands here with id still naming the failed lookup, for
    // example title_tv when every view checked before it was found.
    DebugLog.logError("Missing required view with ID: ".concat(
    		rootView.getResources().getResourceName(id)));
        return null;
  }
}
