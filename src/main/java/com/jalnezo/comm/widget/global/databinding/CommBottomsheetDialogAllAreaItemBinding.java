/*
 * Binds the comm_bottomsheet_dialog_all_area_item tree, a LinearLayout root with two TextView
 * fields, code and name. inflate creates the tree and passes the root to bind. bind looks up code
 * and then name, and returns a binding only when both exist; otherwise it logs the missing ID and
 * returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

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

@SuppressWarnings("all")
public final class CommBottomsheetDialogAllAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  private CommBottomsheetDialogAllAreaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area_item, parent, false);
    // A non-null parent is needed when attachToParent is true. The one-argument inflate always
    // passes null and false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding bind(@NonNull View rootView) {
    // If code is found but name is not, id becomes R.id.name and the log reports that resource
    // name.
    int id = R.id.code;
    TextView code = (TextView) DeviceUtils.findViewByIdRecursive(R.id.code, rootView);
    if (code != null) {
      id = R.id.name;
      TextView name = (TextView) DeviceUtils.findViewByIdRecursive(R.id.name, rootView);
      if (name != null) {
        // Casting the root to LinearLayout throws ClassCastException for another root type.
        return new CommBottomsheetDialogAllAreaItemBinding((LinearLayout) rootView, code, name);
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
