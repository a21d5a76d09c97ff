/*
 * Binds the comm_view_auto_scaling_grid_layout_04 resource, whose root is cast to GridLayout. The
 * inflate overloads inflate the resource and give its root to bind. bind stores that single view
 * twice, as rootView and as gridLayout, so the two fields always agree.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout04Binding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private CommViewAutoScalingGridLayout04Binding(@NonNull GridLayout rootView,
      @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewAutoScalingGridLayout04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewAutoScalingGridLayout04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes the layout params. The addView
    // that follows attaches the root only on request.
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewAutoScalingGridLayout04Binding bind(@NonNull View rootView) {
    // When the root is null, bind logs the text "rootView" and returns null instead of a binding.
    if (rootView == null) {
      DebugLog.logError("rootView");

      return null;
    }

    // No child lookup takes place; the root is cast directly and must therefore be a GridLayout.
    GridLayout gridLayout = (GridLayout) rootView;

    return new CommViewAutoScalingGridLayout04Binding((GridLayout) rootView, gridLayout);
  }
}
