/*
 * Binds the appwidget_clock_text_top layout to final fields for its root RelativeLayout and the
 * children it contains. The inflate overloads build the views and then call bind. bind checks each
 * required child in sequence and builds the binding only when all are present. parentLayout is the
 * root cast, so it is the object getRoot() returns. When a child is missing, its resource name is
 * logged and null is returned.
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

public final class AppwidgetClockTextTopBinding implements ViewBinding {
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
   * Same object as rootView, since bind takes it from the cast root and does no lookup by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockTextTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView chatBubbleTail, @NonNull TextClock chatContent,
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
  public static AppwidgetClockTextTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView below performs the attach. Calling with
    // attachToParent true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_clock_text_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockTextTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every found view falls through, and the first null breaks to the logging code after the
    // block, which runs only on failure.
    missingId: {
      // id is updated before each lookup, so at a break it names the missing view. For example, a
      // missing chat_bubble_tail leaves id at R.id.chat_bubble_tail with only bg_img found.
      id = R.id.bg_img;
      ImageView bgImg = DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.chat_bubble_tail;
      ImageView chatBubbleTail = DeviceUtils.findViewByIdRecursive(R.id.chat_bubble_tail, rootView);
      if (chatBubbleTail == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextClock chatContent = DeviceUtils.findViewByIdRecursive(R.id.chat_content, rootView);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_img;
      ImageView chatImg = DeviceUtils.findViewByIdRecursive(R.id.chat_img, rootView);
      if (chatImg == null) {
        break missingId;
      }

      // There is no id step, because the root is cast, not searched. A root that is not a
      // RelativeLayout throws ClassCastException here once the four lookups before it succeed.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClockTextTopBinding((RelativeLayout) rootView, bgImg, chatBubbleTail,
          chatContent, chatImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Reached only by a break, so callers get null and must check for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
