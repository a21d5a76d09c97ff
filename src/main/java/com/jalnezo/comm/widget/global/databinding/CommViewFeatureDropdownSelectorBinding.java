/*
 * Holds the three views of the dropdown selector layout, an arrow ImageView and two TextViews for
 * the title and the chosen value, together with their LinearLayout root. inflate builds the tree
 * and delegates to bind, which returns a full binding, or null when any view is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureDropdownSelectorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView dropdownArrow;

  public final TextView featureTitleTv;

  public final TextView selectedValueTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the result has no parent and may be null.
   */
  public static CommViewFeatureDropdownSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureDropdownSelectorBinding(LinearLayout rootView, ImageView dropdownArrow,
      TextView featureTitleTv, TextView selectedValueTv) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.featureTitleTv = featureTitleTv;
    this.selectedValueTv = selectedValueTv;
  }

  public static CommViewFeatureDropdownSelectorBinding bind(View rootView) {
    int id;
    // Views are checked in the order dropdown_arrow, feature_title_tv, selected_value_tv. A null
    // result breaks out with id holding that view's id, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.selected_value_tv;
      TextView selectedValueTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (selectedValueTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new CommViewFeatureDropdownSelectorBinding((LinearLayout) rootView, dropdownArrow,
          featureTitleTv, selectedValueTv);
    }
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureDropdownSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_dropdown_selector, parent, false);
    // Added only after inflation, since inflate was told not to attach; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
