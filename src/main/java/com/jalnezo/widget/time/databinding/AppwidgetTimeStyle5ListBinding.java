/*
 * Gives typed access to the views of the appwidget_time_style_5_list layout. Its RelativeLayout
 * root holds nested layouts, two images, add and refresh ImageButtons, a ListView and a title
 * TextView. Both inflate overloads inflate that layout and pass the root to bind, which looks up
 * eleven children by ID in a fixed order and then builds the binding. The parentLayout field is
 * not looked up, because bind fills it with the root itself. If any lookup returns null, bind
 * stops, logs the resource name of that ID and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle5ListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout dividingLine;

  /**
   * Holds the same object as rootView, since bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final ImageButton timeItemAddBtn;

  @NonNull
  public final ImageButton timeItemRefreshBtn;

  @NonNull
  public final ListView timeList;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private; bind calls it only after all eleven lookups have returned a view.
   */
  private AppwidgetTimeStyle5ListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull FrameLayout bgLayout,
      @NonNull FrameLayout dividingLine, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull ImageView timeImg, @NonNull ImageButton timeItemAddBtn,
      @NonNull ImageButton timeItemRefreshBtn, @NonNull ListView timeList,
      @NonNull TextView timeTitle, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgLayout = bgLayout;
    this.dividingLine = dividingLine;
    this.parentLayout = parentLayout;
    this.square = square;
    this.timeImg = timeImg;
    this.timeItemAddBtn = timeItemAddBtn;
    this.timeItemRefreshBtn = timeItemRefreshBtn;
    this.timeList = timeList;
    this.timeTitle = timeTitle;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle5ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build the root's layout params
    // from the parent. The addView below is the only place the view is attached.
    View root = inflater.inflate(R.layout.appwidget_time_style_5_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.action_layout;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // RelativeLayout; only a null result takes the missing-ID path.
      RelativeLayout actionLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      // The root's own ID is never checked and id is not changed here, so a failure after this
      // point still names the view that failed, not this one.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_item_add_btn;
      ImageButton timeItemAddBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeItemAddBtn == null) {
        break missingId;
      }

      id = R.id.time_item_refresh_btn;
      ImageButton timeItemRefreshBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeItemRefreshBtn == null) {
        break missingId;
      }

      id = R.id.time_list;
      ListView timeList = (ListView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields end up holding the
      // same RelativeLayout.
      return new AppwidgetTimeStyle5ListBinding((RelativeLayout) rootView, actionLayout, bgLayout,
          dividingLine, parentLayout, square, timeImg, timeItemAddBtn, timeItemRefreshBtn, timeList,
          timeTitle, wgtTopLayout, wgtViewLayout);
    }
    // Example: with the refresh button absent, id holds R.id.time_item_refresh_btn when the block
    // is left, so that name is logged and the last four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers get null instead of an exception when a view is missing, so they must check the
    // result before use.
    return null;
  }
}
