/*
 * Gives typed access to three required child views of one dialog layout: a RecyclerView, a SideBar
 * and a LinearLayout, each held as a final field beside the LinearLayout root. Both inflate
 * overloads build the view tree from the layout resource and pass the root to bind. bind looks up
 * each child by id under that root and builds the holder only if all three are found. Otherwise it
 * logs the resource name of the id that failed and returns null. Callers can also skip inflate and
 * call bind directly on a tree inflated elsewhere.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogWechatMiniAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout wrapInputAppid;

  /**
   * Reached only from bind after every lookup returned a view, so each field is set to a non-null
   * view.
   */
  private DialogWechatMiniAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
      @NonNull LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only for layout params; attaching
    // happens below through addView, before bind runs, so the root stays in parent even if bind
    // then returns null.
    View root = inflater.inflate(R.layout.dialog_wechat_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatMiniAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the logging code after it. id is
    // updated before each lookup so it names the view that was missing; for example, if
    // recycler_view is found but side_bar is not, the log names side_bar and wrap_input_appid is
    // never looked up.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = (SideBar) DeviceUtils.findViewByIdRecursive(R.id.side_bar, rootView);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.wrap_input_appid;
      LinearLayout wrapInputAppid = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.wrap_input_appid, rootView);
      if (wrapInputAppid == null) {
        break missingId;
      }

      return new DialogWechatMiniAppBinding((LinearLayout) rootView, recyclerView, sideBar,
          wrapInputAppid);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
