/*
 * Binds a dialog layout that has two EditText fields, pre_edit and suf_edit, under a FrameLayout
 * root built from the tip-1 add-question layout resource. inflate creates the tree, attaches it to
 * a parent only when requested and passes it to bind. bind looks the fields up in that order and
 * returns an instance only when both exist; otherwise it logs the missing id's resource name and
 * returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout before constructing, so a root of a different
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  private AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding(
      @NonNull FrameLayout rootView, @NonNull EditText preEdit, @NonNull EditText sufEdit) {
    this.rootView = rootView;
    this.preEdit = preEdit;
    this.sufEdit = sufEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a supplied parent only provides layout params; attaching happens in
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each search. If suf_edit is missing after pre_edit was found, suf_edit is
    // the id that gets logged.
    missingId: {
      id = R.id.pre_edit;
      EditText preEdit = DeviceUtils.findViewByIdRecursive(R.id.pre_edit, rootView);
      if (preEdit == null) {
        break missingId;
      }

      id = R.id.suf_edit;
      EditText sufEdit = DeviceUtils.findViewByIdRecursive(R.id.suf_edit, rootView);
      if (sufEdit == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding((FrameLayout) rootView,
          preEdit, sufEdit);
    }
    // Reached only through a break; logs the missing id's full resource name and returns null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
