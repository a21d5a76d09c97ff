/*
 * Holds typed references to the three views of the appwidget_tool_chip_left_preview layout:
 * background image, content text and head image. inflate builds the layout detached, adds it to
 * the parent if asked, and passes the root to bind. bind returns null after logging the resource
 * name of the first view it cannot find.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolChipLeftPreviewBinding implements ViewBinding {

  /**
   * The inflated root; unlike the full chip bindings, no parentLayout field repeats it.
   */
  private final RelativeLayout rootView;

  public final ImageView chipBgImg;

  public final TextView contentTv;

  public final ImageView headImg;

  private AppwidgetToolChipLeftPreviewBinding(RelativeLayout rootView, ImageView chipBgImg,
      TextView contentTv, ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetToolChipLeftPreviewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are left without LayoutParams.
    return inflate(inflater, null, false);
  }

  public static AppwidgetToolChipLeftPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_tool_chip_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetToolChipLeftPreviewBinding bind(View rootView) {
    int id;
    // The id assigned before each lookup is the one reported if that lookup returns null.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so another root type throws ClassCastException
      // even after all three views were found.
      return new AppwidgetToolChipLeftPreviewBinding((RelativeLayout) rootView, chipBgImg,
          contentTv, headImg);
    }
    // Converts the missing id to its resource name for the error log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
