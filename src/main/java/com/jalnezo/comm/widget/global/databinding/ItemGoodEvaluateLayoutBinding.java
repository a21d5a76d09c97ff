/*
 * Binds an item layout with a FrameLayout root, exposing six children: an ImageView, two
 * MaterialCardViews and three TextViews. inflate creates the tree from the layout resource, adds
 * it to parent if asked and passes the root to bind. bind looks up the six children by id in a
 * fixed order and leaves at the first one not found, logging that id's resource name before
 * returning null. Only when all six exist does it cast the root and build the holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemGoodEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final MaterialCardView avatarImgLayout;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private: instances come only from bind, after all six lookups returned non-null views.
   */
  private ItemGoodEvaluateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImg, @NonNull MaterialCardView avatarImgLayout,
      @NonNull MaterialCardView cardLayout, @NonNull TextView evaluateTv, @NonNull TextView infoTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarImgLayout = avatarImgLayout;
    this.cardLayout = cardLayout;
    this.evaluateTv = evaluateTv;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar_img, avatar_img_layout, card_layout, evaluate_tv, info_tv, name_tv,
    // and id is reassigned before each call. When a lookup returns null, the break leaves id
    // pointing at that view. For example, if the first four succeed and info_tv is missing, the
    // log names info_tv and name_tv is never looked up.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.avatar_img, rootView);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_img_layout;
      MaterialCardView avatarImgLayout = (MaterialCardView) DeviceUtils.findViewByIdRecursive(R.id.avatar_img_layout, rootView);
      if (avatarImgLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      MaterialCardView cardLayout = (MaterialCardView) DeviceUtils.findViewByIdRecursive(R.id.card_layout, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.evaluate_tv, rootView);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.info_tv, rootView);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.name_tv, rootView);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not as a logged missing id.
      return new ItemGoodEvaluateLayoutBinding((FrameLayout) rootView, avatarImg, avatarImgLayout,
          cardLayout, evaluateTv, infoTv, nameTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the log.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
