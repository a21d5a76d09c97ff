/*
 * Binds a feature row made of a title text and a RadioGroup holding hide and show RadioButtons.
 * inflate creates the layout and passes the root to bind. bind resolves the four children by id
 * and builds the binding only when all are found. Otherwise it logs the first missing id and
 * returns null.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsViewFeatureRssActionBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton hideRb;

  public final RadioGroup rssTitleToggleGroup;

  public final RadioButton showRb;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssActionBarBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsViewFeatureRssActionBarBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton hideRb,
      RadioGroup rssTitleToggleGroup, RadioButton showRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.hideRb = hideRb;
    this.rssTitleToggleGroup = rssTitleToggleGroup;
    this.showRb = showRb;
  }

  public static AppwidgetNewsViewFeatureRssActionBarBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the logging code below, and id names the failing view.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Checked before the group and show_rb, so a missing hide_rb is the one reported even if
      // later ids are missing too.
      id = R.id.hide_rb;
      RadioButton hideRb = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.rss_title_toggle_group;
      RadioGroup rssTitleToggleGroup = (RadioGroup)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssTitleToggleGroup == null) {
        break missingId;
      }

      id = R.id.show_rb;
      RadioButton showRb = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (showRb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and throws if it is another type.
      return new AppwidgetNewsViewFeatureRssActionBarBinding((LinearLayout) rootView,
          featureTitleTv, hideRb, rssTitleToggleGroup, showRb);
    }
    // Converts the failing id back to its resource name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Null means the layout lacks a required id.
    return null;
  }

  public static AppwidgetNewsViewFeatureRssActionBarBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_action_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }
}
