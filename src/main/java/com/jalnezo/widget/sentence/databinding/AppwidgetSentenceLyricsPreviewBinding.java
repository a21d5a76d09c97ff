/*
 * Wraps the lyrics preview layout of the sentence widget, exposing its author and content text
 * views and its background and quotation image views as typed fields. Callers get an instance from
 * an inflate overload, which inflates the layout and passes the new root to bind, or by calling
 * bind on a view they already hold. bind finds the children in a fixed order and builds the
 * binding only when each lookup returns a view. On the first null it logs that view's resource
 * name and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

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

public final class AppwidgetSentenceLyricsPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView quotation;

  private AppwidgetSentenceLyricsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull ImageView bgLayout, @NonNull TextView content,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView quotation) {
    this.rootView = rootView;
    this.author = author;
    this.bgLayout = bgLayout;
    this.content = content;
    this.parentLayout = parentLayout;
    this.quotation = quotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceLyricsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceLyricsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the check below does the adding.
    View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceLyricsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the log line below, with id still holding
    // the id that failed. For example, if the bg_layout lookup returns null, the message names
    // R.id.bg_layout's resource and bind returns null.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (author == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ImageView bgLayout = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (content == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.quotation;
      ImageView quotation = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (quotation == null) {
        break missingId;
      }

      return new AppwidgetSentenceLyricsPreviewBinding((RelativeLayout) rootView, author, bgLayout,
          content, parentLayout, quotation);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
