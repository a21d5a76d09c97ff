/*
 * Binds the comm_view_feature_text_content layout, whose LinearLayout root holds two TextViews
 * reached by ID. inflate builds the tree, attaches it to a parent if asked, then delegates to
 * bind. bind returns a holder only when both IDs resolve; otherwise it logs the missing ID's
 * resource name and returns null.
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

public final class CommViewFeatureTextContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView titleTv;

  private CommViewFeatureTextContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textContent, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureTextContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // text_content is checked before title_tv, so when both are absent the log names text_content
    // and title_tv is never searched.
    missingId: {
      id = R.id.text_content;
      TextView textContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommViewFeatureTextContentBinding((LinearLayout) rootView, textContent, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
