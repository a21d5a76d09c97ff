/*
 * Binds activity_search_hot_item, whose single TextView is the layout root. bind stores that one
 * object twice, as rootView and as tv, so changes made through either reference affect the same
 * view.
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

public final class ActivitySearchHotItemBinding implements ViewBinding {
  @Nullable
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ActivitySearchHotItemBinding(@Nullable TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * parent is used only to build layout params during inflation; the root is attached to it
   * afterwards, and only if attachToParent is true.
   */
  @NonNull
  public static ActivitySearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Does not search for children. It returns null after logging rootView when given null, and
   * throws ClassCastException when the root is not a TextView.
   */
  @Nullable
  public static ActivitySearchHotItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DebugLog.error("rootView");
      return null;
    }

    TextView tv = (TextView) rootView;

    return new ActivitySearchHotItemBinding((TextView) rootView, tv);
  }
}
