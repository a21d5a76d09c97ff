/*
 * Wraps the fragment_bind_phone_dialog layout: a FrameLayout root and ten named child views kept
 * as final public fields set once by the private constructor. The children are three EditTexts,
 * two LinearLayouts, two ImageViews and three TextViews. inflate builds the tree and hands the
 * root to bind, which looks up the children in a fixed order and builds the holder only when all
 * are present. The first missing child stops the search, its resource name is logged and null is
 * returned.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class FragmentBindPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * area_tv is bound as an EditText, so the layout must declare it as one or the cast in bind
   * throws.
   */
  @NonNull
  public final EditText areaTv;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final ImageView clearPhoneBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView title;

  private FragmentBindPhoneDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText areaTv,
      @NonNull TextView bindBtn, @NonNull ImageView clearPhoneBtn, @NonNull ImageView closeBtn,
      @NonNull EditText codeEt, @NonNull LinearLayout codeLayout, @NonNull TextView getCodeBtn,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.bindBtn = bindBtn;
    this.clearPhoneBtn = clearPhoneBtn;
    this.closeBtn = closeBtn;
    this.codeEt = codeEt;
    this.codeLayout = codeLayout;
    this.getCodeBtn = getCodeBtn;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent.
    // The attach below follows only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentBindPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing one. If area_tv
    // through code_layout are found but get_code_btn is missing, the log names get_code_btn, and
    // phone_et, phone_layout and title are not looked up.
    missingId: {
      id = R.id.area_tv;
      EditText areaTv = (EditText) DeviceUtils.findViewByIdRecursive(R.id.area_tv, rootView);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      TextView bindBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.bind_btn, rootView);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.clear_phone_btn;
      ImageView clearPhoneBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.clear_phone_btn, rootView);
      if (clearPhoneBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_btn, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.code_et, rootView);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.code_layout, rootView);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TextView getCodeBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.get_code_btn, rootView);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.phone_et, rootView);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.phone_layout, rootView);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other type throws
      // here.
      return new FragmentBindPhoneDialogBinding((FrameLayout) rootView, areaTv, bindBtn,
          clearPhoneBtn, closeBtn, codeEt, codeLayout, getCodeBtn, phoneEt, phoneLayout, title);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
