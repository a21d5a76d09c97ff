/*
 * Binds the fragment_main_discover layout: a RelativeLayout root with a sticky header, top and
 * toolbar rows, a search box with icon and label, a logo, a more button, a Material TabLayout and
 * a DiscoverRecyclerView. The inflate overloads inflate the layout and defer to bind, which finds
 * ten child views by id in field order. bind builds the binding only when every lookup returns a
 * view. Otherwise it logs the first missing id's resource name and returns null, and both inflate
 * paths return that null unchanged.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;
import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

/**
 * Every field is final and non-null once built, and the only path to an instance runs through
 * bind's full set of checks.
 */
public final class FragmentMainDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be the app's DiscoverStickyHeaderLayout in the layout; bind casts to this class and
   * throws ClassCastException on any other view type.
   */
  @NonNull
  public final DiscoverStickyHeaderLayout discoverStickyHead;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final DiscoverRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView searchHotLabel;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Must be the Material components TabLayout, because bind casts to that class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbarBox;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes the root and ten children in the same order in which bind resolves them.
   */
  private FragmentMainDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoverStickyHeaderLayout discoverStickyHead, @NonNull ImageView logo,
      @NonNull ImageButton moreBtn, @NonNull DiscoverRecyclerView recyclerView,
      @NonNull LinearLayout searchBox, @NonNull TextView searchHotLabel,
      @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbarBox,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.discoverStickyHead = discoverStickyHead;
    this.logo = logo;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchHotLabel = searchHotLabel;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.toolbarBox = toolbarBox;
    this.topLayout = topLayout;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast to use
   * RelativeLayout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params, so the caller must attach getRoot()
   * itself.
   */
  @Nullable
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately below so that
    // bind always receives the inflated root, never parent.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if discover_sticky_head is missing, no other id is looked up and the log
      // names only this one.
      id = R.id.discover_sticky_head;
      DiscoverStickyHeaderLayout discoverStickyHead =
          (DiscoverStickyHeaderLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (discoverStickyHead == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (moreBtn == null) {
        break missingId;
      }

      // The same DiscoverRecyclerView class is required here as in the added-widgets layout; a
      // plain RecyclerView under recycler_view makes the cast throw.
      id = R.id.recycler_view;
      DiscoverRecyclerView recyclerView =
          (DiscoverRecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_hot_label;
      TextView searchHotLabel = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (searchHotLabel == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_box;
      LinearLayout toolbarBox = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toolbarBox == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all ten children are found. When a child is
      // missing, bind returns null without ever checking the root's type.
      return new FragmentMainDiscoverBinding((RelativeLayout) rootView, discoverStickyHead, logo,
          moreBtn, recyclerView, searchBox, searchHotLabel, searchIcon, tabLayout, toolbarBox,
          topLayout);
    }
    // Builds the log text from the id that was current when the block was left, which is always
    // the first id in order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
