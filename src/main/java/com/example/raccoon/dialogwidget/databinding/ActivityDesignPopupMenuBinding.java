/*
 * Binds the design screen's popup menu layout to typed references for its buttons, tail image and
 * ConstraintLayout root. inflate creates the tree from the layout resource, optionally adds it to
 * a parent, and passes it to bind. bind looks up each required child by ID and returns null after
 * logging the first one that is absent. The root is exposed both through getRoot and as
 * parentLayout.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityDesignPopupMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button exportImage;

  public final Button exportImageSplit;

  /**
   * The same object as rootView, set from the root cast in bind rather than found by a lookup.
   */
  public final ConstraintLayout parentLayout;

  public final Button rest;

  public final Button showWallpaper;

  public final Button showWallpaperSplit;

  public final ImageView tail;

  private ActivityDesignPopupMenuBinding(ConstraintLayout rootView,
      Button exportImage, Button exportImageSplit,
      ConstraintLayout parentLayout, Button rest, Button showWallpaper,
      Button showWallpaperSplit, ImageView tail) {
    this.rootView = rootView;
    this.exportImage = exportImage;
    this.exportImageSplit = exportImageSplit;
    this.parentLayout = parentLayout;
    this.rest = rest;
    this.showWallpaper = showWallpaper;
    this.showWallpaperSplit = showWallpaperSplit;
    this.tail = tail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDesignPopupMenuBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  public static ActivityDesignPopupMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, with the add done below when
    // requested. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_design_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDesignPopupMenuBinding bind(View rootView) {
    int id;
    // id is updated before each required lookup so a break reports the first missing view. A
    // result of null may still follow an attach done by inflate.
    missingId: {
      id = R.id.export_image;
      Button exportImage = DeviceUtils.findViewByIdRecursive(R.id.export_image, rootView);
      if (exportImage == null) {
        break missingId;
      }

      id = R.id.export_image_split;
      Button exportImageSplit = DeviceUtils.findViewByIdRecursive(R.id.export_image_split, rootView);
      if (exportImageSplit == null) {
        break missingId;
      }

      // No lookup or id update is needed because this is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any remaining view is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rest;
      Button rest = DeviceUtils.findViewByIdRecursive(R.id.rest, rootView);
      if (rest == null) {
        break missingId;
      }

      id = R.id.show_wallpaper;
      Button showWallpaper = DeviceUtils.findViewByIdRecursive(R.id.show_wallpaper, rootView);
      if (showWallpaper == null) {
        break missingId;
      }

      id = R.id.show_wallpaper_split;
      Button showWallpaperSplit = DeviceUtils.findViewByIdRecursive(R.id.show_wallpaper_split, rootView);
      if (showWallpaperSplit == null) {
        break missingId;
      }

      id = R.id.tail;
      ImageView tail = DeviceUtils.findViewByIdRecursive(R.id.tail, rootView);
      if (tail == null) {
        break missingId;
      }

      return new ActivityDesignPopupMenuBinding((ConstraintLayout) rootView, exportImage,
          exportImageSplit, parentLayout, rest, showWallpaper, showWallpaperSplit, tail);
    }
    // Reached only by a break; the resource name of the stored ID makes the log readable.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
