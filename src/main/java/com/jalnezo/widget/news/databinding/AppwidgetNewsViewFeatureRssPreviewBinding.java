/*
 * Binds a feature row made of a title text and a RadioGroup holding default and inner
 * RadioButtons. inflate creates the layout and passes the root to bind. bind looks up the four
 * children by id and returns a binding when all are present. Otherwise it logs the resource name
 * of the first missing one and returns null.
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

public final class AppwidgetNewsViewFeatureRssPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton defaultRb;

  public final TextView featureTitleTv;

  public final RadioButton innerRb;

  public final RadioGroup rssLoadToggleGroup;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsViewFeatureRssPreviewBinding(LinearLayout rootView,
      RadioButton defaultRb, TextView featureTitleTv,
      RadioButton innerRb, RadioGroup rssLoadToggleGroup) {
    this.rootView = rootView;
    this.defaultRb = defaultRb;
    this.featureTitleTv = featureTitleTv;
    this.innerRb = innerRb;
    this.rssLoadToggleGroup = rssLoadToggleGroup;
  }

  public static AppwidgetNewsViewFeatureRssPreviewBinding bind(View rootView) {
    int id;
    // The lookup order is default_rb, feature_title_tv, inner_rb, then the group, so if default_rb
    // and inner_rb are both missing, default_rb is the one logged.
    missingId: {
      id = R.id.default_rb;
      RadioButton defaultRb = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (defaultRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.inner_rb;
      RadioButton innerRb = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (innerRb == null) {
        break missingId;
      }

      id = R.id.rss_load_toggle_group;
      RadioGroup rssLoadToggleGroup = (RadioGroup)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssLoadToggleGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppwidgetNewsViewFeatureRssPreviewBinding((LinearLayout) rootView, defaultRb,
          featureTitleTv, innerRb, rssLoadToggleGroup);
    }
    // Resolves the failing id to its resource name for the error log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Null means a required view is absent; callers must check for it.
    return null;
  }

  public static AppwidgetNewsViewFeatureRssPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a null result can still leave the view in parent.
    return bind(root);
  }
}
