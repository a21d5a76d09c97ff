/*
 * Gives typed access to one row of the appwidget_time_style_5_list_item layout, which has a
 * LinearLayout root holding day-number, day and title TextViews. Both inflate overloads inflate
 * the row and pass it to bind. bind looks up the three TextViews by ID and fills timeItemLayout
 * with the root itself. If any lookup fails, it logs and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle5ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayNumTv;

  @NonNull
  public final TextView dayTv;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final LinearLayout timeItemLayout;

  @NonNull
  public final TextView timeTitleTv;

  private AppwidgetTimeStyle5ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayNumTv, @NonNull TextView dayTv, @NonNull LinearLayout timeItemLayout,
      @NonNull TextView timeTitleTv) {
    this.rootView = rootView;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.timeItemLayout = timeItemLayout;
    this.timeTitleTv = timeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and the addView below does the attaching, so the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.appwidget_time_style_5_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle5ListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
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

      // No ID is set for this step, so if the title lookup then fails, id names time_title_tv, not
      // the root.
      LinearLayout timeItemLayout = (LinearLayout) rootView;

      id = R.id.time_title_tv;
      TextView timeTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeTitleTv == null) {
        break missingId;
      }

      return new AppwidgetTimeStyle5ListItemBinding((LinearLayout) rootView, dayNumTv, dayTv,
          timeItemLayout, timeTitleTv);
    }
    // Example: a row lacking day_tv leaves id at R.id.day_tv, so that name is logged and the title
    // lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
