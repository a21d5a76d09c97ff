/*
 * Wraps the appwidget_interesting_muyu_child_gongde layout, whose FrameLayout root must contain an
 * ImageView with id gongde_tv. The inflate overloads create the layout and pass it to bind. bind
 * looks that view up and, when it is absent, logs its resource name and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingMuyuChildGongdeBinding implements ViewBinding {
private final FrameLayout rootView;

public final ImageView gongdeTv;

@Override
public FrameLayout getRoot() {
  return rootView;
}

public static AppwidgetInterestingMuyuChildGongdeBinding inflate( LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

  /**
   * Called only from bind, once the single lookup has succeeded.
   */
  private AppwidgetInterestingMuyuChildGongdeBinding(FrameLayout rootView, ImageView gongdeTv) {	  this.rootView = rootView;
  this.gongdeTv = gongdeTv;
}

/**
 * The view must be a FrameLayout, since the root is cast to it on success.
 */
public static AppwidgetInterestingMuyuChildGongdeBinding bind( View view) {
                int id = R.id.gongde_tv;
                // leaves at the first missing view, with id naming it
                do {
                ImageView  gongdeTv =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (gongdeTv == null) {
                  break;
                }

                  return new AppwidgetInterestingMuyuChildGongdeBinding((FrameLayout)view, gongdeTv);
                } while (false);

    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  return null;
}

public static AppwidgetInterestingMuyuChildGongdeBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
  
      // Parent only supplies layout parameters here; attaching happens below if requested, and
      // then parent must be non-null.
      View view = inflater.inflate(R.layout.appwidget_interesting_muyu_child_gongde, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
}
}
