/*
 * Binds the dialog_version_updated layout, a LinearLayout root with two TextViews and a Button.
 * inflate creates the tree and passes it to bind, which resolves content_tv, ok_btn and version_tv
 * in that order and builds the binding when all exist. Otherwise it logs the resource name of the
 * first missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogVersionUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView versionTv;

  private DialogVersionUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull Button okBtn, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false means inflate returns the layout root, not parent, so bind
    // receives the view it must cast; addView handles attaching.
    View root = inflater.inflate(R.layout.dialog_version_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdatedBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      // The lookup result is cast to Button; a view with this id of another class throws
      // ClassCastException instead of reaching the missing-view log.
      Button okBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (versionTv == null) {
        break missingId;
      }

      return new DialogVersionUpdatedBinding((LinearLayout) rootView, contentTv, okBtn, versionTv);
    }
    // With content_tv found but ok_btn absent, id still holds ok_btn here, so that name is logged
    // and version_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
