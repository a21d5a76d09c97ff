/*
 * Binds the views of the comm_view_feature_template_text_and_date layout. inflate builds the view
 * tree from that layout, adds it to a parent if asked, and hands it to bind. bind finds four child
 * views by ID and wraps them, with the root, in a holder whose fields never change. Callers reach
 * the children through the public final fields and the root through getRoot. If any child is
 * missing, bind logs the resource name of the first missing ID and returns null instead of a
 * binding.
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

public final class CommViewFeatureTemplateTextAndDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView textContent;

  private CommViewFeatureTemplateTextAndDateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull TextView detailTv,
      @NonNull TextView featureTitleTv, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.detailTv = detailTv;
    this.featureTitleTv = featureTitleTv;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static CommViewFeatureTemplateTextAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateTextAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the add to the next step. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comm_view_feature_template_text_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureTemplateTextAndDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id holding the ID that failed. For example,
    // if click_layout is found but detail_tv is not, the log names detail_tv and the later lookups
    // never run.
    missingId: {
      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.detail_tv, rootView);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CommViewFeatureTemplateTextAndDateBinding((LinearLayout) rootView, clickLayout,
          detailTv, featureTitleTv, textContent);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
