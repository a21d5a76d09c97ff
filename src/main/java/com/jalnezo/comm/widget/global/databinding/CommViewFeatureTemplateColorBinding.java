/*
 * Binds the comm_view_feature_template_color layout to typed references under a LinearLayout root:
 * three LinearLayout chips, a ColorListPickerView, an IconThumbSlider, and title, reset and value
 * TextViews. inflate creates the view and passes it to bind, which can also take an existing root.
 * bind checks ten child IDs in turn and constructs the holder only when all of them resolve, so
 * every public field of a built instance is non-null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CommViewFeatureTemplateColorBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that the other ten fields live under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allTpChip;

  @NonNull
  public final TextView alphaTitleNormal;

  @NonNull
  public final TextView alphaTitleVip;

  @NonNull
  public final LinearLayout colorLibChip;

  @NonNull
  public final ColorListPickerView colorPicker;

  @NonNull
  public final TextView colorTitleNormal;

  @NonNull
  public final IconThumbSlider commTemplateColorAlphaSeekBar;

  @NonNull
  public final LinearLayout paletteChip;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView sliderNumTv;

  /**
   * Private, so instances exist only through bind. The argument order matches the lookup order
   * there.
   */
  private CommViewFeatureTemplateColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allTpChip, @NonNull TextView alphaTitleNormal,
      @NonNull TextView alphaTitleVip, @NonNull LinearLayout colorLibChip,
      @NonNull ColorListPickerView colorPicker, @NonNull TextView colorTitleNormal,
      @NonNull IconThumbSlider commTemplateColorAlphaSeekBar, @NonNull LinearLayout paletteChip,
      @NonNull TextView resetTv, @NonNull TextView sliderNumTv) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.alphaTitleNormal = alphaTitleNormal;
    this.alphaTitleVip = alphaTitleVip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.colorTitleNormal = colorTitleNormal;
    this.commTemplateColorAlphaSeekBar = commTemplateColorAlphaSeekBar;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
    this.sliderNumTv = sliderNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and attached by addView instead, so a null
    // parent with attachToParent true throws NullPointerException. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.comm_view_feature_template_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateColorBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the lookup, which lets the shared exit report the
    // right view. Example: with all_tp_chip through color_picker present but color_title_normal
    // absent, the sixth lookup returns null and the break fires with id equal to
    // R.id.color_title_normal. Later children such as reset_tv are never looked up.
    missingId: {
      id = R.id.all_tp_chip;
      LinearLayout allTpChip = DeviceUtils.findViewByIdRecursive(R.id.all_tp_chip, rootView);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.alpha_title_normal;
      TextView alphaTitleNormal = DeviceUtils.findViewByIdRecursive(R.id.alpha_title_normal, rootView);
      if (alphaTitleNormal == null) {
        break missingId;
      }

      id = R.id.alpha_title_vip;
      TextView alphaTitleVip = DeviceUtils.findViewByIdRecursive(R.id.alpha_title_vip, rootView);
      if (alphaTitleVip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = DeviceUtils.findViewByIdRecursive(R.id.color_lib_chip, rootView);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorListPickerView colorPicker = DeviceUtils.findViewByIdRecursive(R.id.color_picker, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_title_normal;
      TextView colorTitleNormal = DeviceUtils.findViewByIdRecursive(R.id.color_title_normal, rootView);
      if (colorTitleNormal == null) {
        break missingId;
      }

      id = R.id.comm_template_color_alpha_seek_bar;
      IconThumbSlider commTemplateColorAlphaSeekBar = DeviceUtils.findViewByIdRecursive(R.id.comm_template_color_alpha_seek_bar, rootView);
      if (commTemplateColorAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = DeviceUtils.findViewByIdRecursive(R.id.palette_chip, rootView);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = DeviceUtils.findViewByIdRecursive(R.id.reset_tv, rootView);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      TextView sliderNumTv = DeviceUtils.findViewByIdRecursive(R.id.slider_num_tv, rootView);
      if (sliderNumTv == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root cast throws ClassCastException if the inflated root is
      // not a LinearLayout.
      return new CommViewFeatureTemplateColorBinding((LinearLayout) rootView, allTpChip,
          alphaTitleNormal, alphaTitleVip, colorLibChip, colorPicker, colorTitleNormal,
          commTemplateColorAlphaSeekBar, paletteChip, resetTv, sliderNumTv);
    }
    // Logs the resource name of the first missing ID, then returns null for the caller to handle.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
