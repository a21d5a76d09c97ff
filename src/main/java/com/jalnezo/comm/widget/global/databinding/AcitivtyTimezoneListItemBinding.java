/*
 * View binding for a list item layout whose root is a LinearLayout holding one required TextView.
 * inflate always inflates the layout detached, adds it to the parent by hand if asked, and then
 * passes the root to bind. bind finds the TextView through a recursive id search and builds the
 * binding, or it logs the missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AcitivtyTimezoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AcitivtyTimezoneListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.tv;
      // id is set before the lookup only so that the log line can name the view that was not
      // found.
      TextView tv = DeviceUtils.findViewByIdRecursive(R.id.tv, view);
      if (tv != null) {
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new AcitivtyTimezoneListItemBinding((LinearLayout) view, tv);
      }
        // This line is reached only when the lookup returned null, because the success path
        // returns inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static AcitivtyTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivty_timezone_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
