/*
 * Holds direct references to the seven named child views of one inflated layout whose top element
 * is a LinearLayout, so callers can fill text and attach listeners without repeating lookups. Both
 * inflate overloads build the view tree from the layout resource and pass it to bind, which
 * resolves each child by id and hands them all to the private constructor. If any lookup comes
 * back null, bind logs that view's resource name and returns null instead of a holder, so every
 * caller has to null-check the result before touching a field.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingConstellationSummary2Binding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView allPerTv;

  public final ImageView closeImg;

  public final TextView friendTv;

  public final TextView infoTv;

  public final TextView luckyColorTv;

  public final TextView luckyNumTv;

  public final TextView summary;

  private AppwidgetInterestingConstellationSummary2Binding(LinearLayout rootView, TextView allPerTv, ImageView closeImg, TextView friendTv, TextView infoTv, TextView luckyColorTv, TextView luckyNumTv, TextView summary) {
    this.rootView = rootView;
    this.allPerTv = allPerTv;
    this.closeImg = closeImg;
    this.friendTv = friendTv;
    this.infoTv = infoTv;
    this.luckyColorTv = luckyColorTv;
    this.luckyNumTv = luckyNumTv;
    this.summary = summary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingConstellationSummary2Binding inflate(LayoutInflater inflater) {
    // A null parent with no attaching means the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own top view rather than
   * parent; attaching, when asked, is done afterwards by addView. With attachToParent true, parent
   * must be non-null or addView throws NullPointerException.
   */
  public static AppwidgetInterestingConstellationSummary2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_interesting_constellation_summary_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingConstellationSummary2Binding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every break out of this labeled block skips the return at its end and lands on the logging,
    // and each break sets id first, so id is always assigned when it is read.
    missingId: {
      // The cast is unchecked against the layout: a view with this id of another type throws
      // ClassCastException rather than being reported as missing.
      TextView allPerTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.all_per_tv, rootView);
      if (allPerTv == null) {
        id = R.id.all_per_tv;
        break missingId;
      }

      ImageView closeImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_img, rootView);
      if (closeImg == null) {
        id = R.id.close_img;
        break missingId;
      }

      TextView friendTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.friend_tv, rootView);
      if (friendTv == null) {
        id = R.id.friend_tv;
        break missingId;
      }

      TextView infoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.info_tv, rootView);
      if (infoTv == null) {
        id = R.id.info_tv;
        break missingId;
      }

      TextView luckyColorTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.lucky_color_tv, rootView);
      if (luckyColorTv == null) {
        id = R.id.lucky_color_tv;
        break missingId;
      }

      TextView luckyNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.lucky_num_tv, rootView);
      if (luckyNumTv == null) {
        id = R.id.lucky_num_tv;
        break missingId;
      }

      TextView summary = (TextView) DeviceUtils.findViewByIdRecursive(R.id.summary, rootView);
      if (summary == null) {
        id = R.id.summary;
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new AppwidgetInterestingConstellationSummary2Binding((LinearLayout) rootView, allPerTv, closeImg, friendTv, infoTv, luckyColorTv, luckyNumTv, summary);
    }
    // getResourceName turns the numeric id into its resource name so the log reads by name rather
    // than by number.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
