/*
 * Binds the preview item layout, a frame root holding one image view, reached either by inflating
 * the layout or by passing an existing root to bind. Inflation always goes through bind, so a
 * layout without the img id yields a logged error and a null result instead of a holder.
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

public final class ItemPreviewViewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView img;

  public static ItemPreviewViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ItemPreviewViewLayoutBinding(FrameLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  public static ItemPreviewViewLayoutBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (img == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after the lookup has succeeded.
      return new ItemPreviewViewLayoutBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ItemPreviewViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
