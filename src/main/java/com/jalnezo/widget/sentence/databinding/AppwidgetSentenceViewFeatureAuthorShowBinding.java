/*
 * Wraps the author show-or-hide settings layout of the sentence widget, giving typed access to its
 * title text view, the show and hide radio buttons and the radio group named showToggleGroup. An
 * inflate overload builds the view tree and passes its root to bind. bind looks up the four
 * children in turn and returns a binding only if all are found; on the first failed lookup it logs
 * that view's resource name and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetSentenceViewFeatureAuthorShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton hide;

  @NonNull
  public final RadioButton show;

  @NonNull
  public final RadioGroup showToggleGroup;

  private AppwidgetSentenceViewFeatureAuthorShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton hide, @NonNull RadioButton show,
      @NonNull RadioGroup showToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.hide = hide;
    this.show = show;
    this.showToggleGroup = showToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the inflater uses the parent for layout
    // params, and adding is done below only on request.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_author_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureAuthorShowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the log after this block names whichever view came
    // back null, such as R.id.hide when only that lookup fails.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.hide;
      RadioButton hide = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (hide == null) {
        break missingId;
      }

      id = R.id.show;
      RadioButton show = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (show == null) {
        break missingId;
      }

      id = R.id.show_toggle_group;
      RadioGroup showToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (showToggleGroup == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureAuthorShowBinding((LinearLayout) rootView,
          featureTitleTv, hide, show, showToggleGroup);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
