/*
 * Binds the appwidget_clock_text_list_preview layout to typed fields for its root RelativeLayout
 * and the chat views inside it. The inflate overloads create the tree and hand it to bind. bind
 * finds each child in turn and builds the instance once every lookup succeeds. parentLayout and
 * getRoot() refer to one object, the root. A missing child is logged by resource name and yields
 * null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockTextListPreviewBinding implements ViewBinding {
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
   * Same object as rootView, since bind fills it from the cast root instead of searching by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetClockTextListPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView chatBubbleTail, @NonNull TextClock chatContent,
      @NonNull ImageView chatImg, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.chatBubbleTail = chatBubbleTail;
    this.chatContent = chatContent;
    this.chatImg = chatImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView below does the attaching. As a result,
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_clock_text_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockTextListPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Successful lookups fall through, and a failed one breaks out past the return, so the logging
    // code runs only for a missing view.
    missingId: {
      // Recording id before each lookup lets the error path name the first view that was not
      // found, e.g. R.id.chat_img when the other three exist.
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

      // The cast comes last, after all four lookups. A root that is not a RelativeLayout throws
      // ClassCastException here instead of being logged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetClockTextListPreviewBinding((RelativeLayout) rootView, bgImg,
          chatBubbleTail, chatContent, chatImg, parentLayout);
    }
    // Only a break reaches this point, and callers receive null and must check for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
