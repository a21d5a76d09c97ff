/*
 * Binds the comm_remoteviews_need_vip_tip layout, whose root LinearLayout is also exposed as
 * wrapVipTips. inflate creates the layout and bind wraps it with no child lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

/**
 * 需要VIP
 */
public final class CommRemoteviewsNeedVipTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout wrapVipTips;

  private CommRemoteviewsNeedVipTipBinding(LinearLayout rootView,
      LinearLayout wrapVipTips) {
    this.rootView = rootView;
    this.wrapVipTips = wrapVipTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsNeedVipTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsNeedVipTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent supplies layout params. addView
    // then attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_need_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsNeedVipTipBinding bind(View rootView) {
    // A null root is logged and turned into a null result.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // Unchecked cast: a root of any other type throws ClassCastException.
    LinearLayout wrapVipTips = (LinearLayout) rootView;
    return new CommRemoteviewsNeedVipTipBinding(wrapVipTips, wrapVipTips);
  }
}
