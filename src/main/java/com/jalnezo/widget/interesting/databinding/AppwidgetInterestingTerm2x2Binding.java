/*
 * Gives typed access to the views of the appwidget_interesting_term_2x2 layout: an action area, a
 * background, a cursor container, a clock, and several text views for numbered command lines.
 * inflate inflates the layout and passes its root to bind. bind resolves seventeen views by id,
 * plus the root as parent layout, in a fixed order, and constructs the instance only when all are
 * present. The first missing view is logged by its resource name, and bind and inflate then return
 * null. Instances are only created through bind, because the constructor is private.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingTerm2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field is an ImageView, and bind casts to ImageView when looking it up.
   */
  @NonNull
  public final ImageView actionBgLayout;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView cmd1CmdTv;

  @NonNull
  public final TextView cmd1NameTv;

  @NonNull
  public final TextView cmd1Symbol1Tv;

  @NonNull
  public final TextView cmd1Symbol2Tv;

  @NonNull
  public final TextView cmd2Tv;

  @NonNull
  public final TextView cmd3Tv;

  /**
   * The only clock view in this binding. bind casts the found view to TextClock, so a plain
   * TextView under this id throws ClassCastException.
   */
  @NonNull
  public final TextClock cmd4Tv;

  @NonNull
  public final TextView cmd5Tv;

  @NonNull
  public final TextView cmd6NameTv;

  @NonNull
  public final TextView cmd6Symbol1Tv;

  @NonNull
  public final TextView cmd6Symbol2Tv;

  /**
   * A FrameLayout container whose children are not resolved here; bind only requires that it
   * exists.
   */
  @NonNull
  public final FrameLayout cmdCursorLayout;

  /**
   * Not looked up by id; bind assigns the root view itself, so this field and rootView are the
   * same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Receives twenty views in the same order bind resolves them. Swapping two arguments of the same
   * type, such as the TextView ones, would compile but bind views to the wrong fields.
   */
  private AppwidgetInterestingTerm2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBgLayout, @NonNull FrameLayout actionLayout,
      @NonNull FrameLayout bgLayout, @NonNull TextView cmd1CmdTv, @NonNull TextView cmd1NameTv,
      @NonNull TextView cmd1Symbol1Tv, @NonNull TextView cmd1Symbol2Tv, @NonNull TextView cmd2Tv,
      @NonNull TextView cmd3Tv, @NonNull TextClock cmd4Tv, @NonNull TextView cmd5Tv,
      @NonNull TextView cmd6NameTv, @NonNull TextView cmd6Symbol1Tv,
      @NonNull TextView cmd6Symbol2Tv, @NonNull FrameLayout cmdCursorLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.actionBgLayout = actionBgLayout;
    this.actionLayout = actionLayout;
    this.bgLayout = bgLayout;
    this.cmd1CmdTv = cmd1CmdTv;
    this.cmd1NameTv = cmd1NameTv;
    this.cmd1Symbol1Tv = cmd1Symbol1Tv;
    this.cmd1Symbol2Tv = cmd1Symbol2Tv;
    this.cmd2Tv = cmd2Tv;
    this.cmd3Tv = cmd3Tv;
    this.cmd4Tv = cmd4Tv;
    this.cmd5Tv = cmd5Tv;
    this.cmd6NameTv = cmd6NameTv;
    this.cmd6Symbol1Tv = cmd6Symbol1Tv;
    this.cmd6Symbol2Tv = cmd6Symbol2Tv;
    this.cmdCursorLayout = cmdCursorLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingTerm2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingTerm2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; the addView below attaches only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_term_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns null when any required view is absent, because bind does so.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingTerm2x2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit. Each break skips the
    // constructor and lands on the logging code after the block, with id already set to the
    // failing view's id.
    missingId: {
      id = R.id.action_bg_layout;
      ImageView actionBgLayout = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.action_bg_layout, rootView);
      if (actionBgLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      FrameLayout actionLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.action_layout, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // The five cmd_1 and cmd_6 lookups below are separate views; a missing one stops the search
      // at that point, and later ones are not checked.
      id = R.id.cmd_1_cmd_tv;
      TextView cmd1CmdTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_1_cmd_tv, rootView);
      if (cmd1CmdTv == null) {
        break missingId;
      }

      id = R.id.cmd_1_name_tv;
      TextView cmd1NameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_1_name_tv, rootView);
      if (cmd1NameTv == null) {
        break missingId;
      }

      id = R.id.cmd_1_symbol_1_tv;
      TextView cmd1Symbol1Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_1_symbol_1_tv, rootView);
      if (cmd1Symbol1Tv == null) {
        break missingId;
      }

      id = R.id.cmd_1_symbol_2_tv;
      TextView cmd1Symbol2Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_1_symbol_2_tv, rootView);
      if (cmd1Symbol2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_2_tv;
      TextView cmd2Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_2_tv, rootView);
      if (cmd2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_3_tv;
      TextView cmd3Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_3_tv, rootView);
      if (cmd3Tv == null) {
        break missingId;
      }

      id = R.id.cmd_4_tv;
      // Unlike its neighbours, this lookup casts to TextClock, so the layout must declare a clock
      // under cmd_4_tv.
      TextClock cmd4Tv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.cmd_4_tv, rootView);
      if (cmd4Tv == null) {
        break missingId;
      }

      id = R.id.cmd_5_tv;
      TextView cmd5Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_5_tv, rootView);
      if (cmd5Tv == null) {
        break missingId;
      }

      id = R.id.cmd_6_name_tv;
      TextView cmd6NameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_6_name_tv, rootView);
      if (cmd6NameTv == null) {
        break missingId;
      }

      id = R.id.cmd_6_symbol_1_tv;
      TextView cmd6Symbol1Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_6_symbol_1_tv, rootView);
      if (cmd6Symbol1Tv == null) {
        break missingId;
      }

      id = R.id.cmd_6_symbol_2_tv;
      TextView cmd6Symbol2Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cmd_6_symbol_2_tv, rootView);
      if (cmd6Symbol2Tv == null) {
        break missingId;
      }

      id = R.id.cmd_cursor_layout;
      FrameLayout cmdCursorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cmd_cursor_layout, rootView);
      if (cmdCursorLayout == null) {
        break missingId;
      }

      // The root stands in for the parent layout with no lookup, so id still holds
      // R.id.cmd_cursor_layout. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned a view, so no constructor argument is
      // null.
      return new AppwidgetInterestingTerm2x2Binding((RelativeLayout) rootView, actionBgLayout,
          actionLayout, bgLayout, cmd1CmdTv, cmd1NameTv, cmd1Symbol1Tv, cmd1Symbol2Tv, cmd2Tv,
          cmd3Tv, cmd4Tv, cmd5Tv, cmd6NameTv, cmd6Symbol1Tv, cmd6Symbol2Tv, cmdCursorLayout,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Example: if cmd_3_tv is absent but everything before it exists, id equals R.id.cmd_3_tv, and
    // the log names the full resource ending in id/cmd_3_tv.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // The caller receives null instead of a binding and must check for it.
    return null;
  }
}
