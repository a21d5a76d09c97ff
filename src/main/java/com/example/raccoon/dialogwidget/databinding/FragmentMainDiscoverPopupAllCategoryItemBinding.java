/*
 * Binds the fragment_main_discover_popup_all_category_item layout, whose root is itself the only
 * bound view: inflate builds the layout and passes the root to bind, which stores it twice, once
 * as the root and once as tv.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class FragmentMainDiscoverPopupAllCategoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private FragmentMainDiscoverPopupAllCategoryItemBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Nullable
  public static FragmentMainDiscoverPopupAllCategoryItemBinding bind(@NonNull View rootView) {
    // A null root is logged and gives null instead of a binding; no id lookup happens, because the
    // bound view is the root itself.
    if (rootView == null) {
      {
        DebugLog.error("rootView");
        return null;
      }
    }
    TextView tv = (TextView) rootView;

    // rootView and tv are the same TextView, so setting text on tv changes the root, and the
    // root's class must be TextView or the cast throws.
    return new FragmentMainDiscoverPopupAllCategoryItemBinding((TextView) rootView, tv);
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_discover_popup_all_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
