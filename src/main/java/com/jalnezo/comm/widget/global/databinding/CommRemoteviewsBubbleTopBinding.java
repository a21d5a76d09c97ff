/*
 * Binds the views of the comm_remoteviews_bubble_top layout, which bind reads with the same IDs
 * and types as the left and right bubble bindings. inflate builds the view tree and calls bind,
 * which finds six children by ID through DeviceUtils.findViewByIdRecursive and treats the
 * RelativeLayout root as parentLayout. The first ID that yields null ends the search: its resource
 * name is logged and null is returned, which inflate passes on.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommRemoteviewsBubbleTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * Set from the root view in bind, not from an ID, so it refers to the same RelativeLayout as
   * getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView roundBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private CommRemoteviewsBubbleTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatBubbleTail, @NonNull TextView chatContent,
      @NonNull ImageView chatImg, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView roundBgImg, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
    this.roundBgImg = roundBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static CommRemoteviewsBubbleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static CommRemoteviewsBubbleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than the parent. addView
    // below attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.comm_remoteviews_bubble_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommRemoteviewsBubbleTopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from any check reaches the log
    // with the right name. Example: with wgt_view_layout absent, five lookups succeed, id becomes
    // R.id.wgt_view_layout, and the log names it.
    missingId: {
      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_bubble_tail, rootView);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextView chatContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.chat_content, rootView);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_img, rootView);
      if (chatImg == null) {
        break missingId;
      }

      // the root view itself serves as the parent layout
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.round_bg_img;
      ImageView roundBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.round_bg_img, rootView);
      if (roundBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      // Casts assume the layout declares these types; a mismatch throws ClassCastException rather
      // than returning null.
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new CommRemoteviewsBubbleTopBinding((RelativeLayout) rootView, chatBubbleTail,
          chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Only the not-found path gets here; after logging, null is returned rather than an exception.
    DebugLog.logError("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
