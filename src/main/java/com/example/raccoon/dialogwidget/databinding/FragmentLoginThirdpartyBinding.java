/*
 * Holds typed references to the views of the fragment_login_thirdparty layout: a FrameLayout root
 * with the login entries, agreement checkbox and text named by its fields. Both inflate overloads
 * build the view tree and hand its root to bind, which can also be called on a root that already
 * exists. bind looks up the eight child views by id in a fixed order and creates an instance only
 * when every lookup returns a view. If one is missing, bind logs its resource name through
 * DebugLog.error and returns null, so every factory here may return null and callers must check
 * before using the fields.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * once there.
 */
public final class FragmentLoginThirdpartyBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout googleLoginLayout;

  @NonNull
  public final FrameLayout huaweiLoginLayout;

  @NonNull
  public final ImageView phoneLoginImg;

  @NonNull
  public final CheckBox priAgreeCb;

  @NonNull
  public final TextView readPriLoginTv;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final LinearLayout wxLoginLayout;

  @NonNull
  public final LinearLayout wxScanLoginLayout;

  /**
   * Does no checks of its own; bind calls it only after all eight lookups have returned views.
   */
  private FragmentLoginThirdpartyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout googleLoginLayout, @NonNull FrameLayout huaweiLoginLayout,
      @NonNull ImageView phoneLoginImg, @NonNull CheckBox priAgreeCb,
      @NonNull TextView readPriLoginTv, @NonNull LinearLayout thirdPartyLayout,
      @NonNull LinearLayout wxLoginLayout, @NonNull LinearLayout wxScanLoginLayout) {
    this.rootView = rootView;
    this.googleLoginLayout = googleLoginLayout;
    this.huaweiLoginLayout = huaweiLoginLayout;
    this.phoneLoginImg = phoneLoginImg;
    this.priAgreeCb = priAgreeCb;
    this.readPriLoginTv = readPriLoginTv;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginLayout = wxLoginLayout;
    this.wxScanLoginLayout = wxScanLoginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller adds getRoot() where it needs it.
   */
  @Nullable
  public static FragmentLoginThirdpartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @Nullable
  public static FragmentLoginThirdpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from the parent's type,
    // while false keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login_thirdparty, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the root stays in parent even when bind then
      // returns null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException; each found
   * child is cast to its field type the same way.
   */
  @Nullable
  public static FragmentLoginThirdpartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so if both google_login_layout and pri_agree_cb are absent,
      // the log names only google_login_layout.
      id = R.id.google_login_layout;
      FrameLayout googleLoginLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.huawei_login_layout;
      FrameLayout huaweiLoginLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (huaweiLoginLayout == null) {
        break missingId;
      }

      id = R.id.phone_login_img;
      ImageView phoneLoginImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (phoneLoginImg == null) {
        break missingId;
      }

      id = R.id.pri_agree_cb;
      CheckBox priAgreeCb = (CheckBox) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (priAgreeCb == null) {
        break missingId;
      }

      id = R.id.read_pri_login_tv;
      TextView readPriLoginTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (readPriLoginTv == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_layout;
      LinearLayout wxLoginLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wxLoginLayout == null) {
        break missingId;
      }

      id = R.id.wx_scan_login_layout;
      LinearLayout wxScanLoginLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wxScanLoginLayout == null) {
        break missingId;
      }

      return new FragmentLoginThirdpartyBinding((FrameLayout) rootView, googleLoginLayout,
          huaweiLoginLayout, phoneLoginImg, priAgreeCb, readPriLoginTv, thirdPartyLayout,
          wxLoginLayout, wxScanLoginLayout);
    }
    // getResourceName gives the id's full "package:type/entry" name, so the log shows a name
    // ending in id/ and the entry that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
