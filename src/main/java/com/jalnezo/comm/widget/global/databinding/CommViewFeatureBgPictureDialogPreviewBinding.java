/*
 * Binds the single-ImageView comm_view_feature_bg_picture_dialog_preview layout to a FrameLayout
 * root. inflate builds the tree and calls bind, which returns an instance when img is found and
 * otherwise logs the missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgPictureDialogPreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView img;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is left detached.
   */
  public static CommViewFeatureBgPictureDialogPreviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgPictureDialogPreviewBinding(FrameLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  public static CommViewFeatureBgPictureDialogPreviewBinding bind(View view) {
    int id;
    // With a single lookup, id can only be R.id.img on the failure path.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img, view);
      if (img == null) {
        break missingId;
      }

      // Requires the bound view to be a FrameLayout; any other root throws ClassCastException.
      return new CommViewFeatureBgPictureDialogPreviewBinding((FrameLayout) view, img);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgPictureDialogPreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. A null parent is only safe
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
