/*
 * Holds typed references to the views of the appwidget_tool_clipboard_list layout: header icon and
 * title, add and refresh buttons, the list, and the surrounding frames. inflate builds the layout
 * detached, adds it to the parent on request, then passes the root to bind. bind looks up eleven
 * ids in a fixed order through DeviceUtils.findViewByIdRecursive and takes the root itself as
 * parentLayout. The first null stops the search, is logged by resource name, and makes bind return
 * null, so callers of inflate and bind must check for null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolClipboardListBinding implements ViewBinding {

  /**
   * The inflated root; parentLayout refers to this same view.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout actionLayout;

  public final ImageButton addBtn;

  public final FrameLayout bgLayout;

  public final FrameLayout dividingLine;

  public final ImageView icon;

  public final ListView list;

  public final RelativeLayout parentLayout;

  public final ImageButton refreshBtn;

  public final ImageView square;

  public final TextView title;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetToolClipboardListBinding(RelativeLayout rootView,
      RelativeLayout actionLayout, ImageButton addBtn, FrameLayout bgLayout,
      FrameLayout dividingLine, ImageView icon, ListView list, RelativeLayout parentLayout,
      ImageButton refreshBtn, ImageView square, TextView title, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.addBtn = addBtn;
    this.bgLayout = bgLayout;
    this.dividingLine = dividingLine;
    this.icon = icon;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshBtn = refreshBtn;
    this.square = square;
    this.title = title;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes produce no LayoutParams.
   */
  public static AppwidgetToolClipboardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetToolClipboardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps the inflated root as bind's input;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_tool_clipboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetToolClipboardListBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that failed. The
    // lookup order decides which one is reported: if add_btn and title are both missing, only
    // add_btn is logged, because it is checked first.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.action_layout, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageButton addBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.dividing_line, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      // The found view must really be a ListView; a view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      ListView list = (ListView) DeviceUtils.findViewByIdRecursive(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      // The root is cast here without a lookup or null check; a root that is not a RelativeLayout
      // throws ClassCastException before the remaining lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_btn;
      ImageButton refreshBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.refresh_btn, rootView);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is cast again for
      // the private rootView field.
      return new AppwidgetToolClipboardListBinding((RelativeLayout) rootView, actionLayout, addBtn,
          bgLayout, dividingLine, icon, list, parentLayout, refreshBtn, square, title, wgtTopLayout,
          wgtViewLayout);
    }
    // getResourceName turns the failing integer id into its full resource name so the error log
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
