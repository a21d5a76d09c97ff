/*
 * Gives typed access to one row of the appwidget_time_style_8_list_item layout. Its RelativeLayout
 * root holds day-number views, a day TextView, a tail layout, a target-time TextView, a title
 * TextView and a bottom-line image. Both inflate overloads inflate the row and pass it to bind,
 * which looks up eight children by ID in a fixed order and fills timeItemLayout with the root
 * itself. If any lookup comes back null, bind logs that ID's resource name and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle8ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayNumBgImg;

  @NonNull
  public final LinearLayout dayNumLayout;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RelativeLayout tailLayout;

  @NonNull
  public final TextView targetTimeTv;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout timeItemLayout;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final ImageView tvBottomLineImg;

  /**
   * Private; bind calls it only once all eight lookups have returned views.
   */
  private AppwidgetTimeStyle8ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayNumBgImg, @NonNull LinearLayout dayNumLayout,
      @NonNull TextView dayNumTv, @NonNull TextView dayTv, @NonNull RelativeLayout tailLayout,
      @NonNull TextView targetTimeTv, @NonNull RelativeLayout timeItemLayout,
      @NonNull TextView timeTitleTv, @NonNull ImageView tvBottomLineImg) {
    this.rootView = rootView;
    this.dayNumBgImg = dayNumBgImg;
    this.dayNumLayout = dayNumLayout;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.tailLayout = tailLayout;
    this.targetTimeTv = targetTimeTv;
    this.timeItemLayout = timeItemLayout;
    this.timeTitleTv = timeTitleTv;
    this.tvBottomLineImg = tvBottomLineImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the parent otherwise only supplies layout params. When
    // asked, the addView below attaches the view once.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.day_num_bg_img;
      ImageView dayNumBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dayNumBgImg == null) {
        break missingId;
      }

      id = R.id.day_num_layout;
      // The cast throws ClassCastException if a view with this ID is not a LinearLayout; only null
      // takes the missing-ID path.
      LinearLayout dayNumLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dayNumLayout == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.tail_layout;
      RelativeLayout tailLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tailLayout == null) {
        break missingId;
      }

      id = R.id.target_time_tv;
      TextView targetTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetTimeTv == null) {
        break missingId;
      }

      // id still holds R.id.target_time_tv here, but that lookup already succeeded, and the next
      // step overwrites id before any check.
      RelativeLayout timeItemLayout = (RelativeLayout) rootView;

      id = R.id.time_title_tv;
      TextView timeTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line_img;
      ImageView tvBottomLineImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tvBottomLineImg == null) {
        break missingId;
      }

      return new AppwidgetTimeStyle8ListItemBinding((RelativeLayout) rootView, dayNumBgImg,
          dayNumLayout, dayNumTv, dayTv, tailLayout, targetTimeTv, timeItemLayout, timeTitleTv,
          tvBottomLineImg);
    }
    // Example: a row without tail_layout leaves id at R.id.tail_layout, so that name is logged and
    // the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
