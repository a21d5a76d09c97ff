/*
 * Binds the fragment_main_discover_tab_item layout: inflate builds the view tree and hands its
 * root to bind, which looks up the single TextView by id. bind returns a binding holding that
 * TextView and the LinearLayout root, or logs the missing id's resource name and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class FragmentMainDiscoverTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private FragmentMainDiscoverTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Nullable
  public static FragmentMainDiscoverTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error report.
    int id;
    missingId: {
      id = R.id.tv;
      // Casting null succeeds, so the check below, not the cast, catches a missing view; a view of
      // another class under this id throws ClassCastException instead of being logged.
      TextView tv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tv == null) {
        break missingId;
      }

      return new FragmentMainDiscoverTabItemBinding((LinearLayout) rootView, tv);
    }
    DebugLog.error("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static FragmentMainDiscoverTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_discover_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
