package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Binds the GIF preview layout, whose only required child is gifImg of type GifImageView.
 */
public final class AppwidgetPictureGifPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GifImageView gifImg;

  private AppwidgetPictureGifPreviewBinding(LinearLayout rootView,
      GifImageView gifImg) {
    this.rootView = rootView;
    this.gifImg = gifImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureGifPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureGifPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so a non-null parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.appwidget_picture_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureGifPreviewBinding bind(View rootView) {
    // With a single lookup, a missing view is always logged as gif_img.
    int id;
    missingId: {
      id = R.id.gif_img;
      GifImageView gifImg = (GifImageView) DeviceUtils.findViewByIdRecursive(R.id.gif_img, rootView);
      if (gifImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AppwidgetPictureGifPreviewBinding((LinearLayout) rootView, gifImg);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
