/*
 * Binds the card widget layout. inflate creates the views from their layout resource and hands the
 * root to bind. bind resolves twelve child views by id (a background frame, a shape image, three
 * TextViews, two layout containers and five ProgressBars) into public final fields, and stores the
 * root twice, as rootView and as parentLayout. It checks each lookup in turn and constructs the
 * binding only when all succeed. The first view not found ends the search, its resource name is
 * logged, and null comes back from bind and from both inflate overloads.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeCardBinding implements ViewBinding {
  /**
   * Private reference to the root, returned by getRoot; parentLayout refers to the same object.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final ProgressBar blueProgressBar;

  public final TextView dayNumTv;

  public final TextView dayTv;

  public final ProgressBar greyProgressBar;

  /**
   * Not looked up by id: bind fills it with the root cast to RelativeLayout.
   */
  public final RelativeLayout parentLayout;

  public final ProgressBar redProgressBar;

  public final ImageView shape;

  public final ProgressBar tealProgressBar;

  public final TextView timeNameTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final ProgressBar whiteProgressBar;

  private AppwidgetTimeCardBinding(RelativeLayout rootView,
      FrameLayout bgLayout, ProgressBar blueProgressBar,
      TextView dayNumTv, TextView dayTv, ProgressBar greyProgressBar,
      RelativeLayout parentLayout, ProgressBar redProgressBar,
      ImageView shape, ProgressBar tealProgressBar, TextView timeNameTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout,
      ProgressBar whiteProgressBar) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.blueProgressBar = blueProgressBar;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.greyProgressBar = greyProgressBar;
    this.parentLayout = parentLayout;
    this.redProgressBar = redProgressBar;
    this.shape = shape;
    this.tealProgressBar = tealProgressBar;
    this.timeNameTv = timeNameTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.whiteProgressBar = whiteProgressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, which leaves the root without parent-derived
   * layout params.
   */
  public static AppwidgetTimeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the explicit addView below does, and only when
    // asked.
    View root = inflater.inflate(R.layout.appwidget_time_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeCardBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break from this labeled block carries out the id of the view
    // that was not found. For example, if bg_layout, blue_progress_bar and day_num_tv resolve but
    // day_tv does not, id equals R.id.day_tv and the lookups from grey_progress_bar onward never
    // run.
    missingId: {
      id = R.id.bg_layout;
      // The lookup uses the fully qualified R, which is the same class as the imported R whose id
      // is recorded in id.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.blue_progress_bar;
      ProgressBar blueProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.blue_progress_bar, rootView);
      if (blueProgressBar == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_num_tv, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_tv, rootView);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.grey_progress_bar;
      ProgressBar greyProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.grey_progress_bar, rootView);
      if (greyProgressBar == null) {
        break missingId;
      }

      // Because this is a cast, a root that is not a RelativeLayout throws ClassCastException
      // instead of producing the null result.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_progress_bar;
      ProgressBar redProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.red_progress_bar, rootView);
      if (redProgressBar == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.teal_progress_bar;
      ProgressBar tealProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.teal_progress_bar, rootView);
      if (tealProgressBar == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.time_name_tv, rootView);
      if (timeNameTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.white_progress_bar;
      ProgressBar whiteProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.white_progress_bar, rootView);
      if (whiteProgressBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view, so every field of the new binding
      // is non-null.
      return new AppwidgetTimeCardBinding((RelativeLayout) rootView, bgLayout, blueProgressBar,
          dayNumTv, dayTv, greyProgressBar, parentLayout, redProgressBar, shape, tealProgressBar,
          timeNameTv, wgtTopLayout, wgtViewLayout, whiteProgressBar);
    }
    // Resolves the recorded id to its resource name so the log says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
