/*
 * Gives typed access to the views of the appwidget_news_view_feature_rss_update_rate layout: a
 * title TextView, the radio buttons rb0, rb1, rb2 and rbManual, and a RadioGroup. Both inflate
 * overloads build the tree unattached and pass its root to bind. bind looks up each child by id
 * and either builds the binding, or logs the first absent id and returns null. The private
 * constructor is reached only from bind after every lookup succeeded, so a returned instance holds
 * no null field.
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

public final class AppwidgetNewsViewFeatureRssUpdateRateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so a root of another
   * type throws ClassCastException before any binding exists.
   */
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton rb0;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioButton rbManual;

  public final RadioGroup rssUpdateRateToggleGroup;

  private AppwidgetNewsViewFeatureRssUpdateRateBinding(LinearLayout rootView, TextView featureTitleTv, RadioButton rb0, RadioButton rb1, RadioButton rb2, RadioButton rbManual, RadioGroup rssUpdateRateToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbManual = rbManual;
    this.rssUpdateRateToggleGroup = rssUpdateRateToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssUpdateRateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent yet
    // still return the layout's own root, which bind needs. The root is then added by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_update_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetNewsViewFeatureRssUpdateRateBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every failed lookup stores its id and breaks out of this block, skipping the constructor.
    // For example, if rb_1 is absent, rb_2, rb_manual and the group are never searched, and only
    // rb_1 is logged.
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      RadioButton rb0 = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_0, rootView);
      if (rb0 == null) {
        id = R.id.rb_0;
        break missingId;
      }

      RadioButton rb1 = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_1, rootView);
      if (rb1 == null) {
        id = R.id.rb_1;
        break missingId;
      }

      RadioButton rb2 = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_2, rootView);
      if (rb2 == null) {
        id = R.id.rb_2;
        break missingId;
      }

      RadioButton rbManual = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.rb_manual, rootView);
      if (rbManual == null) {
        id = R.id.rb_manual;
        break missingId;
      }

      RadioGroup rssUpdateRateToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.rss_update_rate_toggle_group, rootView);
      if (rssUpdateRateToggleGroup == null) {
        id = R.id.rss_update_rate_toggle_group;
        break missingId;
      }

      return new AppwidgetNewsViewFeatureRssUpdateRateBinding((LinearLayout) rootView, featureTitleTv, rb0, rb1, rb2, rbManual, rssUpdateRateToggleGroup);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
