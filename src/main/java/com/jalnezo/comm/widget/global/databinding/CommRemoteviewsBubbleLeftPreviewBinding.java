/*
 * Gives typed access to the views of the comm_remoteviews_bubble_left_preview layout, whose root
 * is a FrameLayout. inflate inflates that layout and passes the root to bind, which looks up five
 * child views by resource ID through DeviceUtils.findViewByIdRecursive and builds the binding from
 * them. Unlike the non-preview bubble bindings, parentLayout here is a child found by its own ID,
 * not the root. An ID that yields null makes bind log its resource name and return null.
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

public final class CommRemoteviewsBubbleLeftPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * Looked up under R.id.parent_layout inside the FrameLayout root, so it is a different object
   * from rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView roundBgImg;

  private CommRemoteviewsBubbleLeftPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatBubbleTail, @NonNull TextView chatContent,
      @NonNull ImageView chatImg, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView roundBgImg) {
    this.rootView = rootView;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
    this.roundBgImg = roundBgImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static CommRemoteviewsBubbleLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static CommRemoteviewsBubbleLeftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. The parent, if any, only
    // supplies layout parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_bubble_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommRemoteviewsBubbleLeftPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break carries the ID that failed. With parent_layout
    // absent, for instance, the first three lookups succeed and the log names parent_layout.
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

      id = R.id.parent_layout;
      RelativeLayout parentLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.parent_layout, rootView);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.round_bg_img;
      ImageView roundBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.round_bg_img, rootView);
      if (roundBgImg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type, even
      // when all five children were found.
      return new CommRemoteviewsBubbleLeftPreviewBinding((FrameLayout) rootView, chatBubbleTail,
          chatContent, chatImg, parentLayout, roundBgImg);
    }
    DebugLog.logError("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
