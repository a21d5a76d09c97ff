/*
 * Wraps a layout whose root is itself the only ImageView, exposing that one view both as the root
 * and as bgImg. inflate creates the tree and passes its root to bind, which casts it without any
 * child lookup.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class IncludeAppwidgetImgBgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; no id lookup is made for it.
   */
  @NonNull
  public final ImageView bgImg;

  private IncludeAppwidgetImgBgBinding(@NonNull ImageView rootView, @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppwidgetImgBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppwidgetImgBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_appwidget_img_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppwidgetImgBgBinding bind(@NonNull View rootView) {
    // A null root is logged and yields null instead of a binding, so callers of bind or inflate
    // must check the result before use.
    if (rootView == null) {
      DebugLog.error("rootView");
      return null;
    }

      // The root itself is cast to ImageView; a layout with any other top element throws
      // ClassCastException here.
      ImageView bgImg = (ImageView)rootView;

      return new IncludeAppwidgetImgBgBinding((ImageView) rootView, bgImg);
  }
}
