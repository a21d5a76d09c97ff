/*
 * Binds the color list picker view, whose layout is inflated straight into a caller-given parent
 * so that the parent itself becomes the binding's root. Only a recycler view is required; without
 * it, bind logs the missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ViewColorListPickerBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  private ViewColorListPickerBinding(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static ViewColorListPickerBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewColorListPickerBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * There is no parentless overload, because the layout is inflated into a container; a null
   * parent is logged and returns null before any inflating.
   */
  public static ViewColorListPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      DebugLog.error("parent");
      return null;
    }
    inflater.inflate(R.layout.view_color_list_picker, parent);
    // Binding the parent makes getRoot return the caller's container.
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
