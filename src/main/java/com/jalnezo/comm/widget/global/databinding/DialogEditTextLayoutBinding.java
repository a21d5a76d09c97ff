/*
 * Binds the dialog_edit_text_layout layout, a LinearLayout root with one EditText, exposing it as
 * colorCodeEt. inflate creates the tree and defers to bind, which returns null after logging the
 * id's resource name if the EditText is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText colorCodeEt;

  private DialogEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText colorCodeEt) {
    this.rootView = rootView;
    this.colorCodeEt = colorCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the inflated view itself; it joins parent only through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // With one view there is only one possible missing id, so the logged name is always that of
    // color_code_et.
    missingId: {
      id = R.id.color_code_et;
      EditText colorCodeEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colorCodeEt == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogEditTextLayoutBinding((LinearLayout) rootView, colorCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
