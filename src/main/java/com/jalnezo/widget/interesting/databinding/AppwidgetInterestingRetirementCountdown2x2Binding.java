/*
 * Binds the views of the 2x2 retirement countdown layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and passes
 * its root to bind. bind resolves each required view by its ID through
 * DeviceUtils.findViewByIdRecursive, casts it to the expected widget type and hands them all to
 * the private constructor. The root itself must be a RelativeLayout, because it fills both
 * rootView and parentLayout. When a lookup yields null, bind stops at that view, logs its resource
 * name and returns null instead of a binding.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Holds one reference per required view. Every field is final and is set once by the constructor,
 * so a binding keeps pointing at the tree it was built from.
 */
public final class AppwidgetInterestingRetirementCountdown2x2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes this same object in as parentLayout
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBgLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout cellDate;

  @NonNull
  public final FrameLayout cellDay;

  @NonNull
  public final FrameLayout cellMo;

  @NonNull
  public final FrameLayout cellYr;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final TextView numDayTv;

  @NonNull
  public final TextView numMoTv;

  @NonNull
  public final TextView numYrTv;

  /**
   * Not found by ID: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView retireMonthTv;

  @NonNull
  public final TextView retireYearTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitDayTv;

  @NonNull
  public final TextView unitMoTv;

  @NonNull
  public final TextView unitYrTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling. It only stores the references.
   */
  private AppwidgetInterestingRetirementCountdown2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBgLayout, @NonNull FrameLayout bgLayout,
      @NonNull FrameLayout cellDate, @NonNull FrameLayout cellDay, @NonNull FrameLayout cellMo,
      @NonNull FrameLayout cellYr, @NonNull TextView divider1, @NonNull TextView divider2,
      @NonNull TextView divider3, @NonNull TextView numDayTv, @NonNull TextView numMoTv,
      @NonNull TextView numYrTv, @NonNull RelativeLayout parentLayout,
      @NonNull TextView retireMonthTv, @NonNull TextView retireYearTv, @NonNull ImageView square,
      @NonNull FrameLayout titleBar, @NonNull TextView titleTv, @NonNull TextView unitDayTv,
      @NonNull TextView unitMoTv, @NonNull TextView unitYrTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionBgLayout = actionBgLayout;
    this.bgLayout = bgLayout;
    this.cellDate = cellDate;
    this.cellDay = cellDay;
    this.cellMo = cellMo;
    this.cellYr = cellYr;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.numDayTv = numDayTv;
    this.numMoTv = numMoTv;
    this.numYrTv = numYrTv;
    this.parentLayout = parentLayout;
    this.retireMonthTv = retireMonthTv;
    this.retireYearTv = retireYearTv;
    this.square = square;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.unitDayTv = unitDayTv;
    this.unitMoTv = unitMoTv;
    this.unitYrTv = unitYrTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which for the inflate paths is the root the
    // inflater created.
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown2x2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown2x2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachToRoot stays
    // false and attaching is done by addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_retirement_countdown_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown2x2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, which the error path below reports.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and only a run in which every
    // view is found reaches the return inside it.
    missingId: {
      id = R.id.action_bg_layout;
      // Each lookup starts from the root. A view of another type under this ID makes the cast
      // throw ClassCastException rather than reaching the null check.
      ImageView actionBgLayout = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.action_bg_layout, rootView);
      if (actionBgLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if action_bg_layout
      // and bg_layout exist but cell_date does not, id is left at R.id.cell_date and no later view
      // is searched.
      id = R.id.cell_date;
      FrameLayout cellDate = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_date, rootView);
      if (cellDate == null) {
        break missingId;
      }

      id = R.id.cell_day;
      FrameLayout cellDay = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_day, rootView);
      if (cellDay == null) {
        break missingId;
      }

      id = R.id.cell_mo;
      FrameLayout cellMo = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_mo, rootView);
      if (cellMo == null) {
        break missingId;
      }

      id = R.id.cell_yr;
      FrameLayout cellYr = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_yr, rootView);
      if (cellYr == null) {
        break missingId;
      }

      id = R.id.divider_1;
      TextView divider1 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.divider_1, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      TextView divider2 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.divider_2, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      TextView divider3 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.divider_3, rootView);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.num_day_tv;
      TextView numDayTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_day_tv, rootView);
      if (numDayTv == null) {
        break missingId;
      }

      id = R.id.num_mo_tv;
      TextView numMoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_mo_tv, rootView);
      if (numMoTv == null) {
        break missingId;
      }

      id = R.id.num_yr_tv;
      TextView numYrTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_yr_tv, rootView);
      if (numYrTv == null) {
        break missingId;
      }

      // Not a lookup, and id is not updated here: the root is cast directly. A non-RelativeLayout
      // root therefore throws ClassCastException instead of being logged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.retire_month_tv;
      TextView retireMonthTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.retire_month_tv, rootView);
      if (retireMonthTv == null) {
        break missingId;
      }

      id = R.id.retire_year_tv;
      TextView retireYearTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.retire_year_tv, rootView);
      if (retireYearTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.title_bar, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_day_tv;
      TextView unitDayTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.unit_day_tv, rootView);
      if (unitDayTv == null) {
        break missingId;
      }

      id = R.id.unit_mo_tv;
      TextView unitMoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.unit_mo_tv, rootView);
      if (unitMoTv == null) {
        break missingId;
      }

      id = R.id.unit_yr_tv;
      TextView unitYrTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.unit_yr_tv, rootView);
      if (unitYrTv == null) {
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

      // Reached only after all 22 lookups returned non-null. The root is cast again for rootView,
      // so rootView and parentLayout are the same object.
      return new AppwidgetInterestingRetirementCountdown2x2Binding((RelativeLayout) rootView,
          actionBgLayout, bgLayout, cellDate, cellDay, cellMo, cellYr, divider1, divider2, divider3,
          numDayTv, numMoTv, numYrTv, parentLayout, retireMonthTv, retireYearTv, square, titleBar,
          titleTv, unitDayTv, unitMoTv, unitYrTv, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the remembered ID into its full package:type/entry name, for example
    // one ending in id/cell_date, so the log names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // No partial binding is built. The caller gets null, and only the log records which ID failed.
    return null;
  }
}
