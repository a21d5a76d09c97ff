/*
 * Connects the title row layout to code by inflating the layout or taking an already inflated
 * root, then looking up the section text view by id and wrapping both in a holder with final
 * fields. Both inflate overloads end in bind, which is the only place the holder is built. When
 * the view is absent, bind returns null rather than throwing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemMultipleAppListLayoutTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView section;

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  public static ItemMultipleAppListLayoutTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ItemMultipleAppListLayoutTitleBinding(RelativeLayout rootView,
      TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  public static ItemMultipleAppListLayoutTitleBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.section;
      TextView section = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (section == null) {
        break missingId;
      }

      return new ItemMultipleAppListLayoutTitleBinding((RelativeLayout) rootView, section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ItemMultipleAppListLayoutTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_app_list_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
