/*
 * Binds the four required child views of the dialog_custom_color_layout layout, whose root must be
 * a LinearLayout, into public final fields. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and builds the binding only when every one is found. Otherwise it logs
 * the resource name of the first missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogCustomColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final EditText colorCodeEt;

  @NonNull
  public final TextView currentAlphaTv;

  @NonNull
  public final ImageView previewImg;

  private DialogCustomColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar alphaSeekBar, @NonNull EditText colorCodeEt,
      @NonNull TextView currentAlphaTv, @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.colorCodeEt = colorCodeEt;
    this.currentAlphaTv = currentAlphaTv;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from parent without adding the view. The explicit addView below attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_custom_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so if both color_code_et and preview_img are absent, only
    // color_code_et is reached and reported.
    missingId: {
      id = R.id.alpha_seek_bar;
      SeekBar alphaSeekBar = (SeekBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.color_code_et;
      EditText colorCodeEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colorCodeEt == null) {
        break missingId;
      }

      id = R.id.current_alpha_tv;
      TextView currentAlphaTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (currentAlphaTv == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (previewImg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than returning null.
      return new DialogCustomColorLayoutBinding((LinearLayout) rootView, alphaSeekBar, colorCodeEt,
          currentAlphaTv, previewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
