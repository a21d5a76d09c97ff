/*
 * Gives typed access to the views of one notification box item: icon, title, content, post time,
 * line and round images. inflate builds the tree from the item layout and passes its root to bind,
 * which looks up eight views by id in a fixed order and takes the root itself as parentLayout. The
 * default box binding also calls this bind on its nested empty view. Any missing view makes bind
 * log that view's resource name and return null rather than a partial binding.
 */
package com.jalnezo.widget.notification.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNotificationBoxItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView lineImg;

  public final TextView notificationContent;

  public final LinearLayout notificationContentLayout;

  public final ImageView notificationIconImg;

  public final FrameLayout notificationIconLayout;

  public final TextView notificationPostTimeTv;

  public final TextView notificationTitle;

  /**
   * Alias of rootView, taken from the cast root in bind rather than from a lookup.
   */
  public final LinearLayout parentLayout;

  public final ImageView roundImg;

  private AppwidgetNotificationBoxItemBinding(LinearLayout rootView,
      ImageView lineImg, TextView notificationContent,
      LinearLayout notificationContentLayout, ImageView notificationIconImg,
      FrameLayout notificationIconLayout, TextView notificationPostTimeTv,
      TextView notificationTitle, LinearLayout parentLayout,
      ImageView roundImg) {
    this.rootView = rootView;
    this.lineImg = lineImg;
    this.notificationContent = notificationContent;
    this.notificationContentLayout = notificationContentLayout;
    this.notificationIconImg = notificationIconImg;
    this.notificationIconLayout = notificationIconLayout;
    this.notificationPostTimeTv = notificationPostTimeTv;
    this.notificationTitle = notificationTitle;
    this.parentLayout = parentLayout;
    this.roundImg = roundImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNotificationBoxItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, so
    // whoever adds the root later supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetNotificationBoxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView that follows does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_notification_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNotificationBoxItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup breaks out with id still holding that view's id; if
      // notification_title were missing, the six views found before it are dropped and only the
      // title's name is logged.
      id = R.id.line_img;
      ImageView lineImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.line_img, rootView);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.notification_content;
      TextView notificationContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.notification_content, rootView);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_content_layout;
      LinearLayout notificationContentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.notification_content_layout, rootView);
      if (notificationContentLayout == null) {
        break missingId;
      }

      id = R.id.notification_icon_img;
      ImageView notificationIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.notification_icon_img, rootView);
      if (notificationIconImg == null) {
        break missingId;
      }

      id = R.id.notification_icon_layout;
      FrameLayout notificationIconLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.notification_icon_layout, rootView);
      if (notificationIconLayout == null) {
        break missingId;
      }

      id = R.id.notification_post_time_tv;
      TextView notificationPostTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.notification_post_time_tv, rootView);
      if (notificationPostTimeTv == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.notification_title, rootView);
      if (notificationTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with a null
      // return.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.round_img;
      ImageView roundImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.round_img, rootView);
      if (roundImg == null) {
        break missingId;
      }

      return new AppwidgetNotificationBoxItemBinding((LinearLayout) rootView, lineImg,
          notificationContent, notificationContentLayout, notificationIconImg,
          notificationIconLayout, notificationPostTimeTv, notificationTitle, parentLayout, roundImg);
    }
    // Reached only through a break, so id is always the id of the single view whose lookup
    // returned null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
