/*
 * Binds the comm_item_dropdown_option layout, a LinearLayout root with one TextView, so callers
 * can reach the option title as a field. Both inflate overloads end in bind, which returns null
 * after logging when the option_title view is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommItemDropdownOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView optionTitle;

  /**
   * Only bind calls this, and only with a non-null title view.
   */
  private CommItemDropdownOptionBinding(LinearLayout rootView,
      TextView optionTitle) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommItemDropdownOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the explicit addView; the inflater itself
   * never attaches.
   */
  public static CommItemDropdownOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_item_dropdown_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and the found view a TextView, or a cast throws
   * ClassCastException.
   */
  public static CommItemDropdownOptionBinding bind(View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.option_title;
      TextView optionTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (optionTitle == null) {
        break missingId;
      }

      return new CommItemDropdownOptionBinding((LinearLayout) rootView, optionTitle);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // option_title is the only id this method checks, so it is always the one named in the log
    // when binding fails.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
