/*
 * Wraps the views of the comm_remoteviews_bubble_right layout in final typed fields. inflate turns
 * the layout resource into a view tree and calls bind, which uses the root itself as parentLayout.
 * bind resolves chat_bubble_tail, chat_content, chat_img, round_bg_img, wgt_top_layout and
 * wgt_view_layout by ID through DeviceUtils.findViewByIdRecursive, in that order. If any lookup
 * yields null, bind logs that ID's resource name and returns null, so inflate and bind can both
 * return null.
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

public final class CommRemoteviewsBubbleRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as parentLayout, so the two fields never
   * differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView chatImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView roundBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private CommRemoteviewsBubbleRightBinding(@NonNull RelativeLayout rootView,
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
  public static CommRemoteviewsBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static CommRemoteviewsBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, which is what
    // bind must receive; the parent then only shapes layout parameters. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.comm_remoteviews_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommRemoteviewsBubbleRightBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor to the log below with id still set to the lookup that
    // failed, and lookups after it are skipped. Example: a layout lacking round_bg_img passes the
    // first three checks, sets id to R.id.round_bg_img and breaks, so wgt_top_layout is never
    // searched.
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
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new CommRemoteviewsBubbleRightBinding((RelativeLayout) rootView, chatBubbleTail,
          chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName maps the failing id back to its resource name for the error message.
    DebugLog.logError("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
