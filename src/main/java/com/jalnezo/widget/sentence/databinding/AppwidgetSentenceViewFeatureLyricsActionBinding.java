/*
 * Wraps the lyrics action settings layout of the sentence widget, exposing its title text view, a
 * radio group and the manager and refresh radio buttons as typed fields. Either inflate overload
 * inflates that layout and hands the root to bind, and bind can also take an already inflated
 * root. bind resolves the four children in a fixed order and returns a binding only when every
 * lookup succeeds, so a caller that gets a non-null result can use each field without checks.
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

public final class AppwidgetSentenceViewFeatureLyricsActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Found under the gravity_toggle_group id, the same id the gravity settings bindings look up,
   * though this layout offers manager and refresh buttons.
   */
  @NonNull
  public final RadioGroup gravityToggleGroup;

  @NonNull
  public final RadioButton manager;

  @NonNull
  public final RadioButton refresh;

  private AppwidgetSentenceViewFeatureLyricsActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioGroup gravityToggleGroup,
      @NonNull RadioButton manager, @NonNull RadioButton refresh) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.gravityToggleGroup = gravityToggleGroup;
    this.manager = manager;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureLyricsActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureLyricsActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_lyrics_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureLyricsActionBinding bind(@NonNull View rootView) {
    int id;
    // Whichever lookup returns null first breaks to the log line with its id still in id, and
    // later lookups are skipped. For example, a null manager lookup logs R.id.manager's resource
    // name.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.gravity_toggle_group;
      RadioGroup gravityToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (gravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.manager;
      RadioButton manager = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (manager == null) {
        break missingId;
      }

      id = R.id.refresh;
      RadioButton refresh = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (refresh == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureLyricsActionBinding((LinearLayout) rootView,
          featureTitleTv, gravityToggleGroup, manager, refresh);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
