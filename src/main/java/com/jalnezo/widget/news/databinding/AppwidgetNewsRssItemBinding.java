/*
 * Wraps the views of the rss item layout. inflate builds the view tree and hands its root to bind,
 * which looks up each required child by id and returns a binding holding them, or logs the missing
 * id and returns null. The root is stored twice, as the private rootView and as the public
 * rssItemLayout, so both fields refer to the same LinearLayout.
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

public final class AppwidgetNewsRssItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView rssImg;

  public final LinearLayout rssItemLayout;

  public final TextView rssTitle;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsRssItemBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView call below, which would throw on a
    // null parent.
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsRssItemBinding(LinearLayout rootView, ImageView rssImg,
      LinearLayout rssItemLayout, TextView rssTitle) {
    this.rootView = rootView;
    this.rssImg = rssImg;
    this.rssItemLayout = rssItemLayout;
    this.rssTitle = rssTitle;
  }

  public static AppwidgetNewsRssItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block to the logging path; id keeps the last id tried, so
    // if rss_img is found but rss_title is not, the log names rss_title.
    missingId: {
      id = R.id.rss_img;
      ImageView rssImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rssItemLayout = (LinearLayout) rootView;

      id = R.id.rss_title;
      TextView rssTitle = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rssTitle == null) {
        break missingId;
      }

      return new AppwidgetNewsRssItemBinding((LinearLayout) rootView, rssImg, rssItemLayout,
          rssTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static AppwidgetNewsRssItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_rss_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Returns null when a required id is absent, so callers must check the result.
    return bind(root);
  }
}
