/*
 * Binds the appwidget_picture_preview layout, whose RelativeLayout root holds one required
 * ImageView. inflate creates the tree and bind looks up that image by id. bind returns a binding
 * when the image is found, or logs its resource name and returns null when it is absent.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  private AppwidgetPicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @NonNull
  public static AppwidgetPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the lookup so the error path below can name the missing view.
      id = R.id.img;
      ImageView img = DeviceUtils.findViewByIdRecursive(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AppwidgetPicturePreviewBinding((RelativeLayout) rootView, img);
    }
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, and the view is added to root below only on
    // request. This keeps root's role to supplying layout params unless attaching is asked for.
    View view = inflater.inflate(R.layout.appwidget_picture_preview, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
