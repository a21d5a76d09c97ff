/*
 * Binds the appwidget_clock_block layout. Its RelativeLayout root holds a background ImageView,
 * three TextClocks for time, date and week, a LinearLayout date area and two wgt layouts. inflate
 * inflates the layout and calls bind, which resolves each child by id in the order of the fields
 * and returns the binding only when every one exists. On the first missing child, bind logs that
 * id's resource name and returns null, skipping the remaining lookups. parentLayout is not looked
 * up at all, because it is the root itself.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockBlockBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView blockBgImg;

  public final TextClock clockTv;

  public final LinearLayout dateAreaLayout;

  public final TextClock dateTv;

  /**
   * This is the same object as rootView under another name, so getRoot and parentLayout return one
   * view.
   */
  public final RelativeLayout parentLayout;

  public final TextClock weekTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form equals inflate(inflater, null, false) and gives a detached root with no
   * parent layout params.
   */
  public static AppwidgetClockBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetClockBlockBinding(RelativeLayout rootView,
      ImageView blockBgImg, TextClock clockTv,
      LinearLayout dateAreaLayout, TextClock dateTv,
      RelativeLayout parentLayout, TextClock weekTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.clockTv = clockTv;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTv = dateTv;
    this.parentLayout = parentLayout;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  public static AppwidgetClockBlockBinding bind(View rootView) {

    // id: block_bg_img
    ImageView blockBgImg = DeviceUtils.findViewByIdRecursive(R.id.block_bg_img, rootView);

    if (blockBgImg != null) {

      // id: clock_tv
      TextClock clockTv = DeviceUtils.findViewByIdRecursive(R.id.clock_tv, rootView);

      if (clockTv != null) {

        // id: date_area_layout
        LinearLayout dateAreaLayout = DeviceUtils.findViewByIdRecursive(R.id.date_area_layout, rootView);

        if (dateAreaLayout != null) {

          // id: date_tv
          TextClock dateTv = DeviceUtils.findViewByIdRecursive(R.id.date_tv, rootView);

          if (dateTv != null) {
            // There is no id lookup here: the root is cast and reused. The root must therefore be
            // a RelativeLayout, or the cast throws ClassCastException before week_tv is checked.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // id: week_tv
            TextClock weekTv = DeviceUtils.findViewByIdRecursive(R.id.week_tv, rootView);

            if (weekTv != null) {

              // id: wgt_top_layout
              FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);

              if (wgtTopLayout != null) {

                // id: wgt_view_layout
                RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);

                if (wgtViewLayout != null) {

                  // All seven looked-up views are non-null here. rootView is passed twice, once as
                  // the root and once as parentLayout.
                  return new AppwidgetClockBlockBinding((RelativeLayout) rootView, blockBgImg,
                      clockTv, dateAreaLayout, dateTv, parentLayout, weekTv, wgtTopLayout,
                      wgtViewLayout);
                } else {

                  DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wgt_view_layout)));
                  return null;
                }
              } else {

                DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wgt_top_layout)));
                return null;
              }
            } else {

              DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.week_tv)));
              return null;
            }
          } else {

            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_tv)));
            return null;
          }
        } else {

          DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_area_layout)));
          return null;
        }
      } else {

        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clock_tv)));
        return null;
      }
    } else {
      // This is the outermost failure branch. block_bg_img is checked first, so its absence stops
      // bind before clock_tv is looked up.
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.block_bg_img)));
      return null;
    }
  }

  public static AppwidgetClockBlockBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.appwidget_clock_block, container, false);
    // With attachToParent true and a null container, addView throws NullPointerException. The
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}
