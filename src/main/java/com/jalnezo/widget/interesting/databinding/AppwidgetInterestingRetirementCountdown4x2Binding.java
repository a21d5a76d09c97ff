/*
 * Binds the views of the 4x2 retirement countdown layout to typed final fields. Compared with the
 * 2x2 binding it adds a progress cell, a days badge, a ring image, percent, subtitle, target-date
 * and total-days text, and a fourth divider. inflate creates the tree from the 4x2 layout and
 * delegates to bind, which looks up each required view under the root in a fixed order, casts it
 * and passes it to the private constructor. The first lookup that yields null ends the process:
 * the missing ID's resource name is logged and null is returned. The root must be a
 * RelativeLayout, because it serves as both rootView and parentLayout.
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
 * Each public field is final and is assigned once in the constructor from views already located by
 * bind. The binding holds references only and creates no views itself.
 */
public final class AppwidgetInterestingRetirementCountdown4x2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the very view it was given, which is also stored as
   * parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout cellDay;

  @NonNull
  public final FrameLayout cellMo;

  @NonNull
  public final FrameLayout cellProgress;

  @NonNull
  public final FrameLayout cellYr;

  @NonNull
  public final ImageView daysBadgeBgIv;

  @NonNull
  public final RelativeLayout daysBadgeLayout;

  @NonNull
  public final TextView daysBadgeTv;

  /**
   * Bound to R.id.divider, an ID separate from divider_1 to divider_3. All four must be present in
   * the layout.
   */
  @NonNull
  public final TextView divider;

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
   * The root cast to RelativeLayout rather than a child looked up by ID, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView targetDateTv;

  @NonNull
  public final TextView totalDaysTv;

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
   * Only bind calls this, after confirming all 26 looked-up views are non-null. The constructor
   * copies the references without further checks.
   */
  private AppwidgetInterestingRetirementCountdown4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout cellDay, @NonNull FrameLayout cellMo,
      @NonNull FrameLayout cellProgress, @NonNull FrameLayout cellYr,
      @NonNull ImageView daysBadgeBgIv, @NonNull RelativeLayout daysBadgeLayout,
      @NonNull TextView daysBadgeTv, @NonNull TextView divider, @NonNull TextView divider1,
      @NonNull TextView divider2, @NonNull TextView divider3, @NonNull TextView numDayTv,
      @NonNull TextView numMoTv, @NonNull TextView numYrTv, @NonNull RelativeLayout parentLayout,
      @NonNull TextView percentTv, @NonNull ImageView ringIv, @NonNull ImageView square,
      @NonNull TextView subtitleTv, @NonNull TextView targetDateTv, @NonNull TextView totalDaysTv,
      @NonNull TextView unitDayTv, @NonNull TextView unitMoTv, @NonNull TextView unitYrTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.cellDay = cellDay;
    this.cellMo = cellMo;
    this.cellProgress = cellProgress;
    this.cellYr = cellYr;
    this.daysBadgeBgIv = daysBadgeBgIv;
    this.daysBadgeLayout = daysBadgeLayout;
    this.daysBadgeTv = daysBadgeTv;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.numDayTv = numDayTv;
    this.numMoTv = numMoTv;
    this.numYrTv = numYrTv;
    this.parentLayout = parentLayout;
    this.percentTv = percentTv;
    this.ringIv = ringIv;
    this.square = square;
    this.subtitleTv = subtitleTv;
    this.targetDateTv = targetDateTv;
    this.totalDaysTv = totalDaysTv;
    this.unitDayTv = unitDayTv;
    this.unitMoTv = unitMoTv;
    this.unitYrTv = unitYrTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, so code can attach or measure the whole widget tree
    // through the binding.
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown4x2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes then have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown4x2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params.
    // Attaching happens separately via addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_retirement_countdown_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, and bind does every lookup. inflate only creates the tree.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRetirementCountdown4x2Binding bind(@NonNull View rootView) {
    // Records the ID currently being resolved, so that after a break the error path knows which
    // view was absent.
    int id;
    // Each null lookup breaks out of this labeled block. The successful return sits inside it, so
    // falling past the block means a view was missing.
    missingId: {
      id = R.id.bg_layout;
      // Search starts from the given root for every view. A found view of the wrong class fails at
      // the cast with ClassCastException before the null check.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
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

      id = R.id.cell_progress;
      FrameLayout cellProgress = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_progress, rootView);
      if (cellProgress == null) {
        break missingId;
      }

      id = R.id.cell_yr;
      FrameLayout cellYr = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cell_yr, rootView);
      if (cellYr == null) {
        break missingId;
      }

      id = R.id.days_badge_bg_iv;
      ImageView daysBadgeBgIv = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.days_badge_bg_iv, rootView);
      if (daysBadgeBgIv == null) {
        break missingId;
      }

      id = R.id.days_badge_layout;
      RelativeLayout daysBadgeLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.days_badge_layout, rootView);
      if (daysBadgeLayout == null) {
        break missingId;
      }

      id = R.id.days_badge_tv;
      TextView daysBadgeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.days_badge_tv, rootView);
      if (daysBadgeTv == null) {
        break missingId;
      }

      // Example of the stop-at-first-miss order: if every view up to days_badge_tv exists but
      // divider does not, id holds R.id.divider, the lookups for divider_1 onward never run, and
      // the log names divider.
      id = R.id.divider;
      TextView divider = (TextView) DeviceUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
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

      // The root is cast, not searched for, and id keeps R.id.num_yr_tv. A root of another type
      // throws ClassCastException instead of going through the logged error path.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.percent_tv;
      TextView percentTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.percent_tv, rootView);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.ring_iv;
      ImageView ringIv = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.ring_iv, rootView);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.subtitle_tv, rootView);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.target_date_tv;
      TextView targetDateTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.target_date_tv, rootView);
      if (targetDateTv == null) {
        break missingId;
      }

      id = R.id.total_days_tv;
      TextView totalDaysTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.total_days_tv, rootView);
      if (totalDaysTv == null) {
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

      // Reached only when all 26 lookups succeeded. The root is cast once more for rootView,
      // matching parentLayout.
      return new AppwidgetInterestingRetirementCountdown4x2Binding((RelativeLayout) rootView,
          bgLayout, cellDay, cellMo, cellProgress, cellYr, daysBadgeBgIv, daysBadgeLayout,
          daysBadgeTv, divider, divider1, divider2, divider3, numDayTv, numMoTv, numYrTv,
          parentLayout, percentTv, ringIv, square, subtitleTv, targetDateTv, totalDaysTv,
          unitDayTv, unitMoTv, unitYrTv, wgtTopLayout, wgtViewLayout);
    }
    // Resolves the last attempted ID to its full resource name, in package:type/entry form, for
    // the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // The failure is reported only through the log. The caller receives null and must not treat it
    // as a usable binding.
    return null;
  }
}
