/*
 * Binds the fragment_main_discover_item_title layout, a LinearLayout root with a background box,
 * an indicator view and a title. inflate inflates it and calls bind, which finds the three
 * children by id in order. bind returns null after logging the first missing id's name.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class FragmentMainDiscoverItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgBox;

  /**
   * Held as a plain View, so bind casts nothing here and any widget type under indicator is
   * accepted.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  private FragmentMainDiscoverItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgBox, @NonNull View indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgBox = bgBox;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragmentMainDiscoverItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentMainDiscoverItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_discover_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainDiscoverItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_box;
      LinearLayout bgBox = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgBox == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      // Checked last; if bg_box and indicator exist but title does not, the log names title.
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, and it runs
      // only after all three lookups succeed.
      return new FragmentMainDiscoverItemTitleBinding((LinearLayout) rootView, bgBox, indicator,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
