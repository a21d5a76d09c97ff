/*
 * Binds the today-on-history widget layout, which holds a list, a background frame, a top frame
 * and an image. It also holds an "empty" child whose views are bound through
 * AppwidgetNewsTodayOnHistoryItemBinding. inflate builds the layout and calls bind. bind checks
 * each required id in the order of the fields, creates the nested item binding for the empty view,
 * and returns a binding, or logs the first missing id and returns null. parentLayout and the
 * private root are the same RelativeLayout.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsTodayOnHistoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  /**
   * Nested binding built from the view with id empty, so its fields reach that child's inner
   * views.
   */
  public final AppwidgetNewsTodayOnHistoryItemBinding empty;

  public final ListView historyList;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsTodayOnHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsTodayOnHistoryBinding(RelativeLayout rootView,
      FrameLayout bgLayout, AppwidgetNewsTodayOnHistoryItemBinding empty,
      ListView historyList, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.empty = empty;
    this.historyList = historyList;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  public static AppwidgetNewsTodayOnHistoryBinding bind(View rootView) {
    int id;
    // Any missing view breaks to the logging code after this block; the first id not found is the
    // one reported.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      // Looked up as a plain View because it is handed on to the nested bind rather than stored
      // directly.
      View empty = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (empty == null) {
        break missingId;
      }
      // The nested bind logs and returns null on its own missing views; that result is stored as
      // empty without stopping this bind.
      AppwidgetNewsTodayOnHistoryItemBinding binding_empty = AppwidgetNewsTodayOnHistoryItemBinding.bind(empty);

      id = R.id.history_list;
      ListView historyList = (ListView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new AppwidgetNewsTodayOnHistoryBinding((RelativeLayout) rootView, bgLayout,
          binding_empty, historyList, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers must handle this null, which means the layout lacks one of the checked ids.
    return null;
  }

  public static AppwidgetNewsTodayOnHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below instead of by the inflater, so bind always
    // gets the new root.
    View root = inflater.inflate(R.layout.appwidget_news_today_on_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
