/*
 * Wraps the dialog_tip_bg_run_widget layout, exposing only its LinearLayout root. inflate creates
 * the tree and bind wraps it, doing no child lookups.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class DialogTipBgRunWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTipBgRunWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBgRunWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBgRunWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches the root
    // when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_tip_bg_run_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogTipBgRunWidgetBinding bind(@NonNull View rootView) {
    // Only the root is checked: null is logged and gives null, and a root that is not a
    // LinearLayout throws at the cast.
    if (rootView != null) {
      return new DialogTipBgRunWidgetBinding((LinearLayout) rootView);
    }
    DebugLog.logError("rootView");
    return null;
  }
}
