/*
 * Binds a feature row made of a title text and a RadioGroup with load and not-load RadioButtons.
 * inflate creates the layout and hands the root to bind. bind looks up the four children in a
 * fixed order and returns the binding only when all exist. A missing view is logged by resource
 * name and yields null.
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

public final class AppwidgetNewsViewFeatureRssLoadImgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton rbLoad;

  public final RadioButton rbNotLoad;

  public final RadioGroup rssLoadImgGroup;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssLoadImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsViewFeatureRssLoadImgBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton rbLoad,
      RadioButton rbNotLoad, RadioGroup rssLoadImgGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rbLoad = rbLoad;
    this.rbNotLoad = rbNotLoad;
    this.rssLoadImgGroup = rssLoadImgGroup;
  }

  public static AppwidgetNewsViewFeatureRssLoadImgBinding bind(View rootView) {
    int id;
    // Any null lookup breaks here, skipping the constructor call, and id keeps the failing id.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_load;
      RadioButton rbLoad = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rbLoad == null) {
        break missingId;
      }

      id = R.id.rb_not_load;
      RadioButton rbNotLoad = (RadioButton)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rbNotLoad == null) {
        break missingId;
      }

      // The id's mixed case has to match the layout resource exactly, or the lookup fails.
      id = R.id.rss_load_Img_group;
      RadioGroup rssLoadImgGroup = (RadioGroup)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssLoadImgGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppwidgetNewsViewFeatureRssLoadImgBinding((LinearLayout) rootView, featureTitleTv,
          rbLoad, rbNotLoad, rssLoadImgGroup);
    }
    // Turns the failing id into its resource name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers must null-check before using any field.
    return null;
  }

  public static AppwidgetNewsViewFeatureRssLoadImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false; attaching happens below.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_load_img, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
