/*
 * Binds a layout with a LinearLayout root that pairs a RecyclerView with several text views,
 * including two named as buttons and one named for an empty list. inflate creates the view tree
 * from the layout resource and hands it to bind, which finds each of the seven children by id and
 * passes them to the private constructor. If any child is missing, bind logs its resource name and
 * returns null, so callers must null-check the holder before using the list or the texts.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingMuyuRankingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateDetail;

  public final TextView detail;

  /**
   * Typed as TextView, so the layout may use a Button here too, since Button is a TextView
   * subclass.
   */
  public final TextView donateBtn;

  public final TextView emptyListTv;

  public final TextView provinceRankingBtn;

  /**
   * The androidx RecyclerView type is required: a platform ListView or any other view under this
   * id would make the cast in bind throw.
   */
  public final RecyclerView recyclerView;

  public final TextView title;

  private AppwidgetInterestingMuyuRankingBinding(LinearLayout rootView, TextView dateDetail, TextView detail, TextView donateBtn, TextView emptyListTv, TextView provinceRankingBtn, RecyclerView recyclerView, TextView title) {
    this.rootView = rootView;
    this.dateDetail = dateDetail;
    this.detail = detail;
    this.donateBtn = donateBtn;
    this.emptyListTv = emptyListTv;
    this.provinceRankingBtn = provinceRankingBtn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingMuyuRankingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is inflated on its own with no container layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingMuyuRankingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with attachToParent true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_muyu_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingMuyuRankingBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup sets id and breaks here, skipping the constructor; for example, if
    // recycler_view is absent, the five text views before it are found and nothing after it is
    // searched.
    missingId: {
      TextView dateDetail = (TextView) DeviceUtils.findViewByIdRecursive(R.id.date_detail, rootView);
      if (dateDetail == null) {
        id = R.id.date_detail;
        break missingId;
      }

      TextView detail = (TextView) DeviceUtils.findViewByIdRecursive(R.id.detail, rootView);
      if (detail == null) {
        id = R.id.detail;
        break missingId;
      }

      TextView donateBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.donate_btn, rootView);
      if (donateBtn == null) {
        id = R.id.donate_btn;
        break missingId;
      }

      // Required like the others, so a layout variant without this text makes bind return null
      // even if the list itself is present.
      TextView emptyListTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.empty_list_tv, rootView);
      if (emptyListTv == null) {
        id = R.id.empty_list_tv;
        break missingId;
      }

      TextView provinceRankingBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.province_ranking_btn, rootView);
      if (provinceRankingBtn == null) {
        id = R.id.province_ranking_btn;
        break missingId;
      }

      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All seven lookups have succeeded here; the root must be a LinearLayout or this cast
      // throws.
      return new AppwidgetInterestingMuyuRankingBinding((LinearLayout) rootView, dateDetail, detail, donateBtn, emptyListTv, provinceRankingBtn, recyclerView, title);
    }
    // getResourceName gives the id's resource name for the log line.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
