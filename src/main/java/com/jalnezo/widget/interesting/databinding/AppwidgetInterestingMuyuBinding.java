/*
 * Holds typed references to the views of the appwidget_interesting_muyu layout, so callers can
 * reach them without repeated id lookups. Either inflate overload creates the layout and passes it
 * to bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor only if every lookup succeeds. A missing child makes bind log its resource
 * name and return null, so every caller of inflate or bind must handle a null result. The root and
 * parentLayout both refer to the bound view itself, which must be a RelativeLayout.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingMuyuBinding implements ViewBinding {
/**
 * Root of the bound hierarchy, returned by getRoot; it is the same object as parentLayout.
 */
private final RelativeLayout rootView;

public final FrameLayout bgLayout;

public final ImageView detailImg;

public final FrameLayout gongdeLayout;

public final TextView knockCountTv;

public final ImageView muyuImg;

public final FrameLayout muyuLayout;

/**
 * Not looked up by id: bind assigns the root view here, so it is never null once a binding exists.
 */
public final RelativeLayout parentLayout;

public final ImageView square;

public final ImageView titleImg;

public final FrameLayout titleLayout;

public final FrameLayout wgtTopLayout;

public final RelativeLayout wgtViewLayout;

@Override
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so nothing is attached and the root's layout parameters are not
 * resolved against a container; it returns null under the same conditions as bind.
 */
public static AppwidgetInterestingMuyuBinding inflate( LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

  /**
   * Only bind calls this, after every required view is non-null, so each public field is set once
   * and stays final.
   */
  private AppwidgetInterestingMuyuBinding(RelativeLayout rootView, FrameLayout bgLayout, ImageView detailImg, FrameLayout gongdeLayout, TextView knockCountTv, ImageView muyuImg, FrameLayout muyuLayout, RelativeLayout parentLayout, ImageView square, ImageView titleImg, FrameLayout titleLayout, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {	  this.rootView = rootView;
  this.bgLayout = bgLayout;
  this.detailImg = detailImg;
  this.gongdeLayout = gongdeLayout;
  this.knockCountTv = knockCountTv;
  this.muyuImg = muyuImg;
  this.muyuLayout = muyuLayout;
  this.parentLayout = parentLayout;
  this.square = square;
  this.titleImg = titleImg;
  this.titleLayout = titleLayout;
  this.wgtTopLayout = wgtTopLayout;
  this.wgtViewLayout = wgtViewLayout;
}

/**
 * Takes a view already inflated from this layout; it must be a RelativeLayout, or the casts on
 * success throw ClassCastException.
 */
public static AppwidgetInterestingMuyuBinding bind( View view) {
                // id is set before each lookup so that after a break it still holds the id that
                // failed; for example, if detail_img is absent, the loop breaks with id equal to
                // R.id.detail_img and the log names that entry.
                int id = R.id.bg_layout;
                // leaves at the first missing view, with id naming it
                do {
                FrameLayout  bgLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (bgLayout == null) {
                  break;
                }
                id = R.id.detail_img;
                ImageView  detailImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (detailImg == null) {
                  break;
                }
                id = R.id.gongde_layout;
                FrameLayout  gongdeLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (gongdeLayout == null) {
                  break;
                }
                id = R.id.knock_count_tv;
                TextView  knockCountTv =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (knockCountTv == null) {
                  break;
                }
                id = R.id.muyu_img;
                ImageView  muyuImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (muyuImg == null) {
                  break;
                }
                id = R.id.muyu_layout;
                FrameLayout  muyuLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (muyuLayout == null) {
                  break;
                }
                // Taking the root itself needs no lookup and cannot fail, so id is left unchanged
                // here.
                RelativeLayout  parentLayout =(RelativeLayout) view;
                id = R.id.square;
                ImageView  square =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (square == null) {
                  break;
                }
                id = R.id.title_img;
                ImageView  titleImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (titleImg == null) {
                  break;
                }
                id = R.id.title_layout;
                FrameLayout  titleLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (titleLayout == null) {
                  break;
                }
                id = R.id.wgt_top_layout;
                FrameLayout  wgtTopLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (wgtTopLayout == null) {
                  break;
                }
                id = R.id.wgt_view_layout;
                RelativeLayout  wgtViewLayout =(RelativeLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (wgtViewLayout == null) {
                  break;
                }

                  // Reached only when all eleven lookups returned non-null views.
                  return new AppwidgetInterestingMuyuBinding((RelativeLayout)view, bgLayout, detailImg, gongdeLayout, knockCountTv, muyuImg, muyuLayout, parentLayout, square, titleImg, titleLayout, wgtTopLayout, wgtViewLayout);
                } while (false);

    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // for the log.
    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  // Callers get null instead of an exception, so a missing view shows up as a null binding.
  return null;
}

public static AppwidgetInterestingMuyuBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
  
      // Passing parent with attachToParent false lets the inflater use parent for layout
      // parameters while attaching nothing. The explicit addView below attaches only when asked,
      // so parent must be non-null whenever attachToParent is true.
      View view = inflater.inflate(R.layout.appwidget_interesting_muyu, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      // The view stays attached to parent even if bind then returns null.
      return bind(view);
}
}
