/*
 * Binds the dialog_find_new_version layout, a LinearLayout root with an ImageView, a Button and
 * two TextViews, into public final fields. inflate produces the view tree and calls bind, which
 * resolves the views in a fixed order and builds the binding when all four are present. Otherwise
 * it logs the resource name of the first absent id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogFindNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView versionTv;

  private DialogFindNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView contentTv, @NonNull Button okBtn,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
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
  public static DialogFindNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false keeps the root's layout params derived from parent,
    // while the attachToParent flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.dialog_find_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindNewVersionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The order close_btn, content_tv, ok_btn, version_tv decides which id is reported. With only
    // version_tv missing, the first three succeed and version_tv's name is logged.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (versionTv == null) {
        break missingId;
      }

      return new DialogFindNewVersionBinding((LinearLayout) rootView, closeBtn, contentTv, okBtn,
          versionTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the log
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
