/*
 * Wraps a layout with a LinearLayout root that holds three required children: a close image, an
 * info text and a summary text. inflate builds the tree from the layout resource and defers to
 * bind, which finds each child by id in the order they are declared and stores them through the
 * private constructor. A missing child makes bind log its resource name and return null, so
 * callers must check for null.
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

public final class AppwidgetInterestingConstellationSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeImg;

  public final TextView infoTv;

  public final TextView summary;

  private AppwidgetInterestingConstellationSummaryBinding(LinearLayout rootView, ImageView closeImg, TextView infoTv, TextView summary) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.infoTv = infoTv;
    this.summary = summary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingConstellationSummaryBinding inflate(LayoutInflater inflater) {
    // The single-argument form yields a root with no parent and no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingConstellationSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left out of the inflater call so the returned view is always this layout's
    // root; when attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.appwidget_interesting_constellation_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingConstellationSummaryBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break from this block goes straight to the logging; for example, if only info_tv is
    // absent, close_img is found first and id ends up as info_tv.
    missingId: {
      ImageView closeImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_img, rootView);
      if (closeImg == null) {
        id = R.id.close_img;
        break missingId;
      }

      TextView infoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.info_tv, rootView);
      if (infoTv == null) {
        id = R.id.info_tv;
        break missingId;
      }

      TextView summary = (TextView) DeviceUtils.findViewByIdRecursive(R.id.summary, rootView);
      if (summary == null) {
        id = R.id.summary;
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast fails with ClassCastException
      // if the top element is not a LinearLayout.
      return new AppwidgetInterestingConstellationSummaryBinding((LinearLayout) rootView, closeImg, infoTv, summary);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
