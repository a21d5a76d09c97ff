/*
 * Binds the add dialog's form layout, R.layout.appwidget_check_in_v2_add_dialog, whose root is a
 * LinearLayout holding three EditText fields. inflate creates the layout and hands its root to
 * bind. bind finds emoji_et, sub_title_et and title_et in that order and returns a holder only
 * when all three exist; otherwise it logs the first missing ID and returns null.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInV2AddDialogBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.EditText emojiEt;

  /**
   * Same object as the root: bind casts the root view itself rather than searching for an ID.
   */
  public final android.widget.LinearLayout parentLayout;

  public final android.widget.EditText subTitleEt;

  public final android.widget.EditText titleEt;

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInV2AddDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetCheckInV2AddDialogBinding(android.widget.LinearLayout rootView, android.widget.EditText emojiEt, android.widget.LinearLayout parentLayout, android.widget.EditText subTitleEt, android.widget.EditText titleEt) {
    this.rootView = rootView;
    this.emojiEt = emojiEt;
    this.parentLayout = parentLayout;
    this.subTitleEt = subTitleEt;
    this.titleEt = titleEt;
  }

  public static AppwidgetCheckInV2AddDialogBinding bind(View rootView) {
    int id;
    // id holds the ID being searched, e.g. when sub_title_et is absent the block is left with id
    // equal to R.id.sub_title_et, and that name is logged.
    missingId: {
      id = R.id.emoji_et;
      EditText emojiEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.emoji_et, rootView);
      if (emojiEt == null) {
        break missingId;
      }

      // This cast comes after the emoji_et lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once emoji_et has been found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.sub_title_et;
      EditText subTitleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.sub_title_et, rootView);
      if (subTitleEt == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.title_et, rootView);
      if (titleEt == null) {
        break missingId;
      }

      return new AppwidgetCheckInV2AddDialogBinding((LinearLayout) rootView, emojiEt, parentLayout, subTitleEt, titleEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError(("Missing required view with ID: ").concat(missingId));
    return null;
  }

  public static AppwidgetCheckInV2AddDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_check_in_v2_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
