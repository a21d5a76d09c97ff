/*
 * Binds the activity_search layout. inflate creates the view tree from the layout resource and
 * passes its root to bind, which resolves 15 child views by id and casts each one to its declared
 * type. bind either returns a binding holding all of them or, at the first id that cannot be
 * found, logs that id's resource name through DebugLog.error and returns null. The root passed to
 * bind is kept as a ConstraintLayout and handed back by getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverRecyclerView;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Only bind creates instances, through the private constructor, so each public field on an
 * instance refers to a view found in the tree passed to bind.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; bind throws ClassCastException if the
   * layout root has another class.
   */
  @Nullable
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout emptyBox;

  @NonNull
  public final ConstraintLayout historyBox;

  @NonNull
  public final ImageButton historyClear;

  /**
   * Typed as the app's own WordPoolLayout, so the XML element under history_pool must be that
   * class or a subclass, or bind's cast fails. The same holds for hot_pool, and for recycler_view
   * with DiscoverRecyclerView.
   */
  @NonNull
  public final WordPoolLayout historyPool;

  @NonNull
  public final WordPoolLayout hotPool;

  @NonNull
  public final TextView hotSearch;

  @NonNull
  public final ConstraintLayout hotSearchBox;

  @NonNull
  public final ImageView imgSearchEmpty;

  @NonNull
  public final EditText input;

  /**
   * Declared as plain View, so bind accepts any view class under input_box and performs no cast
   * for it.
   */
  @NonNull
  public final View inputBox;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final ImageView inputSearchIcon;

  @NonNull
  public final DiscoverRecyclerView recyclerView;

  @NonNull
  public final TextView tvHistory;

  private ActivitySearchBinding(@Nullable ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull ConstraintLayout emptyBox, @NonNull ConstraintLayout historyBox,
      @NonNull ImageButton historyClear, @NonNull WordPoolLayout historyPool,
      @NonNull WordPoolLayout hotPool, @NonNull TextView hotSearch,
      @NonNull ConstraintLayout hotSearchBox, @NonNull ImageView imgSearchEmpty,
      @NonNull EditText input, @NonNull View inputBox, @NonNull ImageView inputClear,
      @NonNull ImageView inputSearchIcon, @NonNull DiscoverRecyclerView recyclerView,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyBox = emptyBox;
    this.historyBox = historyBox;
    this.historyClear = historyClear;
    this.historyPool = historyPool;
    this.hotPool = hotPool;
    this.hotSearch = hotSearch;
    this.hotSearchBox = hotSearchBox;
    this.imgSearchEmpty = imgSearchEmpty;
    this.input = input;
    this.inputBox = inputBox;
    this.inputClear = inputClear;
    this.inputSearchIcon = inputSearchIcon;
    this.recyclerView = recyclerView;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, letting parent supply layout params, then adds the root to parent
   * only when attachToParent is true, which requires a non-null parent. The root is added before
   * bind runs, and the result is bind's, so it may be null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Walks the 15 ids in a fixed order, from cancel to tv_history, each through
   * DeviceUtils.findViewByIdRecursive under rootView, and casts every result except input_box to
   * its field type.
   */
  @Nullable
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // id is set before each lookup, so a break reports the failing one and nothing after it is
    // checked. For example, with input missing, nine lookups succeed, id is R.id.input when the
    // tenth returns null, and that name is logged.
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) DeviceUtils.findViewByIdRecursive(R.id.cancel,rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.empty_box;
      ConstraintLayout emptyBox = (ConstraintLayout) DeviceUtils.findViewByIdRecursive(R.id.empty_box,rootView);
      if (emptyBox == null) {
        break missingId;
      }

      id = R.id.history_box;
      ConstraintLayout historyBox = (ConstraintLayout) DeviceUtils.findViewByIdRecursive(R.id.history_box,rootView);
      if (historyBox == null) {
        break missingId;
      }

      id = R.id.history_clear;
      ImageButton historyClear = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.history_clear,rootView);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_pool;
      WordPoolLayout historyPool = (WordPoolLayout) DeviceUtils.findViewByIdRecursive(R.id.history_pool,rootView);
      if (historyPool == null) {
        break missingId;
      }

      id = R.id.hot_pool;
      WordPoolLayout hotPool = (WordPoolLayout) DeviceUtils.findViewByIdRecursive(R.id.hot_pool,rootView);
      if (hotPool == null) {
        break missingId;
      }

      id = R.id.hot_search;
      TextView hotSearch = (TextView) DeviceUtils.findViewByIdRecursive(R.id.hot_search,rootView);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_search_box;
      ConstraintLayout hotSearchBox = (ConstraintLayout) DeviceUtils.findViewByIdRecursive(R.id.hot_search_box,rootView);
      if (hotSearchBox == null) {
        break missingId;
      }

      id = R.id.img_search_empty;
      ImageView imgSearchEmpty = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_search_empty,rootView);
      if (imgSearchEmpty == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) DeviceUtils.findViewByIdRecursive(R.id.input,rootView);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_box;
      View inputBox = DeviceUtils.findViewByIdRecursive(R.id.input_box,rootView);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.input_clear;
      ImageView inputClear = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.input_clear,rootView);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.input_search_icon;
      ImageView inputSearchIcon = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.input_search_icon,rootView);
      if (inputSearchIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DiscoverRecyclerView recyclerView = (DiscoverRecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view,rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tv_history,rootView);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed. emptyBox and historyBox, and historyPool and
      // hotPool, are adjacent parameters of the same type, so swapping their arguments would
      // compile but wire the wrong views.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cancel, emptyBox, historyBox,
          historyClear, historyPool, hotPool, hotSearch, hotSearchBox, imgSearchEmpty, input,
          inputBox, inputClear, inputSearchIcon, recyclerView, tvHistory);
    }
    // The logged name comes from Resources.getResourceName, in package:id/entry form, for the id
    // left over from the break.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
