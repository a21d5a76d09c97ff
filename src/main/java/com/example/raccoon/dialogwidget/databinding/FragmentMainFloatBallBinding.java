/*
 * Holds typed references to the views of the fragment_main_float_ball layout, so callers reach
 * them as fields instead of by repeated id lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up 43 child views by id in alphabetical order of their
 * field names and passes them, with the root, to the private constructor. If any lookup yields
 * null, bind logs that id's resource name and returns null, so a binding either has every field
 * set or is not built at all. All fields are final and assigned once.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class FragmentMainFloatBallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, assigned once in the constructor and never null in a built
   * binding, because bind returns null rather than constructing with a missing view.
   */
  @NonNull
  public final MaterialButton clickModeAction;

  /**
   * One of four MaterialButtonToggleGroup fields (click mode, panel columns, panel rows, stay
   * mode); each group is bound by its own id, separately from the MaterialButton fields around it.
   */
  @NonNull
  public final MaterialButtonToggleGroup clickModeGroup;

  @NonNull
  public final MaterialButton clickModePanel;

  @NonNull
  public final ImageView floatBallIconCustomEntry;

  /**
   * One of two RecyclerView fields, the other being panelGridRv; both are looked up like any other
   * view, and the binding sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView floatBallIconGridRv;

  @NonNull
  public final ImageView floatBallIconPreview;

  @NonNull
  public final FrameLayout floatBallIconPreviewLayout;

  @NonNull
  public final SwitchMaterial floatBallSwitch;

  /**
   * Each of the three gesture rows takes three fields, a LinearLayout, an ImageView and a
   * TextView, each found by its own id; nothing here ties an icon or a name to its row beyond the
   * naming.
   */
  @NonNull
  public final LinearLayout gestureDoubleClick;

  @NonNull
  public final ImageView gestureDoubleClickIcon;

  @NonNull
  public final TextView gestureDoubleClickName;

  @NonNull
  public final LinearLayout gestureLongPress;

  @NonNull
  public final ImageView gestureLongPressIcon;

  @NonNull
  public final TextView gestureLongPressName;

  @NonNull
  public final LinearLayout gestureSingleClick;

  @NonNull
  public final ImageView gestureSingleClickIcon;

  @NonNull
  public final TextView gestureSingleClickName;

  /**
   * The slider fields iconAlphaSlider, iconSizeSlider, panelCellSizeSlider and panelGapSlider each
   * pair with the TextView field named ...Value that follows it; the binding stores both but keeps
   * no link between them.
   */
  @NonNull
  public final IconThumbSlider iconAlphaSlider;

  @NonNull
  public final TextView iconAlphaValue;

  @NonNull
  public final IconThumbSlider iconSizeSlider;

  @NonNull
  public final TextView iconSizeValue;

  @NonNull
  public final IconThumbSlider panelCellSizeSlider;

  @NonNull
  public final TextView panelCellSizeValue;

  /**
   * panelCol2 to panelCol5 and panelRow2 to panelRow5 are eight separate MaterialButton fields
   * with no array over them, so code that handles them all must name each one.
   */
  @NonNull
  public final MaterialButton panelCol2;

  @NonNull
  public final MaterialButton panelCol3;

  @NonNull
  public final MaterialButton panelCol4;

  @NonNull
  public final MaterialButton panelCol5;

  @NonNull
  public final MaterialButtonToggleGroup panelColsGroup;

  @NonNull
  public final IconThumbSlider panelGapSlider;

  @NonNull
  public final TextView panelGapValue;

  @NonNull
  public final RecyclerView panelGridRv;

  @NonNull
  public final MaterialButton panelRow2;

  @NonNull
  public final MaterialButton panelRow3;

  @NonNull
  public final MaterialButton panelRow4;

  @NonNull
  public final MaterialButton panelRow5;

  @NonNull
  public final MaterialButtonToggleGroup panelRowsGroup;

  @NonNull
  public final LinearLayout setActionLayout;

  @NonNull
  public final LinearLayout setPanleLayout;

  @NonNull
  public final MaterialButton stayModeAbsolute;

  @NonNull
  public final MaterialButton stayModeEdge;

  @NonNull
  public final MaterialButtonToggleGroup stayModeGroup;

  @NonNull
  public final TextView stayModeTip;

  /**
   * Last field and last lookup in bind; a missing top_bar_layout is reported only once all 42
   * earlier lookups have passed.
   */
  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same object bind received; every child field was found by a lookup that starts
    // from this view.
    return rootView;
  }

  @NonNull
  public static FragmentMainFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root's layout attributes have no
    // parent to build LayoutParams from, and the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The 44 arguments must keep the field order, because many share a type: swapping panelCol2 and
   * panelRow2, both MaterialButton, would still compile but point each field at the other's view.
   */
  private FragmentMainFloatBallBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton clickModeAction, @NonNull MaterialButtonToggleGroup clickModeGroup,
      @NonNull MaterialButton clickModePanel, @NonNull ImageView floatBallIconCustomEntry,
      @NonNull RecyclerView floatBallIconGridRv, @NonNull ImageView floatBallIconPreview,
      @NonNull FrameLayout floatBallIconPreviewLayout, @NonNull SwitchMaterial floatBallSwitch,
      @NonNull LinearLayout gestureDoubleClick, @NonNull ImageView gestureDoubleClickIcon,
      @NonNull TextView gestureDoubleClickName, @NonNull LinearLayout gestureLongPress,
      @NonNull ImageView gestureLongPressIcon, @NonNull TextView gestureLongPressName,
      @NonNull LinearLayout gestureSingleClick, @NonNull ImageView gestureSingleClickIcon,
      @NonNull TextView gestureSingleClickName, @NonNull IconThumbSlider iconAlphaSlider,
      @NonNull TextView iconAlphaValue, @NonNull IconThumbSlider iconSizeSlider,
      @NonNull TextView iconSizeValue, @NonNull IconThumbSlider panelCellSizeSlider,
      @NonNull TextView panelCellSizeValue, @NonNull MaterialButton panelCol2,
      @NonNull MaterialButton panelCol3, @NonNull MaterialButton panelCol4,
      @NonNull MaterialButton panelCol5, @NonNull MaterialButtonToggleGroup panelColsGroup,
      @NonNull IconThumbSlider panelGapSlider, @NonNull TextView panelGapValue,
      @NonNull RecyclerView panelGridRv, @NonNull MaterialButton panelRow2,
      @NonNull MaterialButton panelRow3, @NonNull MaterialButton panelRow4,
      @NonNull MaterialButton panelRow5, @NonNull MaterialButtonToggleGroup panelRowsGroup,
      @NonNull LinearLayout setActionLayout, @NonNull LinearLayout setPanleLayout,
      @NonNull MaterialButton stayModeAbsolute, @NonNull MaterialButton stayModeEdge,
      @NonNull MaterialButtonToggleGroup stayModeGroup, @NonNull TextView stayModeTip,
      @NonNull FrameLayout topBarLayout) {
    this.rootView = rootView;
    this.clickModeAction = clickModeAction;
    this.clickModeGroup = clickModeGroup;
    this.clickModePanel = clickModePanel;
    this.floatBallIconCustomEntry = floatBallIconCustomEntry;
    this.floatBallIconGridRv = floatBallIconGridRv;
    this.floatBallIconPreview = floatBallIconPreview;
    this.floatBallIconPreviewLayout = floatBallIconPreviewLayout;
    this.floatBallSwitch = floatBallSwitch;
    this.gestureDoubleClick = gestureDoubleClick;
    this.gestureDoubleClickIcon = gestureDoubleClickIcon;
    this.gestureDoubleClickName = gestureDoubleClickName;
    this.gestureLongPress = gestureLongPress;
    this.gestureLongPressIcon = gestureLongPressIcon;
    this.gestureLongPressName = gestureLongPressName;
    this.gestureSingleClick = gestureSingleClick;
    this.gestureSingleClickIcon = gestureSingleClickIcon;
    this.gestureSingleClickName = gestureSingleClickName;
    this.iconAlphaSlider = iconAlphaSlider;
    this.iconAlphaValue = iconAlphaValue;
    this.iconSizeSlider = iconSizeSlider;
    this.iconSizeValue = iconSizeValue;
    this.panelCellSizeSlider = panelCellSizeSlider;
    this.panelCellSizeValue = panelCellSizeValue;
    this.panelCol2 = panelCol2;
    this.panelCol3 = panelCol3;
    this.panelCol4 = panelCol4;
    this.panelCol5 = panelCol5;
    this.panelColsGroup = panelColsGroup;
    this.panelGapSlider = panelGapSlider;
    this.panelGapValue = panelGapValue;
    this.panelGridRv = panelGridRv;
    this.panelRow2 = panelRow2;
    this.panelRow3 = panelRow3;
    this.panelRow4 = panelRow4;
    this.panelRow5 = panelRow5;
    this.panelRowsGroup = panelRowsGroup;
    this.setActionLayout = setActionLayout;
    this.setPanleLayout = setPanleLayout;
    this.stayModeAbsolute = stayModeAbsolute;
    this.stayModeEdge = stayModeEdge;
    this.stayModeGroup = stayModeGroup;
    this.stayModeTip = stayModeTip;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Walks 43 ids inside the missingId block. A lookup that yields null jumps past the constructor
   * call to the error report, so only the first missing id in this order is logged and the ones
   * after it go unchecked.
   */
  @Nullable
  public static FragmentMainFloatBallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error report.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Worked case: if panel_col_3 and panel_row_3 are both absent, the walk stops at
      // panel_col_3, the 25th of 43, and panel_row_3 is reported only after panel_col_3 is
      // restored.
      id = R.id.click_mode_action;
      // Casting null succeeds, so the null check after it, not the cast, catches a missing id; a
      // view of the wrong class under this id throws ClassCastException instead of reaching the
      // log.
      MaterialButton clickModeAction = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickModeAction == null) {
        break missingId;
      }

      id = R.id.click_mode_group;
      // Finding a toggle group proves nothing about the buttons near it in the layout, which is
      // why each button gets its own lookup and check.
      MaterialButtonToggleGroup clickModeGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickModeGroup == null) {
        break missingId;
      }

      id = R.id.click_mode_panel;
      MaterialButton clickModePanel = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickModePanel == null) {
        break missingId;
      }

      id = R.id.float_ball_icon_custom_entry;
      ImageView floatBallIconCustomEntry = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (floatBallIconCustomEntry == null) {
        break missingId;
      }

      id = R.id.float_ball_icon_grid_rv;
      RecyclerView floatBallIconGridRv = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (floatBallIconGridRv == null) {
        break missingId;
      }

      id = R.id.float_ball_icon_preview;
      ImageView floatBallIconPreview = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (floatBallIconPreview == null) {
        break missingId;
      }

      id = R.id.float_ball_icon_preview_layout;
      FrameLayout floatBallIconPreviewLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (floatBallIconPreviewLayout == null) {
        break missingId;
      }

      id = R.id.float_ball_switch;
      SwitchMaterial floatBallSwitch = (SwitchMaterial) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (floatBallSwitch == null) {
        break missingId;
      }

      id = R.id.gesture_double_click;
      LinearLayout gestureDoubleClick = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureDoubleClick == null) {
        break missingId;
      }

      id = R.id.gesture_double_click_icon;
      ImageView gestureDoubleClickIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureDoubleClickIcon == null) {
        break missingId;
      }

      id = R.id.gesture_double_click_name;
      TextView gestureDoubleClickName = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureDoubleClickName == null) {
        break missingId;
      }

      id = R.id.gesture_long_press;
      LinearLayout gestureLongPress = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureLongPress == null) {
        break missingId;
      }

      id = R.id.gesture_long_press_icon;
      ImageView gestureLongPressIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureLongPressIcon == null) {
        break missingId;
      }

      id = R.id.gesture_long_press_name;
      TextView gestureLongPressName = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureLongPressName == null) {
        break missingId;
      }

      id = R.id.gesture_single_click;
      LinearLayout gestureSingleClick = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureSingleClick == null) {
        break missingId;
      }

      id = R.id.gesture_single_click_icon;
      ImageView gestureSingleClickIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureSingleClickIcon == null) {
        break missingId;
      }

      id = R.id.gesture_single_click_name;
      TextView gestureSingleClickName = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gestureSingleClickName == null) {
        break missingId;
      }

      // A slider and its value TextView are checked as separate steps; a slider found without its
      // value text still makes bind return null.
      id = R.id.icon_alpha_slider;
      IconThumbSlider iconAlphaSlider = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconAlphaSlider == null) {
        break missingId;
      }

      id = R.id.icon_alpha_value;
      TextView iconAlphaValue = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconAlphaValue == null) {
        break missingId;
      }

      id = R.id.icon_size_slider;
      IconThumbSlider iconSizeSlider = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconSizeSlider == null) {
        break missingId;
      }

      id = R.id.icon_size_value;
      TextView iconSizeValue = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (iconSizeValue == null) {
        break missingId;
      }

      id = R.id.panel_cell_size_slider;
      IconThumbSlider panelCellSizeSlider = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCellSizeSlider == null) {
        break missingId;
      }

      id = R.id.panel_cell_size_value;
      TextView panelCellSizeValue = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCellSizeValue == null) {
        break missingId;
      }

      // Column buttons 2 to 5 come before panel_cols_group in the walk, so a missing group is
      // reported only when all four buttons exist; the rows below follow the same pattern.
      id = R.id.panel_col_2;
      MaterialButton panelCol2 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCol2 == null) {
        break missingId;
      }

      id = R.id.panel_col_3;
      MaterialButton panelCol3 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCol3 == null) {
        break missingId;
      }

      id = R.id.panel_col_4;
      MaterialButton panelCol4 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCol4 == null) {
        break missingId;
      }

      id = R.id.panel_col_5;
      MaterialButton panelCol5 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelCol5 == null) {
        break missingId;
      }

      id = R.id.panel_cols_group;
      MaterialButtonToggleGroup panelColsGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelColsGroup == null) {
        break missingId;
      }

      id = R.id.panel_gap_slider;
      IconThumbSlider panelGapSlider = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelGapSlider == null) {
        break missingId;
      }

      id = R.id.panel_gap_value;
      TextView panelGapValue = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelGapValue == null) {
        break missingId;
      }

      id = R.id.panel_grid_rv;
      RecyclerView panelGridRv = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelGridRv == null) {
        break missingId;
      }

      id = R.id.panel_row_2;
      MaterialButton panelRow2 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelRow2 == null) {
        break missingId;
      }

      id = R.id.panel_row_3;
      MaterialButton panelRow3 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelRow3 == null) {
        break missingId;
      }

      id = R.id.panel_row_4;
      MaterialButton panelRow4 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelRow4 == null) {
        break missingId;
      }

      id = R.id.panel_row_5;
      MaterialButton panelRow5 = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelRow5 == null) {
        break missingId;
      }

      id = R.id.panel_rows_group;
      MaterialButtonToggleGroup panelRowsGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelRowsGroup == null) {
        break missingId;
      }

      id = R.id.set_action_layout;
      LinearLayout setActionLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (setActionLayout == null) {
        break missingId;
      }

      id = R.id.set_panle_layout;
      LinearLayout setPanleLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (setPanleLayout == null) {
        break missingId;
      }

      id = R.id.stay_mode_absolute;
      MaterialButton stayModeAbsolute = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (stayModeAbsolute == null) {
        break missingId;
      }

      id = R.id.stay_mode_edge;
      MaterialButton stayModeEdge = (MaterialButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (stayModeEdge == null) {
        break missingId;
      }

      id = R.id.stay_mode_group;
      MaterialButtonToggleGroup stayModeGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (stayModeGroup == null) {
        break missingId;
      }

      id = R.id.stay_mode_tip;
      TextView stayModeTip = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (stayModeTip == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      FrameLayout topBarLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child is found, so a root of
      // another class throws ClassCastException rather than being logged like a missing id.
      return new FragmentMainFloatBallBinding((RelativeLayout) rootView, clickModeAction,
          clickModeGroup, clickModePanel, floatBallIconCustomEntry, floatBallIconGridRv,
          floatBallIconPreview, floatBallIconPreviewLayout, floatBallSwitch, gestureDoubleClick,
          gestureDoubleClickIcon, gestureDoubleClickName, gestureLongPress, gestureLongPressIcon,
          gestureLongPressName, gestureSingleClick, gestureSingleClickIcon, gestureSingleClickName,
          iconAlphaSlider, iconAlphaValue, iconSizeSlider, iconSizeValue, panelCellSizeSlider,
          panelCellSizeValue, panelCol2, panelCol3, panelCol4, panelCol5, panelColsGroup,
          panelGapSlider, panelGapValue, panelGridRv, panelRow2, panelRow3, panelRow4, panelRow5,
          panelRowsGroup, setActionLayout, setPanleLayout, stayModeAbsolute, stayModeEdge,
          stayModeGroup, stayModeTip, topBarLayout);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, so the message shows the resource name rather than a bare integer.
    DebugLog.error("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Callers receive null rather than a partly filled binding, so the result must be checked
    // before any field is read.
    return null;
  }

  @NonNull
  public static FragmentMainFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attachToRoot is false, so the inflater never adds the view, and the addView below attaches
    // it at most once.
    View root = inflater.inflate(R.layout.fragment_main_float_ball, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException;
      // the one-argument overload passes false for this reason.
      parent.addView(root);
    }
    // The view is already added to parent before bind runs, so even when bind returns null for a
    // missing id, the inflated view stays in parent.
    return bind(root);
  }
}
