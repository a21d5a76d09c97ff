/*
 * Binds a layout whose LinearLayout root holds an ImageView, four TextViews and an EditText.
 * inflate creates the tree, attaches it to the parent only on request, and passes the root to
 * bind. bind checks the six children in field order; the first missing one is logged and null is
 * returned, so no partly filled binding is ever built.
 */
package com.jalnezo.widget.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetLoveSendMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView headLeftImg;

  public final TextView marqueeLeftTv;

  public final TextView marqueeTv;

  /**
   * The send button is typed as TextView, so only TextView methods are available on it without a
   * cast.
   */
  public final TextView sendBtn;

  public final TextView sendCountTv;

  /**
   * Declared as EditText, a TextView subclass, so its editable-text methods are available without
   * a cast.
   */
  public final EditText sendEt;

  private AppwidgetLoveSendMsgBinding(LinearLayout rootView, ImageView headLeftImg, TextView marqueeLeftTv, TextView marqueeTv, TextView sendBtn, TextView sendCountTv, EditText sendEt) {
    this.rootView = rootView;
    this.headLeftImg = headLeftImg;
    this.marqueeLeftTv = marqueeLeftTv;
    this.marqueeTv = marqueeTv;
    this.sendBtn = sendBtn;
    this.sendCountTv = sendCountTv;
    this.sendEt = sendEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetLoveSendMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetLoveSendMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so layout params come from the parent without attaching. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_love_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetLoveSendMsgBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      ImageView headLeftImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_left_img, rootView);
      if (headLeftImg == null) {
        id = R.id.head_left_img;
        break missingId;
      }

      TextView marqueeLeftTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.marquee_left_tv, rootView);
      if (marqueeLeftTv == null) {
        id = R.id.marquee_left_tv;
        break missingId;
      }

      TextView marqueeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.marquee_tv, rootView);
      if (marqueeTv == null) {
        id = R.id.marquee_tv;
        break missingId;
      }

      TextView sendBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.send_btn, rootView);
      if (sendBtn == null) {
        id = R.id.send_btn;
        break missingId;
      }

      TextView sendCountTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.send_count_tv, rootView);
      if (sendCountTv == null) {
        id = R.id.send_count_tv;
        break missingId;
      }

      // A plain TextView with this id would throw ClassCastException here instead of being logged
      // as missing.
      EditText sendEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.send_et, rootView);
      if (sendEt == null) {
        id = R.id.send_et;
        break missingId;
      }

      // Example: if only send_et is missing, five lookups succeed and the sixth sets id to
      // R.id.send_et, so this constructor is skipped.
      return new AppwidgetLoveSendMsgBinding((LinearLayout) rootView, headLeftImg, marqueeLeftTv, marqueeTv, sendBtn, sendCountTv, sendEt);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, which would
    // replace the null return.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
