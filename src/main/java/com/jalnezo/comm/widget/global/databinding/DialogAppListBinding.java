/*
 * Provides typed access to a RecyclerView, an EditText and a SideBar, all under a LinearLayout
 * root. The constructor is private, so instances come only from bind, either directly or through
 * inflate. bind returns null after logging when a required child is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogAppListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView appListView;

  public final EditText searchInput;

  public final SideBar sideBar;

  private DialogAppListBinding(LinearLayout rootView, RecyclerView appListView, EditText searchInput,
      SideBar sideBar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.searchInput = searchInput;
    this.sideBar = sideBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAppListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAppListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the attach step below depends on parent being non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAppListBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, and on a break that value identifies the missing
    // child; for example, it is search_input when app_list_view was found but the EditText was
    // not.
    missingId: {
      id = R.id.app_list_view;
      RecyclerView appListView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogAppListBinding((LinearLayout) rootView, appListView, searchInput, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
