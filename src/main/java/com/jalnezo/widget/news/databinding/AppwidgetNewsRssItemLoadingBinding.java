/*
 * Holds the views of the loading variant of the rss item: an image, a title and the root
 * LinearLayout. The public inflate methods inflate that layout and pass the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all are found.
 * Otherwise it logs the resource name of the first missing id and returns null.
 */
package com.jalnezo.widget.news.databinding;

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

public final class AppwidgetNewsRssItemLoadingBinding implements ViewBinding {
  /**
   * Same object as rssItemLayout; this is what getRoot returns.
   */
  private final LinearLayout rootView;

  public final ImageView rssImg;

  public final LinearLayout rssItemLayout;

  public final TextView rssTitle;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsRssItemLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsRssItemLoadingBinding(LinearLayout rootView,
      ImageView rssImg, LinearLayout rssItemLayout, TextView rssTitle) {
    this.rootView = rootView;
    this.rssImg = rssImg;
    this.rssItemLayout = rssItemLayout;
    this.rssTitle = rssTitle;
  }

  public static AppwidgetNewsRssItemLoadingBinding bind(View rootView) {
    int id;
    // Each null lookup jumps past the return to the error path, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.rss_img;
      ImageView rssImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssImg == null) {
        break missingId;
      }

      // No lookup for the item layout: the root itself is used, so the root must be a LinearLayout
      // or the cast throws.
      LinearLayout rssItemLayout = (LinearLayout) rootView;

      id = R.id.rss_title;
      TextView rssTitle = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssTitle == null) {
        break missingId;
      }

      return new AppwidgetNewsRssItemLoadingBinding((LinearLayout) rootView, rssImg, rssItemLayout,
          rssTitle);
    }
    // Turns the numeric id back into its resource name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static AppwidgetNewsRssItemLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.appwidget_news_rss_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May yield null even after the view was added to parent, since attaching happens before bind.
    return bind(root);
  }
}
