/*
 * Binds the dialog_multiple_app_list layout, a LinearLayout root with a RecyclerView, two
 * TextViews and a SideBar. inflate creates the tree and passes it to bind, which looks the four
 * views up in order and builds the binding when all are found. Otherwise it logs the resource name
 * of the first missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogMultipleAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final TextView cancelAllBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SideBar sideBar;

  private DialogMultipleAppListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appListView, @NonNull TextView cancelAllBtn,
      @NonNull TextView saveBtn, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.cancelAllBtn = cancelAllBtn;
    this.saveBtn = saveBtn;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // LinearLayout; the optional addView then attaches it to parent.
    View root = inflater.inflate(R.layout.dialog_multiple_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleAppListBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Search order is app_list_view, cancel_all_btn, save_btn, side_bar; if save_btn and side_bar
    // are both missing, only save_btn is reported.
    missingId: {
      id = R.id.app_list_view;
      RecyclerView appListView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.cancel_all_btn;
      TextView cancelAllBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (cancelAllBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      // All four locals are non-null here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogMultipleAppListBinding((LinearLayout) rootView, appListView, cancelAllBtn,
          saveBtn, sideBar);
    }
    // The id is turned into a resource name only on this failure path, after a break has left the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
