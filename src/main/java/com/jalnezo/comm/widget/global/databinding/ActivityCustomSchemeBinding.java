/*
 * View binding for a screen whose LinearLayout root holds a RecyclerView, a SideBar, a Toolbar and
 * a LinearLayout wrapping an input. inflate always inflates the layout detached, attaches the root
 * to the parent by hand when requested, and passes it to bind. bind finds the four views one after
 * another through a recursive id search and creates the binding only if every one exists.
 * Otherwise it logs the resource name of the first one missing and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityCustomSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wrapInputAppid;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityCustomSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar, @NonNull Toolbar toolbar,
      @NonNull LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @NonNull
  public static ActivityCustomSchemeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The order matters for the log: id is updated just before each search. For example, a
      // missing toolbar leaves id at R.id.toolbar, the log names it, and wrap_input_appid is not
      // searched.
      RecyclerView recyclerView = DeviceUtils.findViewByIdRecursive(R.id.recycler_view, view);
      if (recyclerView != null) {
        id = R.id.side_bar;
        SideBar sideBar = DeviceUtils.findViewByIdRecursive(R.id.side_bar, view);
        if (sideBar != null) {
          id = R.id.toolbar;
          Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, view);
          if (toolbar != null) {
            id = R.id.wrap_input_appid;
            LinearLayout wrapInputAppid = DeviceUtils.findViewByIdRecursive(R.id.wrap_input_appid, view);
            if (wrapInputAppid != null) {
              // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
              return new ActivityCustomSchemeBinding((LinearLayout) view, recyclerView, sideBar,
                  toolbar, wrapInputAppid);
            }
          }
        }
      }
        // This line is reached only when some lookup returned null, because the success path
        // returns inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityCustomSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_scheme, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
