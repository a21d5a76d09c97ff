/*
 * Binds the dialog_pick_bluetooth layout, whose root is a ScrollView holding a LinearLayout
 * exposed as layout. inflate creates the tree and hands it to bind, which returns a binding when
 * the LinearLayout is found. Otherwise it logs its id's resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogPickBluetoothBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layout;

  private DialogPickBluetoothBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the value passed to bind is the inflated ScrollView, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_pick_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (layout == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root class makes this cast throw
      // ClassCastException.
      return new DialogPickBluetoothBinding((ScrollView) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
