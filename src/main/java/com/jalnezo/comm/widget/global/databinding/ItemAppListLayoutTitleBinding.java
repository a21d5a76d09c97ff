/*
 * Binds a section header item whose RelativeLayout root must contain a TextView with id section.
 * bind makes a single lookup, so it uses no labeled block. It logs the section id's resource name
 * directly and returns null when that lookup finds nothing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemAppListLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView section;

  private ItemAppListLayoutTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, is done by addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_list_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListLayoutTitleBinding bind(@NonNull View rootView) {
    // The cast checks the type at run time: a view with this id that is not a TextView throws
    // ClassCastException rather than taking the null path.
    TextView section = (TextView) DeviceUtils.findViewByIdRecursive(R.id.section, rootView);
    if (section == null) {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.section)));
      // Returns null instead of throwing, so a caller holding the result must check it before use.
      return null;
    }

    return new ItemAppListLayoutTitleBinding((RelativeLayout) rootView, section);
  }
}
