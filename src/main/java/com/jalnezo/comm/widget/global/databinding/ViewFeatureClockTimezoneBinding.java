/*
 * Binds the clock time zone feature view, a linear-layout root with a content text, a feature
 * title text, a reset button text and a set button layout. bind looks the four views up in that
 * fixed order and stops at the first missing one, so the logged name is the earliest absent id and
 * later ones are not checked. On success all four views plus the root go into a holder with final
 * fields; on failure the result is null, which callers of either inflate overload must handle.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ViewFeatureClockTimezoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  public final TextView featureTitleTv;

  public final TextView resetTimezoneBtn;

  public final LinearLayout setTimezoneBtn;

  public static ViewFeatureClockTimezoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ViewFeatureClockTimezoneBinding(LinearLayout rootView, TextView content,
      TextView featureTitleTv, TextView resetTimezoneBtn, LinearLayout setTimezoneBtn) {
    this.rootView = rootView;
    this.content = content;
    this.featureTitleTv = featureTitleTv;
    this.resetTimezoneBtn = resetTimezoneBtn;
    this.setTimezoneBtn = setTimezoneBtn;
  }

  public static ViewFeatureClockTimezoneBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.reset_timezone_btn;
      TextView resetTimezoneBtn = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (resetTimezoneBtn == null) {
        break missingId;
      }

      id = R.id.set_timezone_btn;
      // The set button is cast to LinearLayout, unlike the reset button's TextView, so the view
      // behind this id must be of that type or the cast throws.
      LinearLayout setTimezoneBtn = (LinearLayout) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (setTimezoneBtn == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; it runs only after all four lookups succeed.
      return new ViewFeatureClockTimezoneBinding((LinearLayout) rootView, content, featureTitleTv,
          resetTimezoneBtn, setTimezoneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ViewFeatureClockTimezoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feature_clock_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
