/*
 * Collects fourteen child views of a layout with a LinearLayout root: text views for a word, its
 * pinyin, explanation, derivation, example and a count; image views for back, delete, edit, hide
 * and refresh; and a FrameLayout container. The inflate overloads build the tree from the layout
 * resource and always end in bind. bind finds each child by id in a fixed order and, only when all
 * fourteen exist, passes them in that same order to the private constructor. A single missing
 * child makes the whole bind fail: the first absent id is logged by name and null is returned.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingFragmentHotWordDetailBinding implements ViewBinding {
  /**
   * Serves as the cast target of the view given to bind, so the layout's top element must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView backImg;

  public final ImageView deleteImg;

  public final TextView derivationTv;

  public final ImageView editImg;

  public final TextView exampleTv;

  public final TextView explanation;

  public final ImageView hideImg;

  public final TextView pinyinTv;

  public final ImageView refreshImg;

  public final TextView showNumTv;

  public final ImageView wordSexBgImg;

  public final TextView wordSexTv;

  public final TextView wordTv;

  /**
   * Unlike every other field here, this one is a container rather than a text or image view, so
   * its lookup casts to FrameLayout.
   */
  public final FrameLayout wordTypeLayout;

  /**
   * Parameter order matches both the field order and the lookup order in bind, which keeps the
   * long argument list at the end of bind lined up.
   */
  private AppwidgetInterestingFragmentHotWordDetailBinding(LinearLayout rootView, ImageView backImg, ImageView deleteImg, TextView derivationTv, ImageView editImg, TextView exampleTv, TextView explanation, ImageView hideImg, TextView pinyinTv, ImageView refreshImg, TextView showNumTv, ImageView wordSexBgImg, TextView wordSexTv, TextView wordTv, FrameLayout wordTypeLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.deleteImg = deleteImg;
    this.derivationTv = derivationTv;
    this.editImg = editImg;
    this.exampleTv = exampleTv;
    this.explanation = explanation;
    this.hideImg = hideImg;
    this.pinyinTv = pinyinTv;
    this.refreshImg = refreshImg;
    this.showNumTv = showNumTv;
    this.wordSexBgImg = wordSexBgImg;
    this.wordSexTv = wordSexTv;
    this.wordTv = wordTv;
    this.wordTypeLayout = wordTypeLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is standalone.
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned root is this layout and not parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingFragmentHotWordDetailBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With fourteen lookups, only the first missing id in this order is reported; for example, if
    // edit_img and word_tv are both absent, edit_img sets id and the break skips every later
    // search, so word_tv is never mentioned.
    missingId: {
      // Each cast trusts the layout's view type; a mismatch throws ClassCastException instead of
      // being logged as missing.
      ImageView backImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.back_img, rootView);
      if (backImg == null) {
        id = R.id.back_img;
        break missingId;
      }

      ImageView deleteImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.delete_img, rootView);
      if (deleteImg == null) {
        id = R.id.delete_img;
        break missingId;
      }

      TextView derivationTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.derivation_tv, rootView);
      if (derivationTv == null) {
        id = R.id.derivation_tv;
        break missingId;
      }

      ImageView editImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.edit_img, rootView);
      if (editImg == null) {
        id = R.id.edit_img;
        break missingId;
      }

      TextView exampleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.example_tv, rootView);
      if (exampleTv == null) {
        id = R.id.example_tv;
        break missingId;
      }

      // This field and its id have no suffix, unlike the other text views; the lookup is otherwise
      // the same.
      TextView explanation = (TextView) DeviceUtils.findViewByIdRecursive(R.id.explanation, rootView);
      if (explanation == null) {
        id = R.id.explanation;
        break missingId;
      }

      ImageView hideImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.hide_img, rootView);
      if (hideImg == null) {
        id = R.id.hide_img;
        break missingId;
      }

      TextView pinyinTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.pinyin_tv, rootView);
      if (pinyinTv == null) {
        id = R.id.pinyin_tv;
        break missingId;
      }

      ImageView refreshImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.refresh_img, rootView);
      if (refreshImg == null) {
        id = R.id.refresh_img;
        break missingId;
      }

      TextView showNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.show_num_tv, rootView);
      if (showNumTv == null) {
        id = R.id.show_num_tv;
        break missingId;
      }

      ImageView wordSexBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.word_sex_bg_img, rootView);
      if (wordSexBgImg == null) {
        id = R.id.word_sex_bg_img;
        break missingId;
      }

      TextView wordSexTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.word_sex_tv, rootView);
      if (wordSexTv == null) {
        id = R.id.word_sex_tv;
        break missingId;
      }

      TextView wordTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.word_tv, rootView);
      if (wordTv == null) {
        id = R.id.word_tv;
        break missingId;
      }

      // The last required view; if it is found, every earlier lookup succeeded too.
      FrameLayout wordTypeLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.word_type_layout, rootView);
      if (wordTypeLayout == null) {
        id = R.id.word_type_layout;
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, so swapping two of them would still compile but bind the wrong views.
      return new AppwidgetInterestingFragmentHotWordDetailBinding((LinearLayout) rootView, backImg, deleteImg, derivationTv, editImg, exampleTv, explanation, hideImg, pinyinTv, refreshImg, showNumTv, wordSexBgImg, wordSexTv, wordTv, wordTypeLayout);
    }
    // Logs the resource name for the id set before the break, then signals failure with null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
