/*
 * Binds one row of the appwidget_interesting_muyu_province_ranking_list_item layout: a
 * LinearLayout root with four TextViews and an ImageView. bind fetches the five children by id and
 * builds the binding only if none is missing. Otherwise it logs the resource name of the first
 * absent id and returns null. Both inflate overloads inflate the row and hand it to bind, so they
 * return null under the same conditions.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingMuyuProvinceRankingListItemBinding implements ViewBinding {
  /**
   * The bound row view itself, exposed through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView curTv;

  public final TextView gopngdeTv;

  public final ImageView numImg;

  public final TextView numTv;

  public final TextView provinceName;

  @Override
  public LinearLayout getRoot() {
  return rootView;
}

  /**
   * With no parent, the row is neither attached nor given layout parameters from a container.
   */
  public static AppwidgetInterestingMuyuProvinceRankingListItemBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

      /**
       * Only bind calls this, after all five lookups have succeeded, so no public field is null.
       */
      private AppwidgetInterestingMuyuProvinceRankingListItemBinding(LinearLayout rootView, TextView curTv, TextView gopngdeTv, ImageView numImg, TextView numTv, TextView provinceName) {	  this.rootView = rootView;
      this.curTv = curTv;
      this.gopngdeTv = gopngdeTv;
      this.numImg = numImg;
      this.numTv = numTv;
      this.provinceName = provinceName;
    }

    public static AppwidgetInterestingMuyuProvinceRankingListItemBinding bind( View view) {
                    // Views are checked in the order cur_tv, gopngde_tv, num_img, num_tv,
                    // province_name. If num_img is absent, id still equals R.id.num_img when the
                    // loop breaks, and num_tv and province_name are never looked up.
                    int id = R.id.cur_tv;
                // leaves at the first missing view, with id naming it
                do {
                TextView  curTv =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (curTv == null) {
  break;
}
id = R.id.gopngde_tv;
                TextView  gopngdeTv =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (gopngdeTv == null) {
  break;
}
id = R.id.num_img;
                ImageView  numImg =(ImageView) DeviceUtils.findViewByIdRecursive(id,view);
                if (numImg == null) {
  break;
}
id = R.id.num_tv;
                TextView  numTv =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (numTv == null) {
  break;
}
id = R.id.province_name;
                TextView  provinceName =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (provinceName == null) {
  break;
}

                  // Reached only when all five lookups succeeded; the root must be a LinearLayout
                  // for this cast.
                  return new AppwidgetInterestingMuyuProvinceRankingListItemBinding((LinearLayout)view, curTv, gopngdeTv, numImg, numTv, provinceName);
                } while (false);

    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  return null;
}

  public static AppwidgetInterestingMuyuProvinceRankingListItemBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    
        // The row is created against parent but added to it only when attachToParent is true,
        // which then requires a non-null parent; it stays attached even if bind returns null.
        View view = inflater.inflate(R.layout.appwidget_interesting_muyu_province_ranking_list_item, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
  }
  }
