/*
 * Gives typed access to every view in the 2x2 calendar widget layout: a title area, a divider, a
 * ring image, a square image and four day columns, each with a date background image and date,
 * lunar and week text views. inflate builds the view tree from
 * R.layout.appwidget_calendar_time_trail2x2 and hands its root to bind. bind looks up each
 * required view by id under that root, in a fixed order, and stores them all through the private
 * constructor. If any lookup returns null, bind logs the resource name of that id and returns null
 * instead of a binding.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class AppwidgetCalendarTimeTrail2x2Binding implements ViewBinding {
  /**
   * The root of the inflated layout, which bind receives as a View and casts to RelativeLayout.
   * The public parentLayout field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Each of the four day columns has five fields that follow the same pattern: the column layout,
   * a date background image, and date, lunar and week text views. bind fills them in day order,
   * from day1 to day4.
   */
  @NonNull
  public final LinearLayout day1Col;

  @NonNull
  public final ImageView day1DateBgIv;

  @NonNull
  public final TextView day1DateTv;

  @NonNull
  public final TextView day1LunarTv;

  @NonNull
  public final TextView day1WeekTv;

  @NonNull
  public final LinearLayout day2Col;

  @NonNull
  public final ImageView day2DateBgIv;

  @NonNull
  public final TextView day2DateTv;

  @NonNull
  public final TextView day2LunarTv;

  @NonNull
  public final TextView day2WeekTv;

  @NonNull
  public final LinearLayout day3Col;

  @NonNull
  public final ImageView day3DateBgIv;

  @NonNull
  public final TextView day3DateTv;

  @NonNull
  public final TextView day3LunarTv;

  @NonNull
  public final TextView day3WeekTv;

  @NonNull
  public final LinearLayout day4Col;

  @NonNull
  public final ImageView day4DateBgIv;

  @NonNull
  public final TextView day4DateTv;

  @NonNull
  public final TextView day4LunarTv;

  @NonNull
  public final TextView day4WeekTv;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView monthTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so parentLayout and getRoot()
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final TextView yearTv;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   * The arguments are listed in the same order as the fields, so a call that adds or removes a
   * view must change the bind call too.
   */
  private AppwidgetCalendarTimeTrail2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout day1Col,
      @NonNull ImageView day1DateBgIv, @NonNull TextView day1DateTv,
      @NonNull TextView day1LunarTv, @NonNull TextView day1WeekTv, @NonNull LinearLayout day2Col,
      @NonNull ImageView day2DateBgIv, @NonNull TextView day2DateTv,
      @NonNull TextView day2LunarTv, @NonNull TextView day2WeekTv, @NonNull LinearLayout day3Col,
      @NonNull ImageView day3DateBgIv, @NonNull TextView day3DateTv,
      @NonNull TextView day3LunarTv, @NonNull TextView day3WeekTv, @NonNull LinearLayout day4Col,
      @NonNull ImageView day4DateBgIv, @NonNull TextView day4DateTv,
      @NonNull TextView day4LunarTv, @NonNull TextView day4WeekTv, @NonNull TextView divider,
      @NonNull TextView monthTv, @NonNull RelativeLayout parentLayout, @NonNull ImageView ringIv,
      @NonNull ImageView square, @NonNull RelativeLayout titleLayout, @NonNull TextView weekTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout,
      @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.day1Col = day1Col;
    this.day1DateBgIv = day1DateBgIv;
    this.day1DateTv = day1DateTv;
    this.day1LunarTv = day1LunarTv;
    this.day1WeekTv = day1WeekTv;
    this.day2Col = day2Col;
    this.day2DateBgIv = day2DateBgIv;
    this.day2DateTv = day2DateTv;
    this.day2LunarTv = day2LunarTv;
    this.day2WeekTv = day2WeekTv;
    this.day3Col = day3Col;
    this.day3DateBgIv = day3DateBgIv;
    this.day3DateTv = day3DateTv;
    this.day3LunarTv = day3LunarTv;
    this.day3WeekTv = day3WeekTv;
    this.day4Col = day4Col;
    this.day4DateBgIv = day4DateBgIv;
    this.day4DateTv = day4DateTv;
    this.day4LunarTv = day4LunarTv;
    this.day4WeekTv = day4WeekTv;
    this.divider = divider;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.ringIv = ringIv;
    this.square = square;
    this.titleLayout = titleLayout;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.yearTv = yearTv;
  }

  /**
   * Returns the same view that was passed to bind, typed as the RelativeLayout the layout is
   * expected to have at its top.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * parent, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static AppwidgetCalendarTimeTrail2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarTimeTrail2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent without adding it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.appwidget_calendar_time_trail2x2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return AppwidgetCalendarTimeTrail2x2Binding.bind(root);
  }

  /**
   * The lookups run in field order, except parentLayout, which is taken from the root without a
   * search. On the first null result the labeled block is left early, so the views after it are
   * never searched. For example, if day2_col is absent, id holds R.id.day2_col when the block is
   * left, and the seven views searched before it are discarded.
   */
  @NonNull
  public static AppwidgetCalendarTimeTrail2x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that whichever lookup fails, id names the view that failed
      // when the block is left.
      id = R.id.bg_layout;
      // A null result from DeviceUtils.findViewByIdRecursive, for this view and each one after it,
      // counts as a missing required view.
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.day1_col;
      LinearLayout day1Col = DeviceUtils.findViewByIdRecursive(R.id.day1_col, rootView);
      if (day1Col == null) {
        break missingId;
      }

      id = R.id.day1_date_bg_iv;
      ImageView day1DateBgIv = DeviceUtils.findViewByIdRecursive(R.id.day1_date_bg_iv, rootView);
      if (day1DateBgIv == null) {
        break missingId;
      }

      id = R.id.day1_date_tv;
      TextView day1DateTv = DeviceUtils.findViewByIdRecursive(R.id.day1_date_tv, rootView);
      if (day1DateTv == null) {
        break missingId;
      }

      id = R.id.day1_lunar_tv;
      TextView day1LunarTv = DeviceUtils.findViewByIdRecursive(R.id.day1_lunar_tv, rootView);
      if (day1LunarTv == null) {
        break missingId;
      }

      id = R.id.day1_week_tv;
      TextView day1WeekTv = DeviceUtils.findViewByIdRecursive(R.id.day1_week_tv, rootView);
      if (day1WeekTv == null) {
        break missingId;
      }

      id = R.id.day2_col;
      LinearLayout day2Col = DeviceUtils.findViewByIdRecursive(R.id.day2_col, rootView);
      if (day2Col == null) {
        break missingId;
      }

      id = R.id.day2_date_bg_iv;
      ImageView day2DateBgIv = DeviceUtils.findViewByIdRecursive(R.id.day2_date_bg_iv, rootView);
      if (day2DateBgIv == null) {
        break missingId;
      }

      id = R.id.day2_date_tv;
      TextView day2DateTv = DeviceUtils.findViewByIdRecursive(R.id.day2_date_tv, rootView);
      if (day2DateTv == null) {
        break missingId;
      }

      id = R.id.day2_lunar_tv;
      TextView day2LunarTv = DeviceUtils.findViewByIdRecursive(R.id.day2_lunar_tv, rootView);
      if (day2LunarTv == null) {
        break missingId;
      }

      id = R.id.day2_week_tv;
      TextView day2WeekTv = DeviceUtils.findViewByIdRecursive(R.id.day2_week_tv, rootView);
      if (day2WeekTv == null) {
        break missingId;
      }

      id = R.id.day3_col;
      LinearLayout day3Col = DeviceUtils.findViewByIdRecursive(R.id.day3_col, rootView);
      if (day3Col == null) {
        break missingId;
      }

      id = R.id.day3_date_bg_iv;
      ImageView day3DateBgIv = DeviceUtils.findViewByIdRecursive(R.id.day3_date_bg_iv, rootView);
      if (day3DateBgIv == null) {
        break missingId;
      }

      id = R.id.day3_date_tv;
      TextView day3DateTv = DeviceUtils.findViewByIdRecursive(R.id.day3_date_tv, rootView);
      if (day3DateTv == null) {
        break missingId;
      }

      id = R.id.day3_lunar_tv;
      TextView day3LunarTv = DeviceUtils.findViewByIdRecursive(R.id.day3_lunar_tv, rootView);
      if (day3LunarTv == null) {
        break missingId;
      }

      id = R.id.day3_week_tv;
      TextView day3WeekTv = DeviceUtils.findViewByIdRecursive(R.id.day3_week_tv, rootView);
      if (day3WeekTv == null) {
        break missingId;
      }

      id = R.id.day4_col;
      LinearLayout day4Col = DeviceUtils.findViewByIdRecursive(R.id.day4_col, rootView);
      if (day4Col == null) {
        break missingId;
      }

      id = R.id.day4_date_bg_iv;
      ImageView day4DateBgIv = DeviceUtils.findViewByIdRecursive(R.id.day4_date_bg_iv, rootView);
      if (day4DateBgIv == null) {
        break missingId;
      }

      id = R.id.day4_date_tv;
      TextView day4DateTv = DeviceUtils.findViewByIdRecursive(R.id.day4_date_tv, rootView);
      if (day4DateTv == null) {
        break missingId;
      }

      id = R.id.day4_lunar_tv;
      TextView day4LunarTv = DeviceUtils.findViewByIdRecursive(R.id.day4_lunar_tv, rootView);
      if (day4LunarTv == null) {
        break missingId;
      }

      id = R.id.day4_week_tv;
      TextView day4WeekTv = DeviceUtils.findViewByIdRecursive(R.id.day4_week_tv, rootView);
      if (day4WeekTv == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = DeviceUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = DeviceUtils.findViewByIdRecursive(R.id.month_tv, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. That exception is
      // not turned into the null-return path used for missing ids.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.ring_iv;
      ImageView ringIv = DeviceUtils.findViewByIdRecursive(R.id.ring_iv, rootView);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = DeviceUtils.findViewByIdRecursive(R.id.title_layout, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = DeviceUtils.findViewByIdRecursive(R.id.week_tv, rootView);
      if (weekTv == null) {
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

      // This is the last required view. Only after it is found is the binding built, with all
      // lookups having succeeded.
      id = R.id.year_tv;
      TextView yearTv = DeviceUtils.findViewByIdRecursive(R.id.year_tv, rootView);
      if (yearTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for the rootView field. This is the same object
      // already stored in parentLayout.
      return new AppwidgetCalendarTimeTrail2x2Binding((RelativeLayout) rootView, bgLayout, day1Col,
          day1DateBgIv, day1DateTv, day1LunarTv, day1WeekTv, day2Col, day2DateBgIv, day2DateTv,
          day2LunarTv, day2WeekTv, day3Col, day3DateBgIv, day3DateTv, day3LunarTv, day3WeekTv,
          day4Col, day4DateBgIv, day4DateTv, day4LunarTv, day4WeekTv, divider, monthTv,
          parentLayout, ringIv, square, titleLayout, weekTv, wgtTopLayout, wgtViewLayout, yearTv);
    }
    // Reached only by breaking out of missingId. getResourceName turns the numeric id into its
    // resource name in the usual package:type/entry form, so the log names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    // Callers receive null here despite the @NonNull annotation on bind and on the inflate methods
    // that return its result. Any caller that uses this binding should check for null before
    // reading its fields.
    return null;
  }
}
