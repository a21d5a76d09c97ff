/*
 * Binds the fragment_main_favorite_item_add_more layout, pairing its FrameLayout root with one
 * LinearLayout found by id. inflate builds the tree, optionally adds it to a parent and returns
 * what bind gives back. When the LinearLayout is absent, bind logs that id's resource name and
 * returns null.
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

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class FragmentMainFavoriteItemAddMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wrapMore;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFavoriteItemAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root's layout attributes get no parent to build
    // LayoutParams from and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  private FragmentMainFavoriteItemAddMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wrapMore) {
    this.rootView = rootView;
    this.wrapMore = wrapMore;
  }

  @Nullable
  public static FragmentMainFavoriteItemAddMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error report.
    int id;
    missingId: {
      id = R.id.wrap_more;
      LinearLayout wrapMore = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a root of another class
      // throws here rather than being logged.
      return new FragmentMainFavoriteItemAddMoreBinding((FrameLayout) rootView, wrapMore);
    }
    DebugLog.error("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static FragmentMainFavoriteItemAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_favorite_item_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
