/*
 * Binds the background-running settings layout to typed references for its LinearLayout root and
 * seven child views: cards, status icons, a frame and a Toolbar. inflate creates the tree from the
 * layout resource, attaches it to a parent only when asked, and passes it to bind. bind finds each
 * child by ID in a fixed order and builds the binding only if all were found. Otherwise it logs
 * the resource name of the first missing view and returns null, which inflate passes on to its
 * caller.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityBgRunBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete type without casting.
   */
  private final LinearLayout rootView;

  public final LinearLayout autoStartCard;

  public final LinearLayout backgroundAppCard;

  public final ImageView backgroundAppStatus;

  public final LinearLayout batteryOptimizationCard;

  public final ImageView batteryOptimizationStatus;

  public final FrameLayout fits;

  public final Toolbar toolbar;

  private ActivityBgRunBinding(LinearLayout rootView,
      LinearLayout autoStartCard, LinearLayout backgroundAppCard,
      ImageView backgroundAppStatus, LinearLayout batteryOptimizationCard,
      ImageView batteryOptimizationStatus, FrameLayout fits,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.autoStartCard = autoStartCard;
    this.backgroundAppCard = backgroundAppCard;
    this.backgroundAppStatus = backgroundAppStatus;
    this.batteryOptimizationCard = batteryOptimizationCard;
    this.batteryOptimizationStatus = batteryOptimizationStatus;
    this.fits = fits;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBgRunBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityBgRunBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params here; the actual add is the explicit step
    // below. A null parent together with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_bg_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBgRunBinding bind(View rootView) {
    int id;
    // Setting id just before each lookup means the break path reports exactly the view that
    // failed. For example, if auto_start_card exists but background_app_card does not, id holds
    // background_app_card when the block is left.
    missingId: {
      id = R.id.auto_start_card;
      LinearLayout autoStartCard = DeviceUtils.findViewByIdRecursive(R.id.auto_start_card, rootView);
      if (autoStartCard == null) {
        break missingId;
      }

      id = R.id.background_app_card;
      LinearLayout backgroundAppCard = DeviceUtils.findViewByIdRecursive(R.id.background_app_card, rootView);
      if (backgroundAppCard == null) {
        break missingId;
      }

      id = R.id.background_app_status;
      ImageView backgroundAppStatus = DeviceUtils.findViewByIdRecursive(R.id.background_app_status, rootView);
      if (backgroundAppStatus == null) {
        break missingId;
      }

      id = R.id.battery_optimization_card;
      LinearLayout batteryOptimizationCard = DeviceUtils.findViewByIdRecursive(R.id.battery_optimization_card, rootView);
      if (batteryOptimizationCard == null) {
        break missingId;
      }

      id = R.id.battery_optimization_status;
      ImageView batteryOptimizationStatus = DeviceUtils.findViewByIdRecursive(R.id.battery_optimization_status, rootView);
      if (batteryOptimizationStatus == null) {
        break missingId;
      }

      id = R.id.fits;
      FrameLayout fits = DeviceUtils.findViewByIdRecursive(R.id.fits, rootView);
      if (fits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; another root type throws
      // rather than yielding null.
      return new ActivityBgRunBinding((LinearLayout) rootView, autoStartCard, backgroundAppCard,
          backgroundAppStatus, batteryOptimizationCard, batteryOptimizationStatus, fits, toolbar);
    }
    // Only reached by a break; converts the numeric ID into its full resource name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
