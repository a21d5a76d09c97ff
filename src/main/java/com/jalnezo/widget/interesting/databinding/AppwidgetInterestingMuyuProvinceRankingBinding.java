/*
 * Binds the appwidget_interesting_muyu_province_ranking layout, a RelativeLayout root holding two
 * TextViews, a RecyclerView and a FrameLayout. bind resolves the four children by id in a fixed
 * order and constructs the binding only when all of them are found. Otherwise it logs the first
 * missing id and returns null. The inflate overloads create the layout and delegate to bind, so
 * they share that null result.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingMuyuProvinceRankingBinding implements ViewBinding {
  /**
   * The bound view itself, returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final TextView dateDetail;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final FrameLayout topLayout;

  @Override
  public RelativeLayout getRoot() {
  return rootView;
}

  public static AppwidgetInterestingMuyuProvinceRankingBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

      /**
       * Private, so instances exist only after bind has found every view.
       */
      private AppwidgetInterestingMuyuProvinceRankingBinding(RelativeLayout rootView, TextView dateDetail, RecyclerView recyclerView, TextView title, FrameLayout topLayout) {	  this.rootView = rootView;
      this.dateDetail = dateDetail;
      this.recyclerView = recyclerView;
      this.title = title;
      this.topLayout = topLayout;
    }

    public static AppwidgetInterestingMuyuProvinceRankingBinding bind( View view) {
                    // The lookup order is date_detail, recycler_view, title, top_layout, and id is
                    // updated before each lookup; a missing title, for example, leaves id equal to
                    // R.id.title for the log, and top_layout is never searched.
                    int id = R.id.date_detail;
                // leaves at the first missing view, with id naming it
                do {
                TextView  dateDetail =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (dateDetail == null) {
  break;
}
id = R.id.recycler_view;
                RecyclerView  recyclerView =(RecyclerView) DeviceUtils.findViewByIdRecursive(id,view);
                if (recyclerView == null) {
  break;
}
id = R.id.title;
                TextView  title =(TextView) DeviceUtils.findViewByIdRecursive(id,view);
                if (title == null) {
  break;
}
id = R.id.top_layout;
                FrameLayout  topLayout =(FrameLayout) DeviceUtils.findViewByIdRecursive(id,view);
                if (topLayout == null) {
  break;
}

                  // The root is cast to RelativeLayout here, so binding a view of another type
                  // throws instead of returning null.
                  return new AppwidgetInterestingMuyuProvinceRankingBinding((RelativeLayout)view, dateDetail, recyclerView, title, topLayout);
                } while (false);

    String name = view.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(name));
  
  return null;
}

  public static AppwidgetInterestingMuyuProvinceRankingBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    
        // Inflating against parent without attaching, then adding explicitly, keeps attachment
        // under the caller's control; attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.appwidget_interesting_muyu_province_ranking, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        // The view stays in parent even if bind returns null.
        return bind(view);
  }
  }
