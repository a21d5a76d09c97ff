/*
 * Binds the appwidget_picture_gif_image layout to typed fields for its background, click frame and
 * widget layouts. inflate builds the tree and bind looks up four views by id, taking the root
 * itself as parentLayout. A missing view ends the lookups early: bind logs that id's resource name
 * and returns null, so the constructor runs only once every view has been found.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureGifImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout clickLayout;

  /**
   * Same instance as rootView; bind assigns it from the cast root.
   */
  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetPictureGifImageBinding(RelativeLayout rootView,
      FrameLayout bgLayout, FrameLayout clickLayout,
      RelativeLayout parentLayout, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickLayout = clickLayout;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureGifImageBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the returned root outside any hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureGifImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below is the only attach step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_gif_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureGifImageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so if wgt_view_layout alone is absent, the three
      // frames already found are dropped and the log names wgt_view_layout.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so no id is recorded; a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureGifImageBinding((RelativeLayout) rootView, bgLayout, clickLayout,
          parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Runs only after a break, with id naming the first view whose lookup returned null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
