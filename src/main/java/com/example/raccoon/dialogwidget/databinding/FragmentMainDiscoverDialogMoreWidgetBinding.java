package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;

/**
 * The Class FragmentMainDiscoverDialogMoreWidgetBinding.
 */
public final class FragmentMainDiscoverDialogMoreWidgetBinding implements ViewBinding {
  
  /** The root view. */
  private final LinearLayout rootView;
  
  /** The close. */
  public final ImageView close;
  
  /** The recycler view. */
  public final DiscoverRecyclerView recyclerView;
  
  /** The title. */
  public final TextView title;

  private FragmentMainDiscoverDialogMoreWidgetBinding(LinearLayout rootView,
      ImageView close, DiscoverRecyclerView recyclerView,
      TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   *
   * @return A root view of this binding
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the fragment main discover dialog more widget binding
   */
  public static FragmentMainDiscoverDialogMoreWidgetBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment main discover dialog more widget binding
   */
  public static FragmentMainDiscoverDialogMoreWidgetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false and adds the view separately, so bind gets the layout
    // root instead of the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_discover_dialog_more_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.
   *
   * @param rootView the root view
   * @return the fragment main discover dialog more widget binding
   */
  public static FragmentMainDiscoverDialogMoreWidgetBinding bind(View rootView) {
    // Holds the id of the last lookup, so the error names the view that was actually missing.
    int id;
    // Any missing child breaks out of this block to the exception below.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DiscoverRecyclerView recyclerView = (DiscoverRecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // This assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentMainDiscoverDialogMoreWidgetBinding((LinearLayout) rootView, close,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
