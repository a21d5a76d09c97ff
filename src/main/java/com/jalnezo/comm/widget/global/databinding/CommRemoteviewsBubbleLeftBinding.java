/*
 * Gives typed access to the views of the comm_remoteviews_bubble_left layout. Each inflate
 * overload inflates that layout and hands its root to bind. bind looks up each required child by
 * resource ID through DeviceUtils.findViewByIdRecursive and passes them to the private
 * constructor. If an ID yields null, bind stops there, logs that ID's resource name and returns
 * null instead of throwing, so callers of inflate and bind must check for null.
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

public final class CommRemoteviewsBubbleLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * Filled by bind with the root view rather than by an ID lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView roundBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private CommRemoteviewsBubbleLeftBinding(@NonNull RelativeLayout rootView,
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
  public static CommRemoteviewsBubbleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static CommRemoteviewsBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout parameters and the returned
    // view is the layout's own root, which bind needs. Attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_bubble_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommRemoteviewsBubbleLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Example:
    // if chat_bubble_tail and chat_content are found but chat_img is not, the break happens with
    // id equal to R.id.chat_img and the log names chat_img.
    missingId: {
      id = R.id.chat_bubble_tail;
      // A view under this ID of another type makes the cast throw ClassCastException rather than
      // take the null path.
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

      return new CommRemoteviewsBubbleLeftBinding((RelativeLayout) rootView, chatBubbleTail,
          chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    DebugLog.logError("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
