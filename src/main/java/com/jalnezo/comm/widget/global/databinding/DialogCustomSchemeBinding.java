/*
 * Binds the dialog_custom_scheme layout: a LinearLayout root holding a RecyclerView, a SideBar, a
 * title TextView and a LinearLayout. inflate builds the view tree and hands it to bind, which
 * resolves each child by id in order and returns a binding only when all four exist. Otherwise it
 * logs the first missing id's resource name and returns null.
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

public final class DialogCustomSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wrapInputAppid;

  private DialogCustomSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar, @NonNull TextView tvTitle,
      @NonNull LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tvTitle = tvTitle;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params;
    // attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSchemeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before testing, so on a break id still holds the view that failed.
    // For example, a missing side_bar logs its name even though recycler_view was found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wrap_input_appid;
      // Each lookup result is cast to its field type, so a view with a matching id but another
      // class throws ClassCastException instead of being reported as missing.
      LinearLayout wrapInputAppid = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapInputAppid == null) {
        break missingId;
      }

      return new DialogCustomSchemeBinding((LinearLayout) rootView, recyclerView, sideBar, tvTitle,
          wrapInputAppid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
