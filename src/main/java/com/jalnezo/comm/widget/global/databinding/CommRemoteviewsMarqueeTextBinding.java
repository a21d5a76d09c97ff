/*
 * Wraps the comm_remoteviews_marquee_text layout, whose root is one TextView. It is returned by
 * getRoot and also exposed as marqueeTv, and bind only null-checks and casts it.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommRemoteviewsMarqueeTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView marqueeTv;

  private CommRemoteviewsMarqueeTextBinding(TextView rootView,
      TextView marqueeTv) {
    this.rootView = rootView;
    this.marqueeTv = marqueeTv;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CommRemoteviewsMarqueeTextBinding inflate(LayoutInflater inflater) {
    // Convenience form that passes no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsMarqueeTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional parent gives layout params, and addView
    // attaches afterwards when asked.
    View root = inflater.inflate(R.layout.comm_remoteviews_marquee_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsMarqueeTextBinding bind(View rootView) {
    // A null root is logged and answered with null, so callers must handle a null binding.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // Throws ClassCastException if the root is not a TextView, since there is no id lookup to fall
    // back on.
    TextView marqueeTv = (TextView) rootView;
    return new CommRemoteviewsMarqueeTextBinding(marqueeTv, marqueeTv);
  }
}
