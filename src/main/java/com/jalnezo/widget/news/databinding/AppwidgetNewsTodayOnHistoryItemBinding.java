/*
 * Binds the today-on-history item layout: a date text, a title, an icon image inside an icon
 * layout, and three more images. The item layout is inflated through inflate and also bound by
 * AppwidgetNewsTodayOnHistoryBinding.bind for that layout's empty child. bind checks seven ids in
 * the order of the fields and reuses the root as itemParentLayout. It returns the binding only if
 * every id resolves. Otherwise it logs the name of the first missing id and returns null.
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

public final class AppwidgetNewsTodayOnHistoryItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView historyDateTv;

  public final ImageView historyIconImg;

  public final LinearLayout historyIconLayout;

  public final TextView historyTitle;

  /**
   * Same object as the private rootView.
   */
  public final LinearLayout itemParentLayout;

  public final ImageView lineEndImg;

  public final ImageView lineStartImg;

  public final ImageView roundImg;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsTodayOnHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsTodayOnHistoryItemBinding(LinearLayout rootView,
      TextView historyDateTv, ImageView historyIconImg,
      LinearLayout historyIconLayout, TextView historyTitle,
      LinearLayout itemParentLayout, ImageView lineEndImg,
      ImageView lineStartImg, ImageView roundImg) {
    this.rootView = rootView;
    this.historyDateTv = historyDateTv;
    this.historyIconImg = historyIconImg;
    this.historyIconLayout = historyIconLayout;
    this.historyTitle = historyTitle;
    this.itemParentLayout = itemParentLayout;
    this.lineEndImg = lineEndImg;
    this.lineStartImg = lineStartImg;
    this.roundImg = roundImg;
  }

  public static AppwidgetNewsTodayOnHistoryItemBinding bind(View rootView) {
    int id;
    // The block ends in the return; every break skips it and reaches the log, with id set to the
    // failing lookup.
    missingId: {
      // Lookups run in this order, so if both history_title and round_img are missing, the log
      // names history_title because it is checked first.
      id = R.id.history_date_tv;
      TextView historyDateTv = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyDateTv == null) {
        break missingId;
      }

      id = R.id.history_icon_img;
      ImageView historyIconImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyIconImg == null) {
        break missingId;
      }

      id = R.id.history_icon_layout;
      LinearLayout historyIconLayout = (LinearLayout)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyIconLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyTitle == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so the cast throws if the root is not a LinearLayout.
      LinearLayout itemParentLayout = (LinearLayout) rootView;

      id = R.id.line_end_img;
      ImageView lineEndImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (lineEndImg == null) {
        break missingId;
      }

      id = R.id.line_start_img;
      ImageView lineStartImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (lineStartImg == null) {
        break missingId;
      }

      id = R.id.round_img;
      ImageView roundImg = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (roundImg == null) {
        break missingId;
      }

      // All seven looked-up views and the root are non-null here.
      return new AppwidgetNewsTodayOnHistoryItemBinding((LinearLayout) rootView, historyDateTv,
          historyIconImg, historyIconLayout, historyTitle, itemParentLayout, lineEndImg,
          lineStartImg, roundImg);
    }
    // The failing id is turned back into its resource name for the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // A null here also becomes the empty field of the outer history binding when this is called
    // from there.
    return null;
  }

  public static AppwidgetNewsTodayOnHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.appwidget_news_today_on_history_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
