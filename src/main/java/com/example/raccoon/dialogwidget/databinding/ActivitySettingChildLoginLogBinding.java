/*
 * Binds the login-log layout, whose root is a `ScrollView`, to its single required child.
 * `inflate` builds the tree from `R.layout.activity_setting_child_login_log` and `bind` looks up
 * `content_layout`, constructing the binding only when it is found. A missing `content_layout` is
 * logged by resource name and `bind` then returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivitySettingChildLoginLogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Never null in a constructed binding, since `bind` checks the lookup before calling the
   * constructor.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ActivitySettingChildLoginLogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChildLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChildLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that `bind` expects,
    // while `parent` still supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting_child_login_log, parent, false);
    // A null `parent` with `attachToParent` true fails at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChildLoginLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must really be a `ScrollView`; any other root type throws a `ClassCastException`
      // here.
      return new ActivitySettingChildLoginLogBinding((ScrollView) rootView, contentLayout);
    }
    // Here `id` can only be `content_layout`, because that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
