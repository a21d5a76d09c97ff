/*
 * Binds the fragment_main_added layout: a FrameLayout root holding an add-widget row, several text
 * views, a SwitchCompat, a header row and a DiscoverRecyclerView. inflate builds the view tree and
 * passes its root to bind. bind resolves eight child ids in a fixed order and constructs the
 * binding only if all of them are found. Otherwise it logs the resource name of the first missing
 * id and returns null, and both inflate overloads pass that null straight back.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class FragmentMainAddedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addWidgetLayout;

  @NonNull
  public final TextView addedPrefixTv;

  @NonNull
  public final TextView addedSuffixTv;

  /**
   * Typed as SwitchCompat; bind casts the view it finds under edit_widget_cb, so any other widget
   * type there throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat editWidgetCb;

  @NonNull
  public final LinearLayout favoriteHeader;

  @NonNull
  public final TextView myWidgetCountNumTv;

  @NonNull
  public final TextView myWidgetTv;

  /**
   * The layout must use the app's DiscoverRecyclerView under widget_recycler_view, not a plain
   * RecyclerView, or the cast in bind fails.
   */
  @NonNull
  public final DiscoverRecyclerView widgetRecyclerView;

  /**
   * Stores views that bind has already found and checked for null; it is private so that no partly
   * filled binding can exist.
   */
  private FragmentMainAddedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addWidgetLayout, @NonNull TextView addedPrefixTv,
      @NonNull TextView addedSuffixTv, @NonNull SwitchCompat editWidgetCb,
      @NonNull LinearLayout favoriteHeader, @NonNull TextView myWidgetCountNumTv,
      @NonNull TextView myWidgetTv, @NonNull DiscoverRecyclerView widgetRecyclerView) {
    this.rootView = rootView;
    this.addWidgetLayout = addWidgetLayout;
    this.addedPrefixTv = addedPrefixTv;
    this.addedSuffixTv = addedSuffixTv;
    this.editWidgetCb = editWidgetCb;
    this.favoriteHeader = favoriteHeader;
    this.myWidgetCountNumTv = myWidgetCountNumTv;
    this.myWidgetTv = myWidgetTv;
    this.widgetRecyclerView = widgetRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, so getRoot() still has to be added to a container by the caller.
   */
  @Nullable
  public static FragmentMainAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @Nullable
  public static FragmentMainAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return parent rather than the
    // inflated view. bind needs the layout's own FrameLayout root, so the view is attached by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_main_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainAddedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if add_widget_layout exists but edit_widget_cb and widget_recycler_view are both
      // missing, the block is left at edit_widget_cb and only that name is logged.
      id = R.id.add_widget_layout;
      LinearLayout addWidgetLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addWidgetLayout == null) {
        break missingId;
      }

      id = R.id.added_prefix_tv;
      TextView addedPrefixTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addedPrefixTv == null) {
        break missingId;
      }

      id = R.id.added_suffix_tv;
      TextView addedSuffixTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addedSuffixTv == null) {
        break missingId;
      }

      id = R.id.edit_widget_cb;
      SwitchCompat editWidgetCb = (SwitchCompat) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (editWidgetCb == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      LinearLayout favoriteHeader = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (favoriteHeader == null) {
        break missingId;
      }

      id = R.id.my_widget_count_num_tv;
      TextView myWidgetCountNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (myWidgetCountNumTv == null) {
        break missingId;
      }

      id = R.id.my_widget_tv;
      TextView myWidgetTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (myWidgetTv == null) {
        break missingId;
      }

      id = R.id.widget_recycler_view;
      DiscoverRecyclerView widgetRecyclerView =
          (DiscoverRecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetRecyclerView == null) {
        break missingId;
      }

      return new FragmentMainAddedBinding((FrameLayout) rootView, addWidgetLayout, addedPrefixTv,
          addedSuffixTv, editWidgetCb, favoriteHeader, myWidgetCountNumTv, myWidgetTv,
          widgetRecyclerView);
    }
    // id is always one of the R.id constants assigned inside the block, so the name comes from
    // this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Failure is reported only through the log and this null; nothing is thrown to the caller.
    return null;
  }
}
