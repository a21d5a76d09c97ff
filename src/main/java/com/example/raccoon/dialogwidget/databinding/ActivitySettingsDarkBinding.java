/*
 * Binds the views of the activity_settings_dark layout to typed fields so callers can use them
 * without further lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each required id under that root in a fixed order and stops at the first
 * lookup that comes back null. When every lookup succeeds, bind passes the root and the found
 * views to the private constructor, and getRoot later returns that root. When one fails, bind
 * reports the failing id's resource name through DebugLog.reportError and returns null instead of
 * a binding.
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
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivitySettingsDarkBinding implements ViewBinding {
  /**
   * The same View that bind received, cast to LinearLayout. It is private and is exposed through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found for the id of the matching name, for example
   * backImg from R.id.back_img. Callers read these fields directly, with no further lookup.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bgColorLibChip;

  @NonNull
  public final LinearLayout bgColorPaletteChip;

  @NonNull
  public final ColorListPickerView bgColorPicker;

  @NonNull
  public final TextView bgColorResetTv;

  @NonNull
  public final IconThumbSlider commBgAlphaSeekBar;

  @NonNull
  public final ImageView exampleWidgetBg;

  @NonNull
  public final TextView exampleWidgetText1;

  @NonNull
  public final TextView exampleWidgetText2;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final LinearLayout fontColorLib;

  @NonNull
  public final LinearLayout fontColorPalette;

  @NonNull
  public final ColorListPickerView fontColorPicker;

  @NonNull
  public final TextView fontColorResetTv;

  @NonNull
  public final TextView sliderNumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  private ActivitySettingsDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bgColorLibChip, @NonNull LinearLayout bgColorPaletteChip,
      @NonNull ColorListPickerView bgColorPicker, @NonNull TextView bgColorResetTv,
      @NonNull IconThumbSlider commBgAlphaSeekBar, @NonNull ImageView exampleWidgetBg,
      @NonNull TextView exampleWidgetText1, @NonNull TextView exampleWidgetText2,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout fontColorLib,
      @NonNull LinearLayout fontColorPalette, @NonNull ColorListPickerView fontColorPicker,
      @NonNull TextView fontColorResetTv, @NonNull TextView sliderNumTv, @NonNull TextView titleTv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgColorLibChip = bgColorLibChip;
    this.bgColorPaletteChip = bgColorPaletteChip;
    this.bgColorPicker = bgColorPicker;
    this.bgColorResetTv = bgColorResetTv;
    this.commBgAlphaSeekBar = commBgAlphaSeekBar;
    this.exampleWidgetBg = exampleWidgetBg;
    this.exampleWidgetText1 = exampleWidgetText1;
    this.exampleWidgetText2 = exampleWidgetText2;
    this.featureTitleTv = featureTitleTv;
    this.fontColorLib = fontColorLib;
    this.fontColorPalette = fontColorPalette;
    this.fontColorPicker = fontColorPicker;
    this.fontColorResetTv = fontColorResetTv;
    this.sliderNumTv = sliderNumTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so LayoutInflater returns the inflated root rather than parent,
   * while a given parent still supplies layout parameters. Attaching is then done by hand. If
   * attachToParent is true and parent is null, addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySettingsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_dark, parent, false);
    // The view is added to parent before bind runs, so it stays attached even when bind then fails
    // and returns null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDarkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // The labeled block gives failures a single exit: any null lookup breaks straight to the error
    // report below, and only full success returns from inside. Only the first missing id in lookup
    // order is reported. For example, if back_img is found but bg_color_lib_chip is not, id equals
    // R.id.bg_color_lib_chip at the break, and later ids are never tried.
    missingId: {
      id = R.id.back_img;
      @Nullable
      ImageView backImg = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_color_lib_chip;
      @Nullable
      LinearLayout bgColorLibChip = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgColorLibChip == null) {
        break missingId;
      }

      id = R.id.bg_color_palette_chip;
      @Nullable
      LinearLayout bgColorPaletteChip = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgColorPaletteChip == null) {
        break missingId;
      }

      id = R.id.bg_color_picker;
      @Nullable
      ColorListPickerView bgColorPicker = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgColorPicker == null) {
        break missingId;
      }

      id = R.id.bg_color_reset_tv;
      @Nullable
      TextView bgColorResetTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgColorResetTv == null) {
        break missingId;
      }

      id = R.id.comm_bg_alpha_seek_bar;
      @Nullable
      IconThumbSlider commBgAlphaSeekBar = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (commBgAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.example_widget_bg;
      @Nullable
      ImageView exampleWidgetBg = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (exampleWidgetBg == null) {
        break missingId;
      }

      id = R.id.example_widget_text1;
      @Nullable
      TextView exampleWidgetText1 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (exampleWidgetText1 == null) {
        break missingId;
      }

      id = R.id.example_widget_text2;
      @Nullable
      TextView exampleWidgetText2 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (exampleWidgetText2 == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      @Nullable
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.font_color_lib;
      @Nullable
      LinearLayout fontColorLib = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fontColorLib == null) {
        break missingId;
      }

      id = R.id.font_color_palette;
      @Nullable
      LinearLayout fontColorPalette = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fontColorPalette == null) {
        break missingId;
      }

      id = R.id.font_color_picker;
      @Nullable
      ColorListPickerView fontColorPicker = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fontColorPicker == null) {
        break missingId;
      }

      id = R.id.font_color_reset_tv;
      @Nullable
      TextView fontColorResetTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fontColorResetTv == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      @Nullable
      TextView sliderNumTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sliderNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      @Nullable
      TextView titleTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      @Nullable
      LinearLayout topLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast assumes the bound root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ActivitySettingsDarkBinding((LinearLayout) rootView, backImg, bgColorLibChip,
          bgColorPaletteChip, bgColorPicker, bgColorResetTv, commBgAlphaSeekBar, exampleWidgetBg,
          exampleWidgetText1, exampleWidgetText2, featureTitleTv, fontColorLib, fontColorPalette,
          fontColorPicker, fontColorResetTv, sliderNumTv, titleTv, topLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the logged
    // message identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
