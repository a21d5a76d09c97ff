/*
 * Binds the comm_view_feature_bg_picture_more_bottomsheet layout, a LinearLayout root with an
 * ImageView, an androidx RecyclerView and a TextView. inflate creates and optionally attaches the
 * tree, then hands the root to bind. bind checks close, recycler_view and title in that order and
 * builds the object only when all three exist. Otherwise it logs the missing id's resource name
 * and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgPictureMoreBottomsheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView close;

  /**
   * The view under recycler_view must be an androidx RecyclerView or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  public final RecyclerView recyclerView;

  public final TextView title;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: a null parent and attachToParent false.
   */
  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgPictureMoreBottomsheetBinding(LinearLayout rootView, ImageView close,
      RecyclerView recyclerView, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public static CommViewFeatureBgPictureMoreBottomsheetBinding bind(View view) {
    int id;
    // The first missing id wins the log. For example, if close and title are both absent, only
    // close is reported, because the block exits before title is tried.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close, view);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, view);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a LinearLayout.
      return new CommViewFeatureBgPictureMoreBottomsheetBinding((LinearLayout) view, close,
          recyclerView, title);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgPictureMoreBottomsheetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call even when attachToParent is true, so the parent only
    // shapes layout params and addView performs the attach.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers must null-check, since a failed bind returns null.
    return bind(root);
  }
}
