/*
 * Gives typed access to the views of the appwidget_clock_text_bottom layout: images, a TextClock
 * and the surrounding layouts. The inflate overloads create the layout and pass its root to bind.
 * bind looks up each required id in order and builds the binding only when every lookup succeeds.
 * Otherwise it logs the first missing id's resource name and returns null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockTextBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView chatBubbleTail;

  @NonNull
  public final TextClock chatContent;

  @NonNull
  public final ImageView chatImg;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockTextBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView chatBubbleTail, @NonNull TextClock chatContent,
      @NonNull ImageView chatImg, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockTextBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true, because the root is added with addView
   * after inflating detached.
   */
  @NonNull
  public static AppwidgetClockTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_text_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetClockTextBottomBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the log can name the one that failed.
    int id;
    // A null lookup breaks here to the log and null return, skipping every later lookup.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_bubble_tail, rootView);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextClock chatContent = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.chat_content, rootView);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_img, rootView);
      if (chatImg == null) {
        break missingId;
      }

      // No lookup is done for the root; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetClockTextBottomBinding((RelativeLayout) rootView, bgImg, chatBubbleTail,
          chatContent, chatImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // If bg_img and chat_bubble_tail are found but chat_content is not, id holds R.id.chat_content
    // and that name is logged.
    DebugLog.log("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
