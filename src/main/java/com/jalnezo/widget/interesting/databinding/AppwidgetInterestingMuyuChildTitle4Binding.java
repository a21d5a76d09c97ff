/*
 * Binds the appwidget_interesting_muyu_child_title_4 layout: a FrameLayout root with one required
 * ImageView, title_img. Both inflate overloads create the layout and pass it to bind. bind returns
 * a binding when the image is present, and otherwise logs the missing id's resource name and
 * returns null.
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

public final class AppwidgetInterestingMuyuChildTitle4Binding implements ViewBinding {
private final FrameLayout rootView;

public final ImageView titleImg;

@Override
public FrameLayout getRoot() {
  return rootView;
}

public static AppwidgetInterestingMuyuChildTitle4Binding inflate( LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

  /**
   * Private, so a binding is created only once bind has found title_img.
   */
  private AppwidgetInterestingMuyuChildTitle4Binding(FrameLayout rootView, ImageView titleImg) {	  this.rootView = rootView;
  this.titleImg = titleImg;
}

/**
 * The view must be a FrameLayout, since it is cast to one when the lookup succeeds.
 */
public static AppwidgetInterestingMuyuChildTitle4Binding bind( View view) {
                int id = R.id.title_img;
                // leaves at the first missing view, with id naming it
                do {
                ImageView  titleImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (titleImg == null) {
                  break;
                }

                  return new AppwidgetInterestingMuyuChildTitle4Binding((FrameLayout)view, titleImg);
                } while (false);

    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  return null;
}

public static AppwidgetInterestingMuyuChildTitle4Binding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
  
      // Parent only provides layout parameters; the view is added to it below when attachToParent
      // is true, and then parent must be non-null.
      View view = inflater.inflate(R.layout.appwidget_interesting_muyu_child_title_4, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
}
}
