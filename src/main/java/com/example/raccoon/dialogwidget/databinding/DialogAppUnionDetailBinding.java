/*
 * Wraps the dialog_app_union_detail layout in a holder whose six public fields are its named child
 * views under a LinearLayout root. The inflate overloads build the tree and always finish in bind,
 * so both paths share its checks. bind looks up the children in a fixed order and returns the
 * holder only when every lookup succeeds; otherwise it logs the first missing id and returns null.
 * The fields are final and set once in the private constructor, so a holder never changes which
 * views it points to.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogAppUnionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appUnionDetailDescription;

  @NonNull
  public final LinearLayout appUnionDetailDescriptionCard;

  @NonNull
  public final LinearLayout appUnionDetailDownloads;

  @NonNull
  public final ImageView appUnionDetailIcon;

  @NonNull
  public final TextView appUnionDetailName;

  @NonNull
  public final TextView appUnionDetailTagline;

  private DialogAppUnionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appUnionDetailDescription,
      @NonNull LinearLayout appUnionDetailDescriptionCard,
      @NonNull LinearLayout appUnionDetailDownloads, @NonNull ImageView appUnionDetailIcon,
      @NonNull TextView appUnionDetailName, @NonNull TextView appUnionDetailTagline) {
    this.rootView = rootView;
    this.appUnionDetailDescription = appUnionDetailDescription;
    this.appUnionDetailDescriptionCard = appUnionDetailDescriptionCard;
    this.appUnionDetailDownloads = appUnionDetailDownloads;
    this.appUnionDetailIcon = appUnionDetailIcon;
    this.appUnionDetailName = appUnionDetailName;
    this.appUnionDetailTagline = appUnionDetailTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUnionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-specific layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUnionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching lets the inflater size the root for parent. The
    // attach is left to the explicit addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_app_union_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogAppUnionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was missing. With
    // description and description card found but downloads absent, the log names
    // app_union_detail_downloads and the last three are never looked up.
    missingId: {
      id = R.id.app_union_detail_description;
      TextView appUnionDetailDescription = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_description, rootView);
      if (appUnionDetailDescription == null) {
        break missingId;
      }

      id = R.id.app_union_detail_description_card;
      LinearLayout appUnionDetailDescriptionCard = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_description_card, rootView);
      if (appUnionDetailDescriptionCard == null) {
        break missingId;
      }

      id = R.id.app_union_detail_downloads;
      LinearLayout appUnionDetailDownloads = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_downloads, rootView);
      if (appUnionDetailDownloads == null) {
        break missingId;
      }

      id = R.id.app_union_detail_icon;
      ImageView appUnionDetailIcon = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_icon, rootView);
      if (appUnionDetailIcon == null) {
        break missingId;
      }

      id = R.id.app_union_detail_name;
      TextView appUnionDetailName = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_name, rootView);
      if (appUnionDetailName == null) {
        break missingId;
      }

      id = R.id.app_union_detail_tagline;
      TextView appUnionDetailTagline = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_union_detail_tagline, rootView);
      if (appUnionDetailTagline == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // here.
      return new DialogAppUnionDetailBinding((LinearLayout) rootView, appUnionDetailDescription,
          appUnionDetailDescriptionCard, appUnionDetailDownloads, appUnionDetailIcon,
          appUnionDetailName, appUnionDetailTagline);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
