/*
 * Binds the chat update-nick feature layout: a LinearLayout root with a title TextView, a TextView
 * for the user's own nick and an inner LinearLayout. inflate creates the views and passes the root
 * to bind, which finds the three children and returns them in a holder, or null after logging when
 * any is missing.
 */
package com.jalnezo.widget.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetFeatureChatUpdateNickBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView myNickTv;

  public final LinearLayout updateNickLayout;

  /**
   * Called only by bind after every child was found, so no field is null.
   */
  private AppwidgetFeatureChatUpdateNickBinding(LinearLayout rootView, TextView featureTitleTv, TextView myNickTv, LinearLayout updateNickLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.myNickTv = myNickTv;
    this.updateNickLayout = updateNickLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetFeatureChatUpdateNickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetFeatureChatUpdateNickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent lends layout params only; the root is attached in the next step on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_feature_chat_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetFeatureChatUpdateNickBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Example: if my_nick_tv is absent, the title lookup succeeds, id becomes my_nick_tv, the
    // break skips update_nick_layout, and the log names my_nick_tv.
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      TextView myNickTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.my_nick_tv, rootView);
      if (myNickTv == null) {
        id = R.id.my_nick_tv;
        break missingId;
      }

      LinearLayout updateNickLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.update_nick_layout, rootView);
      if (updateNickLayout == null) {
        id = R.id.update_nick_layout;
        break missingId;
      }

      return new AppwidgetFeatureChatUpdateNickBinding((LinearLayout) rootView, featureTitleTv, myNickTv, updateNickLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
