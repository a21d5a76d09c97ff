/*
 * Binds the Baidu hot news card layout, exposing its icon, title, list, empty-state and refresh
 * views as final fields. The inflate overloads inflate R.layout.appwidget_news_card_baidu_hot and
 * delegate to bind. bind looks each view up in turn and, at the first missing one, logs its
 * resource name and otherwise returns null instead of a binding.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

/**
 * Immutable once built. The private constructor is reached only from bind, after every looked-up
 * view has passed its null check.
 */
public final class AppwidgetNewsCardBaiduHotBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout actionLayout;

  public final FrameLayout bgLayout;

  public final FrameLayout dividingLine;

  public final LinearLayout emptyLayout;

  public final TextView emptyTv;

  public final ImageView iconImg;

  public final ListView list;

  /**
   * Holds the root view itself, not a child found by ID, so it is the same object getRoot returns.
   */
  public final RelativeLayout parentLayout;

  public final ImageButton refreshDataBtn;

  public final ImageView square;

  public final TextView titleTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Stores the arguments unchanged. Non-null values are guaranteed by the checks in bind, not by
   * this constructor.
   */
  private AppwidgetNewsCardBaiduHotBinding(RelativeLayout rootView,
      RelativeLayout actionLayout, FrameLayout bgLayout,
      FrameLayout dividingLine, LinearLayout emptyLayout,
      TextView emptyTv, ImageView iconImg, ListView list,
      RelativeLayout parentLayout, ImageButton refreshDataBtn,
      ImageView square, TextView titleTv, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgLayout = bgLayout;
    this.dividingLine = dividingLine;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.iconImg = iconImg;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.square = square;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from the layout's layout_*
   * attributes.
   */
  public static AppwidgetNewsCardBaiduHotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static AppwidgetNewsCardBaiduHotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card's root while parent still provides LayoutParams;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.appwidget_news_card_baidu_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the search. A view of the wrong class
   * throws ClassCastException at its cast rather than being logged.
   */
  public static AppwidgetNewsCardBaiduHotBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.action_layout, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.dividing_line, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.empty_layout, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.empty_tv, rootView);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.icon_img, rootView);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = (ListView) DeviceUtils.findViewByIdRecursive(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      // The root is taken directly and never searched for, so this step cannot break out. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageButton refreshDataBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.refresh_data_btn, rootView);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetNewsCardBaiduHotBinding((RelativeLayout) rootView, actionLayout, bgLayout,
          dividingLine, emptyLayout, emptyTv, iconImg, list, parentLayout, refreshDataBtn, square,
          titleTv, wgtTopLayout, wgtViewLayout);
    }
    // Example: if icon_img is missing, id equals R.id.icon_img when the block exits. The message
    // then carries that resource's full name, and the lookups from list onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Reached only if DebugLog.error returns, in which case callers get null.
    return null;
  }
}
