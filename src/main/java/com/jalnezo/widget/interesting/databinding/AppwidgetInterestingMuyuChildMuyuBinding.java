/*
 * Wraps the appwidget_interesting_muyu_child_muyu layout: a FrameLayout root with one required
 * ImageView, muyu_img. Both inflate overloads inflate the layout and delegate to bind. bind
 * returns a binding when that view is found, and otherwise logs the missing id's name and returns
 * null.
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

public final class AppwidgetInterestingMuyuChildMuyuBinding implements ViewBinding {
private final FrameLayout rootView;

public final ImageView muyuImg;

@Override
public FrameLayout getRoot() {
  return rootView;
}

public static AppwidgetInterestingMuyuChildMuyuBinding inflate( LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

  /**
   * Private, so an instance exists only after bind has found muyu_img.
   */
  private AppwidgetInterestingMuyuChildMuyuBinding(FrameLayout rootView, ImageView muyuImg) {	  this.rootView = rootView;
  this.muyuImg = muyuImg;
}

/**
 * The root is cast to FrameLayout on success, so binding a view of another type throws rather than
 * returning null.
 */
public static AppwidgetInterestingMuyuChildMuyuBinding bind( View view) {
                int id = R.id.muyu_img;
                // leaves at the first missing view, with id naming it
                do {
                ImageView  muyuImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (muyuImg == null) {
                  break;
                }

                  return new AppwidgetInterestingMuyuChildMuyuBinding((FrameLayout)view, muyuImg);
                } while (false);

    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  return null;
}

public static AppwidgetInterestingMuyuChildMuyuBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
  
      // The view is inflated against parent but attached only by the addView below, which needs a
      // non-null parent.
      View view = inflater.inflate(R.layout.appwidget_interesting_muyu_child_muyu, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
}
}
