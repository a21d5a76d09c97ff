/*
 * Inflates or wraps the appwidget_tool_list_item layout and exposes its LinearLayout root plus
 * three child views as final fields. Both inflate overloads end in bind, which is the only place
 * an instance is built. bind looks up the children by id in a fixed order and takes one field from
 * the root itself. At the first lookup that comes back null it logs that id's resource name and
 * returns null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editExpressBtn;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout expressItemLayout;

  @NonNull
  public final TextView expressNumTv;

  @NonNull
  public final TextView expressTitleTv;

  private AppwidgetToolListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editExpressBtn, @NonNull LinearLayout expressItemLayout,
      @NonNull TextView expressNumTv, @NonNull TextView expressTitleTv) {
    this.rootView = rootView;
    this.editExpressBtn = editExpressBtn;
    this.expressItemLayout = expressItemLayout;
    this.expressNumTv = expressNumTv;
    this.expressTitleTv = expressTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added with addView, so parent must be
   * non-null whenever attachToParent is true. A parent passed with attachToParent false still lets
   * the inflater build the root's layout params from it.
   */
  @NonNull
  public static AppwidgetToolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_express_btn;
      // The cast comes after the lookup, so a view found under this id but of another type throws
      // ClassCastException instead of taking the null branch.
      ImageView editExpressBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.edit_express_btn, rootView);
      if (editExpressBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded. A root that is not a
      // LinearLayout throws here before express_num_tv is checked.
      LinearLayout expressItemLayout = (LinearLayout) rootView;

      id = R.id.express_num_tv;
      TextView expressNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.express_num_tv, rootView);
      if (expressNumTv == null) {
        break missingId;
      }

      id = R.id.express_title_tv;
      TextView expressTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.express_title_tv, rootView);
      if (expressTitleTv == null) {
        break missingId;
      }

      return new AppwidgetToolListItemBinding((LinearLayout) rootView, editExpressBtn,
          expressItemLayout, expressNumTv, expressTitleTv);
    }
    // id holds the last value assigned before the break. For example, if edit_express_btn is found
    // but express_num_tv is not, R.id.express_num_tv is logged and express_title_tv is never
    // looked up.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
