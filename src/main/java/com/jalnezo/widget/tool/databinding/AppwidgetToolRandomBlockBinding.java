/*
 * Inflates or wraps the appwidget_tool_random_block layout, whose root is a RelativeLayout, and
 * exposes that root plus eight fields for its views. Both inflate overloads delegate to bind, the
 * single constructor call site. bind resolves six children by id in a fixed order and fills
 * parentLayout from the root itself. The first lookup that yields null ends the work: its resource
 * name is logged and null is returned, so whatever inflate or bind hands back may be null and must
 * be checked.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolRandomBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockBgImg;

  @NonNull
  public final ImageView numBg;

  /**
   * The same object as the private rootView. bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView randomTv;

  @NonNull
  public final TextView randomTv2;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetToolRandomBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockBgImg, @NonNull ImageView numBg,
      @NonNull RelativeLayout parentLayout, @NonNull TextView randomTv,
      @NonNull TextView randomTv2, @NonNull ImageButton refreshBtn,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.numBg = numBg;
    this.parentLayout = parentLayout;
    this.randomTv = randomTv;
    this.randomTv2 = randomTv2;
    this.refreshBtn = refreshBtn;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolRandomBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added afterwards
   * with addView, which requires a non-null parent. A parent with attachToParent false only
   * supplies layout params to the inflated root.
   */
  @NonNull
  public static AppwidgetToolRandomBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_random_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolRandomBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.block_bg_img;
      // A view found here but not an ImageView throws ClassCastException; only an absent view
      // reaches the logged null return.
      ImageView blockBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.block_bg_img, rootView);
      if (blockBgImg == null) {
        break missingId;
      }

      id = R.id.num_bg;
      ImageView numBg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.num_bg, rootView);
      if (numBg == null) {
        break missingId;
      }

      // Taken between the num_bg and random_tv lookups, so it only runs once both images were
      // found. A root that is not a RelativeLayout throws at this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.random_tv;
      TextView randomTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.random_tv, rootView);
      if (randomTv == null) {
        break missingId;
      }

      id = R.id.random_tv2;
      TextView randomTv2 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.random_tv2, rootView);
      if (randomTv2 == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.refresh_btn, rootView);
      if (refreshBtn == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded. The root is cast again for the private field,
      // giving rootView and parentLayout the same reference.
      return new AppwidgetToolRandomBlockBinding((RelativeLayout) rootView, blockBgImg, numBg,
          parentLayout, randomTv, randomTv2, refreshBtn, wgtTopLayout, wgtViewLayout);
    }
    // Worked case: block_bg_img, num_bg and random_tv are found but random_tv2 is not, so id is
    // R.id.random_tv2 when the block is left. That name is logged, and refresh_btn, wgt_top_layout
    // and wgt_view_layout are never searched.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
