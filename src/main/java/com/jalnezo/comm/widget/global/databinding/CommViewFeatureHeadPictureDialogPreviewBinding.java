/*
 * Holds the single ImageView of the head picture preview layout under a FrameLayout root. inflate
 * builds the tree and calls bind, which returns a binding only when the img view is found and null
 * otherwise.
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

public final class CommViewFeatureHeadPictureDialogPreviewBinding implements ViewBinding {
  /**
   * Unlike the other feature bindings, the root is cast to FrameLayout, not LinearLayout.
   */
  private final FrameLayout rootView;

  public final ImageView img;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureHeadPictureDialogPreviewBinding(FrameLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  public static CommViewFeatureHeadPictureDialogPreviewBinding bind(View rootView) {
    int id;
    // With only one lookup, a break here always means img was missing, and id is R.id.img for the
    // log.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (img == null) {
        break missingId;
      }

      return new CommViewFeatureHeadPictureDialogPreviewBinding((FrameLayout) rootView, img);
    }
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureHeadPictureDialogPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false, as the one-argument inflate passes, skips addView
    // entirely.
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
