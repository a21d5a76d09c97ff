/*
 * Binds the comm_start_intent layout, whose root is a LinearLayout, to typed fields for a title
 * TextView and a FrameLayout. The inflate overloads build the view tree and hand its root to bind.
 * bind finds each required child by ID through DeviceUtils.findViewByIdRecursive and creates the
 * binding only when both children are found. Otherwise it logs the missing ID's resource name and
 * returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommStartIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout layout;

  private CommStartIntentBinding(@NonNull LinearLayout rootView, @NonNull TextView featureTitleTv,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommStartIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommStartIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached; the parent only supplies its layout params. It
    // is added to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_start_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommStartIntentBinding bind(@NonNull View rootView) {
    // The single id variable is reassigned before each lookup, so a failure branch can turn the ID
    // that was not found into its resource name for the log.
    int id;

    id = R.id.feature_title_tv;
    TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
    // A missing title ends binding right away: the resource name of the ID is logged, null is
    // returned, and the FrameLayout is never searched for.
    if (featureTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);

      DebugLog.logError("Missing required view with ID: ".concat(missingId));

      return null;
    }
    id = R.id.layout;
    FrameLayout layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
    // The same logging-and-null path covers a missing FrameLayout, so a non-null binding always
    // holds both children.
    if (layout == null) {
      String missingId = rootView.getResources().getResourceName(id);

      DebugLog.logError("Missing required view with ID: ".concat(missingId));

      return null;
    }

    // The root is cast to LinearLayout here, which requires the layout file's top element to be
    // one.
    return new CommStartIntentBinding((LinearLayout) rootView, featureTitleTv, layout);
  }
}
