/*
 * Binds activity_search_history_item, a layout whose root is itself the only bound view. bind
 * casts the given root to TextView and stores it as both rootView and tv, so getRoot() and tv are
 * the same object.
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

public final class ActivitySearchHistoryItemBinding implements ViewBinding {
  @Nullable
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ActivitySearchHistoryItemBinding(@Nullable TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent still shapes the layout params, then adds the root
   * to parent only when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No child lookup happens here. A null root is logged with the message rootView and gives null,
   * and a root that is not a TextView throws ClassCastException at the cast.
   */
  @Nullable
  public static ActivitySearchHistoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DebugLog.error("rootView");
      return null;
    }

    TextView tv = (TextView) rootView;

    return new ActivitySearchHistoryItemBinding((TextView) rootView, tv);
  }
}
