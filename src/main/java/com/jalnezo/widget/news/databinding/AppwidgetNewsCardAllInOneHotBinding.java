/*
 * Binds the all-in-one hot news card layout and exposes its named child views as final fields, so
 * callers do not repeat ID lookups. Both inflate overloads build the view tree from
 * R.layout.appwidget_news_card_all_in_one_hot and pass its root to bind. bind resolves every view
 * in a fixed order and hands them to the private constructor. It stops at the first view it cannot
 * find and logs that view's resource name through DebugLog.error; if that call returns, it returns
 * null. A binding object is therefore created only after every lookup has succeeded.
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
 * Instances are immutable holders: every field is final and assigned once. The constructor is
 * private and only bind calls it, so inflate and bind are the only ways to obtain one.
 */
public final class AppwidgetNewsCardAllInOneHotBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind makes it the same object as
   * parentLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled from a lookup in bind that has already been checked against
   * null, so none of them is null on a constructed binding.
   */
  public final RelativeLayout actionLayout;

  public final ImageView baiduIconImg;

  public final FrameLayout baiduIconIndicatorLayout;

  public final FrameLayout bgLayout;

  public final ImageView biliIconImg;

  public final FrameLayout biliIconIndicatorLayout;

  public final FrameLayout dividingLine;

  public final ImageView douyinIconImg;

  public final FrameLayout douyinIconIndicatorLayout;

  public final LinearLayout emptyLayout;

  public final TextView emptyTv;

  public final ListView list;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot refer to
   * the same RelativeLayout.
   */
  public final RelativeLayout parentLayout;

  public final ImageButton refreshDataBtn;

  public final ImageView square;

  public final ImageView sspaiIconImg;

  public final FrameLayout sspaiIconIndicatorLayout;

  public final TextView titleTv;

  public final FrameLayout weibiIconIndicatorLayout;

  public final ImageView weiboIconImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final ImageView zhihuIconImg;

  public final FrameLayout zhihuIconIndicatorLayout;

  /**
   * Performs no checks of its own; it relies on bind having rejected null results before calling
   * it.
   */
  private AppwidgetNewsCardAllInOneHotBinding(RelativeLayout rootView,
      RelativeLayout actionLayout, ImageView baiduIconImg,
      FrameLayout baiduIconIndicatorLayout, FrameLayout bgLayout,
      ImageView biliIconImg, FrameLayout biliIconIndicatorLayout,
      FrameLayout dividingLine, ImageView douyinIconImg,
      FrameLayout douyinIconIndicatorLayout, LinearLayout emptyLayout,
      TextView emptyTv, ListView list, RelativeLayout parentLayout,
      ImageButton refreshDataBtn, ImageView square,
      ImageView sspaiIconImg, FrameLayout sspaiIconIndicatorLayout,
      TextView titleTv, FrameLayout weibiIconIndicatorLayout,
      ImageView weiboIconImg, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout, ImageView zhihuIconImg,
      FrameLayout zhihuIconIndicatorLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.baiduIconImg = baiduIconImg;
    this.baiduIconIndicatorLayout = baiduIconIndicatorLayout;
    this.bgLayout = bgLayout;
    this.biliIconImg = biliIconImg;
    this.biliIconIndicatorLayout = biliIconIndicatorLayout;
    this.dividingLine = dividingLine;
    this.douyinIconImg = douyinIconImg;
    this.douyinIconIndicatorLayout = douyinIconIndicatorLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.square = square;
    this.sspaiIconImg = sspaiIconImg;
    this.sspaiIconIndicatorLayout = sspaiIconIndicatorLayout;
    this.titleTv = titleTv;
    this.weibiIconIndicatorLayout = weibiIconIndicatorLayout;
    this.weiboIconImg = weiboIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.zhihuIconImg = zhihuIconImg;
    this.zhihuIconIndicatorLayout = zhihuIconIndicatorLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes on
   * the XML root are not applied to the returned root.
   */
  public static AppwidgetNewsCardAllInOneHotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  public static AppwidgetNewsCardAllInOneHotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies LayoutParams. Attaching is done by hand below, so bind always receives
    // the card's root.
    View root = inflater.inflate(R.layout.appwidget_news_card_all_in_one_hot, parent, false);
    if (attachToParent) {
      // The card is added before bind runs, so it stays in parent even if bind then finds a
      // missing view and returns null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order, and a null lookup ends the search. A view of the wrong class
   * throws ClassCastException at its cast instead of taking the logging path, and rootView itself
   * must be a RelativeLayout for the same reason.
   */
  public static AppwidgetNewsCardAllInOneHotBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search, so after a break
    // it names the view that was missing.
    int id;
    // A labeled block used as a single exit: any break jumps to the logging code after it. The
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.action_layout, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.baidu_icon_img;
      ImageView baiduIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.baidu_icon_img, rootView);
      if (baiduIconImg == null) {
        break missingId;
      }

      id = R.id.baidu_icon_indicator_layout;
      FrameLayout baiduIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.baidu_icon_indicator_layout, rootView);
      if (baiduIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bili_icon_img;
      ImageView biliIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.bili_icon_img, rootView);
      if (biliIconImg == null) {
        break missingId;
      }

      id = R.id.bili_icon_indicator_layout;
      FrameLayout biliIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bili_icon_indicator_layout, rootView);
      if (biliIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.dividing_line, rootView);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.douyin_icon_img;
      ImageView douyinIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.douyin_icon_img, rootView);
      if (douyinIconImg == null) {
        break missingId;
      }

      id = R.id.douyin_icon_indicator_layout;
      FrameLayout douyinIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.douyin_icon_indicator_layout, rootView);
      if (douyinIconIndicatorLayout == null) {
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

      id = R.id.list;
      ListView list = (ListView) DeviceUtils.findViewByIdRecursive(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. No ID is recorded, and this step
      // cannot take the missing-view path, but a root that is not a RelativeLayout fails here with
      // ClassCastException.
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

      id = R.id.sspai_icon_img;
      ImageView sspaiIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.sspai_icon_img, rootView);
      if (sspaiIconImg == null) {
        break missingId;
      }

      id = R.id.sspai_icon_indicator_layout;
      FrameLayout sspaiIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.sspai_icon_indicator_layout, rootView);
      if (sspaiIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weibi_icon_indicator_layout;
      FrameLayout weibiIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.weibi_icon_indicator_layout, rootView);
      if (weibiIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.weibo_icon_img;
      ImageView weiboIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.weibo_icon_img, rootView);
      if (weiboIconImg == null) {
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

      id = R.id.zhihu_icon_img;
      ImageView zhihuIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.zhihu_icon_img, rootView);
      if (zhihuIconImg == null) {
        break missingId;
      }

      id = R.id.zhihu_icon_indicator_layout;
      FrameLayout zhihuIconIndicatorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.zhihu_icon_indicator_layout, rootView);
      if (zhihuIconIndicatorLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object already held in
      // parentLayout.
      return new AppwidgetNewsCardAllInOneHotBinding((RelativeLayout) rootView, actionLayout,
          baiduIconImg, baiduIconIndicatorLayout, bgLayout, biliIconImg, biliIconIndicatorLayout,
          dividingLine, douyinIconImg, douyinIconIndicatorLayout, emptyLayout, emptyTv, list,
          parentLayout, refreshDataBtn, square, sspaiIconImg, sspaiIconIndicatorLayout, titleTv,
          weibiIconIndicatorLayout, weiboIconImg, wgtTopLayout, wgtViewLayout, zhihuIconImg,
          zhihuIconIndicatorLayout);
    }
    // Example: if the empty_tv lookup returns null, id still equals R.id.empty_tv at the break.
    // getResourceName then yields that view's full resource name for the message, and the later
    // lookups, such as list and refresh_data_btn, never run.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Reached only if DebugLog.error returns, in which case callers receive null instead of a
    // binding.
    return null;
  }
}
