/*
 * Binds one fragment layout whose CoordinatorLayout root holds an AppBarLayout, a
 * FloatingActionButton, a TextView, a Toolbar and a WebView, each exposed as a public final field.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, then hands the
 * root to bind. bind resolves the five children by id under the root in a fixed order and stops at
 * the first miss. It builds the holder only when all five are found; on a miss it logs the failed
 * id's resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class FragmentRssWebBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root, so the layout's top element must be
   * a CoordinatorLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentRssWebBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRssWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRssWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView below is
    // called on it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_rss_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRssWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_bar, fab, title_tv, toolbar, web_view, and id tracks the one in
    // progress. For example, if app_bar and fab are found but title_tv returns null, the break
    // leaves id at R.id.title_tv and the log below reports that name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) DeviceUtils.findViewByIdRecursive(R.id.app_bar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) DeviceUtils.findViewByIdRecursive(R.id.fab, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) DeviceUtils.findViewByIdRecursive(R.id.web_view, rootView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentRssWebBinding((CoordinatorLayout) rootView, appBar, fab, titleTv, toolbar,
          webView);
    }
    // getResourceName turns the int id into its full package:type/entry name, which reads more
    // clearly in the log than the raw number.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
