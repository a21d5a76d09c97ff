/*
 * Binds the hot word manage fragment layout to typed fields: a Toolbar, a RecyclerView and two
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind, which looks up the
 * four views by id in field order. The private constructor runs only when every lookup returns a
 * view; the first missing one goes to the failure report instead.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingFragmentHotWordManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInfoTv;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private AppwidgetInterestingFragmentHotWordManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInfoTv, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailInfoTv = detailInfoTv;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; attaching happens below, so bind sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that was not found, and the message
    // below names it.
    missingId: {
      id = R.id.detail_info_tv;
      TextView detailInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (detailInfoTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This layout keeps no separate parentLayout field; the root is reachable only through
      // getRoot.
      return new AppwidgetInterestingFragmentHotWordManageBinding((LinearLayout) rootView,
          detailInfoTv, emptyView, recyclerView, toolbar);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
