/*
 * Binds a dialog layout whose FrameLayout root holds two EditText fields, pre_edit and suf_edit.
 * inflate builds the tree from its layout resource, attaches it to the parent only on request and
 * hands it to bind. bind resolves both fields by id, in that order, and builds the object only if
 * both are found; otherwise it logs the missing id's resource name and returns null.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to FrameLayout before the constructor runs, so a root of
   * another view type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  private AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding(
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
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a supplied parent only provides layout params; attaching is
    // left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_10_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // id tracks the current lookup. If pre_edit is absent, suf_edit is never searched for and
    // pre_edit is the id that gets logged.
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

      return new AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding((FrameLayout) rootView,
          preEdit, sufEdit);
    }
    // Reached only by a break; the id's full resource name is logged and the method returns null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
