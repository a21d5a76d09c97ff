/*
 * Inflates the appwidget_time_view_feature_life_title layout and keeps typed references to its
 * root LinearLayout and four EditText children. Both inflate overloads pass the inflated root to
 * bind, which looks up the four ids one after another. At the first one not found, bind logs its
 * resource name through DebugLog.error and returns null. A successful bind yields an object whose
 * final fields hold the same views for its lifetime.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetTimeViewFeatureLifeTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText dayTitleEt;

  public final EditText lifeTitleEt;

  public final EditText monthTitleEt;

  public final EditText yearTitleEt;

  private AppwidgetTimeViewFeatureLifeTitleBinding(LinearLayout rootView, EditText dayTitleEt,
      EditText lifeTitleEt, EditText monthTitleEt, EditText yearTitleEt) {
    this.rootView = rootView;
    this.dayTitleEt = dayTitleEt;
    this.lifeTitleEt = lifeTitleEt;
    this.monthTitleEt = monthTitleEt;
    this.yearTitleEt = yearTitleEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeViewFeatureLifeTitleBinding inflate(LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeViewFeatureLifeTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation rather than inside the inflater, so the view passed to
    // bind is always the layout root. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_life_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeViewFeatureLifeTitleBinding bind(View rootView) {
    // A missing view breaks out of the block with its id recorded for the error message.
    int id;
    missingId: {
      id = R.id.day_title_et;
      EditText dayTitleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.day_title_et, rootView);
      if (dayTitleEt == null) {
        break missingId;
      }

      id = R.id.life_title_et;
      EditText lifeTitleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.life_title_et, rootView);
      if (lifeTitleEt == null) {
        break missingId;
      }

      id = R.id.month_title_et;
      EditText monthTitleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.month_title_et, rootView);
      if (monthTitleEt == null) {
        break missingId;
      }

      id = R.id.year_title_et;
      EditText yearTitleEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.year_title_et, rootView);
      if (yearTitleEt == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureLifeTitleBinding((LinearLayout) rootView, dayTitleEt,
          lifeTitleEt, monthTitleEt, yearTitleEt);
    }
    DebugLog.error("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    // Callers must check for null before touching any field. An EditText that was already found is
    // not kept when a later lookup fails.
    return null;
  }
}
