/*
 * Binds the notification-option layout: a LinearLayout root holding three TextViews for clearing,
 * entering notifications and the feature title. Both inflate overloads inflate the layout and hand
 * the inflated root to bind. bind looks up each view and fails fast, naming the first view it
 * cannot find.
 */
package com.jalnezo.widget.notification.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class AppwidgetNotificationBoxViewFeatureNotificationOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView clearBtn;

  public final TextView entryNotificationBtn;

  public final TextView featureTitleTv;

  private AppwidgetNotificationBoxViewFeatureNotificationOptionBinding(LinearLayout rootView,
                                                                       TextView clearBtn, TextView entryNotificationBtn, TextView featureTitleTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.entryNotificationBtn = entryNotificationBtn;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNotificationBoxViewFeatureNotificationOptionBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  public static AppwidgetNotificationBoxViewFeatureNotificationOptionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand means bind always gets the layout
    // root rather than the parent; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.appwidget_notification_box_view_feature_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNotificationBoxViewFeatureNotificationOptionBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id =   R.id.clear_btn;
      TextView clearBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clearBtn == null) {
        break missingId;
      }

      id =   R.id.entry_notification_btn;
      TextView entryNotificationBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (entryNotificationBtn == null) {
        break missingId;
      }

      id =   R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AppwidgetNotificationBoxViewFeatureNotificationOptionBinding((LinearLayout) rootView,
          clearBtn, entryNotificationBtn, featureTitleTv);
    }
    // For example, if entry_notification_btn is missing, id still holds
    // R.id.entry_notification_btn, and the exception message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
