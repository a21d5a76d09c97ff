/*
 * Wraps the inflated notification box default layout so callers get typed references to its views
 * instead of looking each one up by id. inflate builds the view tree from the layout resource and
 * hands its root to bind, which resolves every required view, nests an item binding for the empty
 * view and builds the holder. A binding exists only when every looked-up view was found; otherwise
 * bind logs the first missing id and returns null, so callers of either factory must check for
 * null.
 */
package com.jalnezo.widget.notification.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNotificationBoxDefaultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  /**
   * Built by the item binding's own bind, which returns null when the empty view lacks the item
   * layout's children, and that null is stored here as is.
   */
  public final AppwidgetNotificationBoxItemBinding empty;

  public final ListView notificationList;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for an id.
   */
  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetNotificationBoxDefaultBinding(RelativeLayout rootView,
      FrameLayout bgLayout, AppwidgetNotificationBoxItemBinding empty,
      ListView notificationList, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.empty = empty;
    this.notificationList = notificationList;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNotificationBoxDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetNotificationBoxDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the root by hand below still lets parent resolve
    // layout parameters; a true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.appwidget_notification_box_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNotificationBoxDefaultBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed; with square missing, id stays R.id.square and the earlier three views are
      // discarded.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = DeviceUtils.findViewByIdRecursive(R.id.empty, rootView);
      if (empty == null) {
        break missingId;
      }
      AppwidgetNotificationBoxItemBinding binding_empty = AppwidgetNotificationBoxItemBinding.bind(empty);

      id = R.id.notification_list;
      ListView notificationList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.notification_list, rootView);
      if (notificationList == null) {
        break missingId;
      }

      // No lookup and no id update here; a root that is not a RelativeLayout throws
      // ClassCastException instead of reaching the log.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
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

      return new AppwidgetNotificationBoxDefaultBinding((RelativeLayout) rootView, bgLayout,
          binding_empty, notificationList, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the log is
    // readable.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
