/*
 * Binds the fragment_main_discover_popup_all_category layout: a LinearLayout root holding a
 * ScrollView, a title text, a status-bar padding view and a WordPoolLayout. inflate creates the
 * view tree and calls bind, which looks up the four children by id in that order. bind returns the
 * binding when all are present. Otherwise it logs the resource name of the first missing id and
 * returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class FragmentMainDiscoverPopupAllCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView categoryScroll;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Kept as a plain View; bind does not cast it, so only the presence of status_bar_padding
   * matters.
   */
  @NonNull
  public final View statusBarPadding;

  /**
   * The app's WordPoolLayout must sit under word_pool, since bind casts to that class.
   */
  @NonNull
  public final WordPoolLayout wordPool;

  private FragmentMainDiscoverPopupAllCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView categoryScroll, @NonNull TextView categoryTitle,
      @NonNull View statusBarPadding, @NonNull WordPoolLayout wordPool) {
    this.rootView = rootView;
    this.categoryScroll = categoryScroll;
    this.categoryTitle = categoryTitle;
    this.statusBarPadding = statusBarPadding;
    this.wordPool = wordPool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragmentMainDiscoverPopupAllCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentMainDiscoverPopupAllCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root by the parent's layout params without attaching it,
    // and the inflater returns the LinearLayout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_main_discover_popup_all_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainDiscoverPopupAllCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Resolved first, so a missing category_scroll stops bind before any other id is looked up.
      id = R.id.category_scroll;
      ScrollView categoryScroll = (ScrollView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      // The found view is used as is, without a cast, unlike the other three children.
      View statusBarPadding = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.word_pool;
      WordPoolLayout wordPool = (WordPoolLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wordPool == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a rootView that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new FragmentMainDiscoverPopupAllCategoryBinding((LinearLayout) rootView, categoryScroll,
          categoryTitle, statusBarPadding, wordPool);
    }
    // id still holds the first id in lookup order that returned null, and that is the name logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
