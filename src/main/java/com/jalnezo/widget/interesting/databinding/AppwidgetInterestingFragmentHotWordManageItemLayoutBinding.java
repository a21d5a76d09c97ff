/*
 * Gives typed access to the views of one item row in the hot word manage list: an ImageView and
 * five TextViews under a LinearLayout root. inflate builds the row from its layout resource and
 * passes the root to bind. bind resolves each view by id and builds the binding only when all six
 * are present. Passing a parent with attachToParent false lets the row take layout params from
 * that parent without being added to it.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingFragmentHotWordManageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explanationTv;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final TextView wordsexTv;

  @NonNull
  public final TextView wordtypeTv;

  private AppwidgetInterestingFragmentHotWordManageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explanationTv, @NonNull TextView pinyinTv, @NonNull ImageView showImg,
      @NonNull TextView wordTv, @NonNull TextView wordsexTv, @NonNull TextView wordtypeTv) {
    this.rootView = rootView;
    this.explanationTv = explanationTv;
    this.pinyinTv = pinyinTv;
    this.showImg = showImg;
    this.wordTv = wordTv;
    this.wordsexTv = wordsexTv;
    this.wordtypeTv = wordtypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater whatever the caller asked, so bind always gets the row root; the
    // explicit addView attaches it only on request.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a break out of this block leaves the id of the missing
    // view for the report below.
    missingId: {
      id = R.id.explanation_tv;
      TextView explanationTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (explanationTv == null) {
        break missingId;
      }

      id = R.id.pinyin_tv;
      TextView pinyinTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.show_img;
      ImageView showImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.wordsex_tv;
      TextView wordsexTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wordsexTv == null) {
        break missingId;
      }

      id = R.id.wordtype_tv;
      TextView wordtypeTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wordtypeTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new AppwidgetInterestingFragmentHotWordManageItemLayoutBinding((LinearLayout) rootView,
          explanationTv, pinyinTv, showImg, wordTv, wordsexTv, wordtypeTv);
    }
    // The first missing view is reported by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
