/*
 * View binding for a form layout whose LinearLayout root holds a TextView and two EditTexts, with
 * the root also exposed as parentLayout. inflate always inflates the layout detached, attaches it
 * to the parent by hand when asked, and hands the root to bind. bind finds the three child views
 * in order by a recursive id search. It builds the binding when all are found, and otherwise logs
 * the first missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentAddCustomSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final EditText nameEt;

  /**
   * This is the same object as the root view, so getRoot() and parentLayout point to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final EditText schemeEt;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddCustomSchemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityQuickStartFragmentAddCustomSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkTv, @NonNull EditText nameEt, @NonNull LinearLayout parentLayout,
      @NonNull EditText schemeEt) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.nameEt = nameEt;
    this.parentLayout = parentLayout;
    this.schemeEt = schemeEt;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddCustomSchemeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.link_tv;
      // Lookups are nested: a missing name field leaves id at R.id.name_et, logs that name, and
      // skips the scheme field.
      TextView linkTv = DeviceUtils.findViewByIdRecursive(R.id.link_tv, view);
      if (linkTv != null) {
        id = R.id.name_et;
        EditText nameEt = DeviceUtils.findViewByIdRecursive(R.id.name_et, view);
        if (nameEt != null) {
          // This is a cast of the root rather than a lookup, so it throws ClassCastException for a
          // non-LinearLayout root instead of logging.
          LinearLayout parentLayout = (LinearLayout) view;
          id = R.id.scheme_et;
          EditText schemeEt = DeviceUtils.findViewByIdRecursive(R.id.scheme_et, view);
          if (schemeEt != null) {
            return new ActivityQuickStartFragmentAddCustomSchemeBinding(parentLayout, linkTv, nameEt,
                parentLayout, schemeEt);
          }
        }
      }
        // This line is reached only when a lookup returned null, because the success path returns
        // inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityQuickStartFragmentAddCustomSchemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_custom_scheme, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
