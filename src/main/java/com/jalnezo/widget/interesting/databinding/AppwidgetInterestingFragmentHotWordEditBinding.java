/*
 * Holds typed references to the views of the hot word edit fragment layout, so callers read each
 * view from a field instead of searching the tree again. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required view by id and gives them all
 * to the private constructor, which sets every final field once. bind can also be called alone on
 * a root inflated elsewhere, as long as that root is a LinearLayout holding every id it checks.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingFragmentHotWordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final Chip badBtn;

  @NonNull
  public final ChipGroup chipGroupWordSex;

  @NonNull
  public final EditText derivationEditText;

  @NonNull
  public final EditText exampleEditText;

  @NonNull
  public final EditText explanationEditText;

  @NonNull
  public final Chip goodBtn;

  @NonNull
  public final Chip neutralBtn;

  /**
   * Not found by id: bind fills it by casting rootView, so this field and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final EditText pinyinEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText wordEditText;

  private AppwidgetInterestingFragmentHotWordEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addButton, @NonNull TextView backButton, @NonNull Chip badBtn,
      @NonNull ChipGroup chipGroupWordSex, @NonNull EditText derivationEditText,
      @NonNull EditText exampleEditText, @NonNull EditText explanationEditText,
      @NonNull Chip goodBtn, @NonNull Chip neutralBtn, @NonNull LinearLayout parentLayout,
      @NonNull EditText pinyinEditText, @NonNull TextView titleTextView,
      @NonNull EditText wordEditText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.badBtn = badBtn;
    this.chipGroupWordSex = chipGroupWordSex;
    this.derivationEditText = derivationEditText;
    this.exampleEditText = exampleEditText;
    this.explanationEditText = explanationEditText;
    this.goodBtn = goodBtn;
    this.neutralBtn = neutralBtn;
    this.parentLayout = parentLayout;
    this.pinyinEditText = pinyinEditText;
    this.titleTextView = titleTextView;
    this.wordEditText = wordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so a given parent only supplies layout params.
    // Attaching is left to the addView below, which means bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_edit, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFragmentHotWordEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup it still holds the id being searched
    // for, which the failure message below names.
    int id;
    // Lookups run in field order, and the first missing view breaks out of this labeled block,
    // skipping the constructor and the remaining lookups.
    missingId: {
      id = R.id.add_button;
      TextView addButton = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bad_btn;
      Chip badBtn = (Chip) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.chip_group_word_sex;
      ChipGroup chipGroupWordSex = (ChipGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (chipGroupWordSex == null) {
        break missingId;
      }

      id = R.id.derivation_edit_text;
      EditText derivationEditText = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (derivationEditText == null) {
        break missingId;
      }

      id = R.id.example_edit_text;
      EditText exampleEditText = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (exampleEditText == null) {
        break missingId;
      }

      id = R.id.explanation_edit_text;
      EditText explanationEditText = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (explanationEditText == null) {
        break missingId;
      }

      id = R.id.good_btn;
      Chip goodBtn = (Chip) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Chip neutralBtn = (Chip) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (neutralBtn == null) {
        break missingId;
      }

      // The root itself becomes parentLayout, so id is not changed here. A root that is not a
      // LinearLayout throws ClassCastException at this cast, after the nine lookups above have
      // passed.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.pinyin_edit_text;
      EditText pinyinEditText = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (pinyinEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.word_edit_text;
      EditText wordEditText = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wordEditText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new AppwidgetInterestingFragmentHotWordEditBinding((LinearLayout) rootView, addButton,
          backButton, badBtn, chipGroupWordSex, derivationEditText, exampleEditText,
          explanationEditText, goodBtn, neutralBtn, parentLayout, pinyinEditText, titleTextView,
          wordEditText);
    }
    // getResourceName turns the numeric id into its resource name, so a missing word_edit_text is
    // reported by that entry name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
