/*
 * Wraps the dialog_pick_bluetooth_item layout, whose root is itself a TextView, so no child lookup
 * is needed. bind casts the root once and stores it both as rootView and as nameTv, so the two
 * fields refer to the same view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;

public final class DialogPickBluetoothItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTv;

  private DialogPickBluetoothItemBinding(@NonNull TextView rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_bluetooth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickBluetoothItemBinding bind(@NonNull View rootView) {
    // The only failure checked is a null root; a root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      DebugLog.error("rootView");
      return null;
    }

    TextView textView = (TextView) rootView;
    return new DialogPickBluetoothItemBinding((TextView) rootView, textView);
  }
}
