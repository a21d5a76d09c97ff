/*
 * Binds the dialog_rss_item_layout layout, a RelativeLayout root with an ImageView delBtn and two
 * TextViews. inflate creates the tree and calls bind, which finds the three views in order and
 * builds the binding when all exist. Otherwise it logs the resource name of the first missing id
 * and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class DialogRssItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView titleTv;

  private DialogRssItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delBtn,
      @NonNull TextView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRssItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRssItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching through addView keeps the value passed to
    // bind the inflated RelativeLayout instead of parent.
    View root = inflater.inflate(R.layout.dialog_rss_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRssItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // With del_btn present but num_tv missing, the break fires at num_tv and title_tv is never
    // looked up.
    missingId: {
      id = R.id.del_btn;
      ImageView delBtn = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogRssItemLayoutBinding((RelativeLayout) rootView, delBtn, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
