/*
 * Binds the views of one calendar widget layout to typed fields, so callers reach each child
 * without doing their own lookups. A caller either inflates the layout through inflate, which
 * passes the new root on to bind, or hands an already built view tree straight to bind. bind looks
 * up each required child by resource ID. It stops at the first ID it cannot find and logs that
 * ID's resource name; otherwise it passes every view to the private constructor, which stores them
 * in final fields. Seven day columns follow one naming pattern of five views per day, alongside
 * the title, ring and layout views.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps referring to the views it was built with for its whole life.
 */
public final class AppwidgetCalendarTimeTrail4x2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind fills it with the same object that it also
   * stores in parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once by bind from the matching resource ID and never null in
   * a binding that bind returns, since a failed lookup stops construction.
   */
  @NonNull
  public final FrameLayout bgLayout;

  /**
   * First of seven day columns. Each dayN group holds a column container, an image view behind the
   * date, and text views named date, lunar and week, all bound from the matching dayN_ resource
   * IDs.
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
  public final LinearLayout day5Col;

  @NonNull
  public final ImageView day5DateBgIv;

  @NonNull
  public final TextView day5DateTv;

  @NonNull
  public final TextView day5LunarTv;

  @NonNull
  public final TextView day5WeekTv;

  @NonNull
  public final LinearLayout day6Col;

  @NonNull
  public final ImageView day6DateBgIv;

  @NonNull
  public final TextView day6DateTv;

  @NonNull
  public final TextView day6LunarTv;

  @NonNull
  public final TextView day6WeekTv;

  @NonNull
  public final LinearLayout day7Col;

  @NonNull
  public final ImageView day7DateBgIv;

  @NonNull
  public final TextView day7DateTv;

  @NonNull
  public final TextView day7LunarTv;

  @NonNull
  public final TextView day7WeekTv;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView monthTv;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so parentLayout and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView remainTv;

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
   * Stores each view in the field of the same name and checks nothing itself. The argument order
   * must match the call in bind exactly, because most parameters share a type and a swapped pair
   * would still compile.
   */
  private AppwidgetCalendarTimeTrail4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout day1Col,
      @NonNull ImageView day1DateBgIv, @NonNull TextView day1DateTv, @NonNull TextView day1LunarTv,
      @NonNull TextView day1WeekTv, @NonNull LinearLayout day2Col,
      @NonNull ImageView day2DateBgIv, @NonNull TextView day2DateTv, @NonNull TextView day2LunarTv,
      @NonNull TextView day2WeekTv, @NonNull LinearLayout day3Col,
      @NonNull ImageView day3DateBgIv, @NonNull TextView day3DateTv, @NonNull TextView day3LunarTv,
      @NonNull TextView day3WeekTv, @NonNull LinearLayout day4Col,
      @NonNull ImageView day4DateBgIv, @NonNull TextView day4DateTv, @NonNull TextView day4LunarTv,
      @NonNull TextView day4WeekTv, @NonNull LinearLayout day5Col,
      @NonNull ImageView day5DateBgIv, @NonNull TextView day5DateTv, @NonNull TextView day5LunarTv,
      @NonNull TextView day5WeekTv, @NonNull LinearLayout day6Col,
      @NonNull ImageView day6DateBgIv, @NonNull TextView day6DateTv, @NonNull TextView day6LunarTv,
      @NonNull TextView day6WeekTv, @NonNull LinearLayout day7Col,
      @NonNull ImageView day7DateBgIv, @NonNull TextView day7DateTv, @NonNull TextView day7LunarTv,
      @NonNull TextView day7WeekTv, @NonNull TextView divider, @NonNull TextView monthTv,
      @NonNull RelativeLayout parentLayout, @NonNull TextView remainTv, @NonNull ImageView ringIv,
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
    this.day5Col = day5Col;
    this.day5DateBgIv = day5DateBgIv;
    this.day5DateTv = day5DateTv;
    this.day5LunarTv = day5LunarTv;
    this.day5WeekTv = day5WeekTv;
    this.day6Col = day6Col;
    this.day6DateBgIv = day6DateBgIv;
    this.day6DateTv = day6DateTv;
    this.day6LunarTv = day6LunarTv;
    this.day6WeekTv = day6WeekTv;
    this.day7Col = day7Col;
    this.day7DateBgIv = day7DateBgIv;
    this.day7DateTv = day7DateTv;
    this.day7LunarTv = day7LunarTv;
    this.day7WeekTv = day7WeekTv;
    this.divider = divider;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
    this.remainTv = remainTv;
    this.ringIv = ringIv;
    this.square = square;
    this.titleLayout = titleLayout;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.yearTv = yearTv;
  }

  /**
   * Satisfies ViewBinding with the root narrowed to RelativeLayout, the type that bind casts it
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The returned root has no parent, so the caller must
   * add it to a hierarchy before it can be shown.
   */
  @NonNull
  public static AppwidgetCalendarTimeTrail4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the fixed layout resource and then binds it. When attachToParent is true, the new
   * root is also added to parent before binding.
   */
  @NonNull
  public static AppwidgetCalendarTimeTrail4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, is still passed so that inflation
    // can use it, and attaching is done separately below. This way inflate returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_time_trail4x2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind runs, so the view
      // stays attached whatever bind then returns.
      parent.addView(root);
    }
    // bind always receives the layout's own root, never parent, because the inflation above did
    // not attach it.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: a RelativeLayout that holds every required ID.
   * Each lookup passes the ID and the root to DeviceUtils.findViewByIdRecursive, and a null result
   * counts as missing. On success it returns a new binding; on the first missing ID it logs the
   * name and returns null instead of throwing.
   */
  @NonNull
  public static AppwidgetCalendarTimeTrail4x2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so that after a break leaves the block, the
    // code below knows which view was not found.
    int id;
    // Labelled block used as a jump target. Any break skips the remaining lookups and lands on the
    // error path, while full success returns from inside the block.
    missingId: {
      id = R.id.bg_layout;
      // The cast runs before the null check. A view found under this ID but of another type throws
      // ClassCastException instead of taking the missing-ID path, and the same holds for every
      // lookup below.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Day lookups run from day1 to day7, and within each day in the order column, date
      // background, date, lunar and week. When several IDs are absent, only the first in this
      // order is reported.
      id = R.id.day1_col;
      LinearLayout day1Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1Col == null) {
        break missingId;
      }

      id = R.id.day1_date_bg_iv;
      ImageView day1DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1DateBgIv == null) {
        break missingId;
      }

      id = R.id.day1_date_tv;
      TextView day1DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1DateTv == null) {
        break missingId;
      }

      id = R.id.day1_lunar_tv;
      TextView day1LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1LunarTv == null) {
        break missingId;
      }

      id = R.id.day1_week_tv;
      TextView day1WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1WeekTv == null) {
        break missingId;
      }

      id = R.id.day2_col;
      LinearLayout day2Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2Col == null) {
        break missingId;
      }

      id = R.id.day2_date_bg_iv;
      ImageView day2DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2DateBgIv == null) {
        break missingId;
      }

      id = R.id.day2_date_tv;
      TextView day2DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2DateTv == null) {
        break missingId;
      }

      id = R.id.day2_lunar_tv;
      TextView day2LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2LunarTv == null) {
        break missingId;
      }

      id = R.id.day2_week_tv;
      TextView day2WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2WeekTv == null) {
        break missingId;
      }

      id = R.id.day3_col;
      LinearLayout day3Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3Col == null) {
        break missingId;
      }

      id = R.id.day3_date_bg_iv;
      ImageView day3DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3DateBgIv == null) {
        break missingId;
      }

      id = R.id.day3_date_tv;
      TextView day3DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3DateTv == null) {
        break missingId;
      }

      id = R.id.day3_lunar_tv;
      TextView day3LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3LunarTv == null) {
        break missingId;
      }

      id = R.id.day3_week_tv;
      TextView day3WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3WeekTv == null) {
        break missingId;
      }

      id = R.id.day4_col;
      LinearLayout day4Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4Col == null) {
        break missingId;
      }

      id = R.id.day4_date_bg_iv;
      ImageView day4DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4DateBgIv == null) {
        break missingId;
      }

      id = R.id.day4_date_tv;
      TextView day4DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4DateTv == null) {
        break missingId;
      }

      id = R.id.day4_lunar_tv;
      TextView day4LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4LunarTv == null) {
        break missingId;
      }

      id = R.id.day4_week_tv;
      TextView day4WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4WeekTv == null) {
        break missingId;
      }

      id = R.id.day5_col;
      LinearLayout day5Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5Col == null) {
        break missingId;
      }

      id = R.id.day5_date_bg_iv;
      ImageView day5DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5DateBgIv == null) {
        break missingId;
      }

      id = R.id.day5_date_tv;
      TextView day5DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5DateTv == null) {
        break missingId;
      }

      id = R.id.day5_lunar_tv;
      TextView day5LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5LunarTv == null) {
        break missingId;
      }

      id = R.id.day5_week_tv;
      TextView day5WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5WeekTv == null) {
        break missingId;
      }

      id = R.id.day6_col;
      LinearLayout day6Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6Col == null) {
        break missingId;
      }

      id = R.id.day6_date_bg_iv;
      ImageView day6DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6DateBgIv == null) {
        break missingId;
      }

      id = R.id.day6_date_tv;
      TextView day6DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6DateTv == null) {
        break missingId;
      }

      id = R.id.day6_lunar_tv;
      TextView day6LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6LunarTv == null) {
        break missingId;
      }

      id = R.id.day6_week_tv;
      TextView day6WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6WeekTv == null) {
        break missingId;
      }

      id = R.id.day7_col;
      LinearLayout day7Col = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7Col == null) {
        break missingId;
      }

      id = R.id.day7_date_bg_iv;
      ImageView day7DateBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7DateBgIv == null) {
        break missingId;
      }

      id = R.id.day7_date_tv;
      TextView day7DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7DateTv == null) {
        break missingId;
      }

      id = R.id.day7_lunar_tv;
      TextView day7LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7LunarTv == null) {
        break missingId;
      }

      id = R.id.day7_week_tv;
      TextView day7WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7WeekTv == null) {
        break missingId;
      }

      // Bound as a TextView, so the view under this ID must be a TextView or a subclass of it.
      id = R.id.divider;
      TextView divider = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and with no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.remain_tv;
      TextView remainTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (remainTv == null) {
        break missingId;
      }

      id = R.id.ring_iv;
      ImageView ringIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weekTv == null) {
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

      // Last lookup; the binding is built only after it succeeds.
      id = R.id.year_tv;
      TextView yearTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (yearTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again for the private
      // rootView field, which yields the same object as parentLayout.
      return new AppwidgetCalendarTimeTrail4x2Binding((RelativeLayout) rootView, bgLayout, day1Col,
          day1DateBgIv, day1DateTv, day1LunarTv, day1WeekTv, day2Col, day2DateBgIv, day2DateTv,
          day2LunarTv, day2WeekTv, day3Col, day3DateBgIv, day3DateTv, day3LunarTv, day3WeekTv,
          day4Col, day4DateBgIv, day4DateTv, day4LunarTv, day4WeekTv, day5Col, day5DateBgIv,
          day5DateTv, day5LunarTv, day5WeekTv, day6Col, day6DateBgIv, day6DateTv, day6LunarTv,
          day6WeekTv, day7Col, day7DateBgIv, day7DateTv, day7LunarTv, day7WeekTv, divider,
          monthTv, parentLayout, remainTv, ringIv, square, titleLayout, weekTv, wgtTopLayout,
          wgtViewLayout, yearTv);
    }
    // Turns the numeric ID left in id into its resource name for the log message. For example, if
    // day3_date_tv were absent, id would still hold R.id.day3_date_tv, and the message would end
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Callers get null rather than an exception when a required view is missing. Code that may
    // pass a tree lacking these IDs has to check the result before using any field.
    return null;
  }
}
