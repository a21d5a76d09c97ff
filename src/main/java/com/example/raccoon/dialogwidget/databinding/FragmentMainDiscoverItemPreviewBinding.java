/*
 * Binds the fragment_main_discover_item_preview layout: a RelativeLayout root holding a
 * MaterialCardView, a Button, several image views, two text views and a DiscoverWidgetViewer. The
 * two inflate overloads inflate the layout and delegate to bind. bind looks up the eight children
 * in a fixed order and returns a populated binding only if none is missing. On the first missing
 * one it logs the id's resource name and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class FragmentMainDiscoverItemPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as Button, so the view under click_layout must be a Button or subclass; bind's cast
   * throws ClassCastException for any other type.
   */
  @NonNull
  public final Button clickLayout;

  @NonNull
  public final TextView miniSdkUnsupport;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView widgetName;

  /**
   * Must be the app's DiscoverWidgetViewer, since bind casts the found view to that class.
   */
  @NonNull
  public final DiscoverWidgetViewer widgetViewer;

  /**
   * Receives only views bind has already checked for null; the private access keeps unchecked
   * construction out of callers' reach.
   */
  private FragmentMainDiscoverItemPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Button clickLayout,
      @NonNull TextView miniSdkUnsupport, @NonNull ImageView newMark, @NonNull ImageView previewImg,
      @NonNull ImageView shape, @NonNull TextView widgetName,
      @NonNull DiscoverWidgetViewer widgetViewer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickLayout = clickLayout;
    this.miniSdkUnsupport = miniSdkUnsupport;
    this.newMark = newMark;
    this.previewImg = previewImg;
    this.shape = shape;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back unattached, so the caller owns placing getRoot() in a container.
   */
  @Nullable
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own RelativeLayout rather
    // than parent; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_main_discover_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainDiscoverItemPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what gets logged: with card_view present and both preview_img and
      // widget_viewer missing, the message names preview_img.
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_layout;
      Button clickLayout = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.mini_sdk_unsupport;
      TextView miniSdkUnsupport = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (miniSdkUnsupport == null) {
        break missingId;
      }

      id = R.id.new_mark;
      ImageView newMark = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (newMark == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      DiscoverWidgetViewer widgetViewer =
          (DiscoverWidgetViewer) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetViewer == null) {
        break missingId;
      }

      // Reached only when every one of the eight lookups returned a view.
      return new FragmentMainDiscoverItemPreviewBinding((RelativeLayout) rootView, cardView,
          clickLayout, miniSdkUnsupport, newMark, previewImg, shape, widgetName, widgetViewer);
    }
    // getResourceName returns the "package:type/entry" form of the id, and that full string is
    // appended to the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
