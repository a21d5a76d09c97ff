/*
 * Binds the dialog_list_icon_pack_layout layout, a LinearLayout root with an ImageView, a name
 * TextView and a RadioButton named rb. Both inflate overloads feed the inflated tree to bind,
 * which finds the three views in order and returns a binding only when all exist. Otherwise it
 * logs the first missing id and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogListIconPackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPackImg;

  @NonNull
  public final TextView iconPackNameTv;

  @NonNull
  public final RadioButton rb;

  private DialogListIconPackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPackImg, @NonNull TextView iconPackNameTv,
      @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.iconPackImg = iconPackImg;
    this.iconPackNameTv = iconPackNameTv;
    this.rb = rb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListIconPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListIconPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent rather than the inflated root,
    // and bind would search and cast the wrong view. Keeping it false and calling addView
    // separately avoids that.
    View root = inflater.inflate(R.layout.dialog_list_icon_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListIconPackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_pack_img;
      ImageView iconPackImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconPackImg == null) {
        break missingId;
      }

      id = R.id.icon_pack_name_tv;
      TextView iconPackNameTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconPackNameTv == null) {
        break missingId;
      }

      // Found children are cast to their field types; a view under this id of another class throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.rb;
      RadioButton rb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rb == null) {
        break missingId;
      }

      return new DialogListIconPackLayoutBinding((LinearLayout) rootView, iconPackImg,
          iconPackNameTv, rb);
    }
    // Reached only through a break, so id names the failed lookup. For example, a missing
    // icon_pack_name_tv stops the search before rb is tried.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
