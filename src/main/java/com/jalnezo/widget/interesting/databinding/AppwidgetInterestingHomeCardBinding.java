/*
 * Binds the home card widget layout, rooted at a RelativeLayout, to typed fields. There are
 * seventeen views looked up by id: three FrameLayouts, a nested RelativeLayout, a LinearLayout,
 * four ImageViews, five TextViews and three TextClocks. The root itself is stored as parentLayout.
 * inflate builds the tree and passes its root to bind, which checks the ids in field order and
 * stops at the first one missing. The private constructor sets every final field only after all
 * lookups succeed, so a built binding never has an unset view field.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingHomeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView blueCdTv;

  @NonNull
  public final ImageView countDownBgImg;

  @NonNull
  public final ImageView countDownProgressImg;

  /**
   * A platform TextClock, which formats and shows the current time by itself; bind only checks,
   * through the cast, that the view under date_tv has this class.
   */
  @NonNull
  public final TextClock dateTv;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Same object as getRoot(); bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView redCdTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final FrameLayout titleAreaLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextClock weekTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final LinearLayout yearProgressLayout;

  private AppwidgetInterestingHomeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView blueCdTv,
      @NonNull ImageView countDownBgImg, @NonNull ImageView countDownProgressImg,
      @NonNull TextClock dateTv, @NonNull TextView flagTv, @NonNull ImageView headImg,
      @NonNull RelativeLayout parentLayout, @NonNull TextView redCdTv, @NonNull ImageView square,
      @NonNull TextView subTitleTv, @NonNull TextClock timeTv,
      @NonNull FrameLayout titleAreaLayout, @NonNull TextView titleTv, @NonNull TextClock weekTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout,
      @NonNull LinearLayout yearProgressLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.blueCdTv = blueCdTv;
    this.countDownBgImg = countDownBgImg;
    this.countDownProgressImg = countDownProgressImg;
    this.dateTv = dateTv;
    this.flagTv = flagTv;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.redCdTv = redCdTv;
    this.square = square;
    this.subTitleTv = subTitleTv;
    this.timeTv = timeTv;
    this.titleAreaLayout = titleAreaLayout;
    this.titleTv = titleTv;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.yearProgressLayout = yearProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because the inflater gets false; the explicit addView
    // below attaches when asked, keeping bind's argument the layout's own root.
    View root = inflater.inflate(R.layout.appwidget_interesting_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingHomeCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The lookups run in field order, and the first view not found breaks out of this block,
    // skipping the rest and the constructor.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.blue_cd_tv;
      TextView blueCdTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (blueCdTv == null) {
        break missingId;
      }

      id = R.id.count_down_bg_img;
      ImageView countDownBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (countDownBgImg == null) {
        break missingId;
      }

      id = R.id.count_down_progress_img;
      ImageView countDownProgressImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (countDownProgressImg == null) {
        break missingId;
      }

      id = R.id.date_tv;
      // Each cast throws ClassCastException if the view found has a different class. For example,
      // if date_tv were a plain TextView in the layout, this cast would fail instead of reaching
      // the failure report.
      TextClock dateTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (headImg == null) {
        break missingId;
      }

      // No lookup happens here, so id is left at head_img. The cast runs only after the seven
      // lookups above succeed, and it throws ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_cd_tv;
      TextView redCdTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (redCdTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_area_layout;
      FrameLayout titleAreaLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleAreaLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextClock weekTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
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

      id = R.id.year_progress_layout;
      LinearLayout yearProgressLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (yearProgressLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views.
      return new AppwidgetInterestingHomeCardBinding((RelativeLayout) rootView, bgLayout, blueCdTv,
          countDownBgImg, countDownProgressImg, dateTv, flagTv, headImg, parentLayout, redCdTv,
          square, subTitleTv, timeTv, titleAreaLayout, titleTv, weekTv, wgtTopLayout, wgtViewLayout,
          yearProgressLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view, such as year_progress_layout, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
