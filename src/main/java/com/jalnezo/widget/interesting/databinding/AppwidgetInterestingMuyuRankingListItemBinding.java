/*
 * Wraps a single row layout whose root is a LinearLayout and holds three text views and two image
 * views, plus one more text view named gopngdeTv. The inflate overloads build the row from its
 * layout resource and pass the root to bind, which locates each child by id and stores them
 * through the private constructor. Any missing child makes bind log that id's resource name and
 * return null instead of a holder.
 */
package com.jalnezo.widget.interesting.databinding;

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

public final class AppwidgetInterestingMuyuRankingListItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the row's top element must be one.
   */
  private final LinearLayout rootView;

  public final TextView curTv;

  public final TextView gopngdeTv;

  public final ImageView headImg;

  public final TextView nick;

  public final ImageView numImg;

  public final TextView numTv;

  private AppwidgetInterestingMuyuRankingListItemBinding(LinearLayout rootView, TextView curTv, TextView gopngdeTv, ImageView headImg, TextView nick, ImageView numImg, TextView numTv) {
    this.rootView = rootView;
    this.curTv = curTv;
    this.gopngdeTv = gopngdeTv;
    this.headImg = headImg;
    this.nick = nick;
    this.numImg = numImg;
    this.numTv = numTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingMuyuRankingListItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Callers inflating into a list container can pass that container as parent with attachToParent
   * false to let the inflater use it without adding the row.
   */
  public static AppwidgetInterestingMuyuRankingListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true the row is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_muyu_ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingMuyuRankingListItemBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break from this block bypasses the return and reaches the error log; for example, with
    // only num_img absent, the four views before it are found and num_tv is never searched.
    missingId: {
      TextView curTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_tv, rootView);
      if (curTv == null) {
        id = R.id.cur_tv;
        break missingId;
      }

      TextView gopngdeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.gopngde_tv, rootView);
      if (gopngdeTv == null) {
        id = R.id.gopngde_tv;
        break missingId;
      }

      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        id = R.id.head_img;
        break missingId;
      }

      TextView nick = (TextView) DeviceUtils.findViewByIdRecursive(R.id.nick, rootView);
      if (nick == null) {
        id = R.id.nick;
        break missingId;
      }

      ImageView numImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.num_img, rootView);
      if (numImg == null) {
        id = R.id.num_img;
        break missingId;
      }

      // Found last, so its absence is reported only when all five earlier children are present.
      TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_tv, rootView);
      if (numTv == null) {
        id = R.id.num_tv;
        break missingId;
      }

      // The six arguments follow the constructor's parameter order, which mixes TextView and
      // ImageView, so a misordered call would not compile.
      return new AppwidgetInterestingMuyuRankingListItemBinding((LinearLayout) rootView, curTv, gopngdeTv, headImg, nick, numImg, numTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
