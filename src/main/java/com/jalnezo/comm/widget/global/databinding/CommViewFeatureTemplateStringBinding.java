/*
 * Binds the comm_view_feature_template_string layout to typed references: a LinearLayout root with
 * a title TextView and a text_content TextView. Inflating passes the root to bind. bind looks up
 * both children and builds the holder only when both are present.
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

public final class CommViewFeatureTemplateStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView textContent;

  private CommViewFeatureTemplateStringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_template_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateStringBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a missing text_content leaves id as R.id.text_content for
    // the log below.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once both children are found.
      return new CommViewFeatureTemplateStringBinding((LinearLayout) rootView, featureTitleTv,
          textContent);
    }
    // Logs the missing ID and returns null, so callers must check for it.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
