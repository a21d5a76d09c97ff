/*
 * Binds the dialog_pick_shortcut layout, a LinearLayout root holding a RecyclerView exposed as
 * recyclerView. inflate builds the tree and passes it to bind, which returns the binding when the
 * RecyclerView is found. Otherwise it logs the resource name of recycler_view and returns null.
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

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogPickShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPickShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs to cast to
    // LinearLayout; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_pick_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickShortcutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The result is cast to RecyclerView, so a view with this id of another class throws
      // ClassCastException rather than being reported missing.
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogPickShortcutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
