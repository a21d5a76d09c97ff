/*
 * Binds the fragment_main_discover_next_group layout, a FrameLayout root with one required child,
 * wrapMore, found by bind; inflate builds the view tree and defers to bind, which logs the child's
 * resource name and returns null when it is missing.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class FragmentMainDiscoverNextGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wrapMore;

  private FragmentMainDiscoverNextGroupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wrapMore) {
    this.rootView = rootView;
    this.wrapMore = wrapMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragmentMainDiscoverNextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentMainDiscoverNextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the FrameLayout root itself, which is what
    // bind expects; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.fragment_main_discover_next_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainDiscoverNextGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a failed bind can only ever log wrap_more.
      id = R.id.wrap_more;
      LinearLayout wrapMore = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapMore == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after wrap_more was found.
      return new FragmentMainDiscoverNextGroupBinding((FrameLayout) rootView, wrapMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
