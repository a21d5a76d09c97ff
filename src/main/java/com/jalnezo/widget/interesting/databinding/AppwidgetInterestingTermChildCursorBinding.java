/*
 * Gives typed access to the cursor text view of the appwidget_interesting_term_child_cursor
 * layout, and to the root FrameLayout that also serves as its parent layout. inflate inflates the
 * layout and passes its root to bind. bind looks up the text view, reuses the root for parent
 * layout, and builds the instance; if the text view is missing, it logs the id and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingTermChildCursorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cmdCursorTv;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetInterestingTermChildCursorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cmdCursorTv, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.cmdCursorTv = cmdCursorTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment follows below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_term_child_cursor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingTermChildCursorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cmd_cursor_tv;
      TextView cmdCursorTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_cursor_tv, rootView);
      if (cmdCursorTv == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id keeps R.id.cmd_cursor_tv. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetInterestingTermChildCursorBinding((FrameLayout) rootView, cmdCursorTv,
          parentLayout);
    }
    // Reached only when cmd_cursor_tv is not found, so the log always names that id, and null
    // returns through bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
