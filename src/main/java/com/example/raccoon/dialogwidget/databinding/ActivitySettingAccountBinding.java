/*
 * Binds the account-settings layout to typed view references. `inflate` builds the tree from
 * `R.layout.activity_setting_account` and hands its root to `bind`; callers can also call `bind`
 * directly on a tree they inflated themselves. `bind` looks up twenty-three child views by id in a
 * fixed order. Only when every lookup succeeds does it pass them, with the root, to the private
 * constructor. Callers then reach each view through a public final field and the root through
 * `getRoot`. If any view is missing, `bind` logs the resource name of the first absent id and
 * returns null instead of a binding.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Each instance maps to exactly one inflated tree, because every reference is fixed at
 * construction and never reassigned.
 */
public final class ActivitySettingAccountBinding implements ViewBinding {
  /**
   * `bind` casts the root it receives to `RelativeLayout` only after all lookups succeed. A tree
   * whose root is another type therefore passes every lookup and then fails with a
   * `ClassCastException`.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field comes from a lookup that `bind` already checked for null, so none of
   * them is null in a constructed binding.
   */
  @NonNull
  public final FrameLayout accountCreateTimeLayout;

  @NonNull
  public final TextView accountCreateTimeTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout delAccountLayout;

  @NonNull
  public final FrameLayout googleLayout;

  @NonNull
  public final TextView googleTv;

  @NonNull
  public final FrameLayout huaweiLayout;

  @NonNull
  public final TextView huaweiTv;

  @NonNull
  public final FrameLayout loginLogLayout;

  @NonNull
  public final Button loginOutBtn;

  @NonNull
  public final ImageView nickArrowImg;

  @NonNull
  public final RelativeLayout nickLayout;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final RelativeLayout phoneNumLayout;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout userNumLayout;

  @NonNull
  public final TextView userNumTipTv;

  @NonNull
  public final TextView userNumTv;

  @NonNull
  public final ImageView wxArrowImg;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final TextView wxTv;

  /**
   * Only `bind` calls this constructor, and its argument order must match that call exactly. Many
   * parameters share a type (eleven are `TextView`-like or `FrameLayout`), so swapping two would
   * still compile but would point fields at the wrong views.
   */
  private ActivitySettingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout accountCreateTimeLayout, @NonNull TextView accountCreateTimeTv,
      @NonNull ImageView backImg, @NonNull FrameLayout delAccountLayout,
      @NonNull FrameLayout googleLayout, @NonNull TextView googleTv,
      @NonNull FrameLayout huaweiLayout, @NonNull TextView huaweiTv,
      @NonNull FrameLayout loginLogLayout, @NonNull Button loginOutBtn,
      @NonNull ImageView nickArrowImg, @NonNull RelativeLayout nickLayout,
      @NonNull TextView nickTv, @NonNull RelativeLayout phoneNumLayout,
      @NonNull TextView phoneNumTv, @NonNull TextView titleTv, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout userNumLayout, @NonNull TextView userNumTipTv,
      @NonNull TextView userNumTv, @NonNull ImageView wxArrowImg, @NonNull RelativeLayout wxLayout,
      @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.accountCreateTimeLayout = accountCreateTimeLayout;
    this.accountCreateTimeTv = accountCreateTimeTv;
    this.backImg = backImg;
    this.delAccountLayout = delAccountLayout;
    this.googleLayout = googleLayout;
    this.googleTv = googleTv;
    this.huaweiLayout = huaweiLayout;
    this.huaweiTv = huaweiTv;
    this.loginLogLayout = loginLogLayout;
    this.loginOutBtn = loginOutBtn;
    this.nickArrowImg = nickArrowImg;
    this.nickLayout = nickLayout;
    this.nickTv = nickTv;
    this.phoneNumLayout = phoneNumLayout;
    this.phoneNumTv = phoneNumTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.userNumLayout = userNumLayout;
    this.userNumTipTv = userNumTipTv;
    this.userNumTv = userNumTv;
    this.wxArrowImg = wxArrowImg;
    this.wxLayout = wxLayout;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that `bind` received, which is the layout's own root and not any parent it
    // was attached to.
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here because with true the inflater returns the parent
    // instead of the layout root. `bind` would then search from, and cast, the wrong view. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, otherwise `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the message below reports.
    int id;
    // Success returns from inside this labeled block, so control reaches the code after it only
    // through a break. The first null lookup skips all later lookups and the constructor.
    missingId: {
      id = R.id.account_create_time_layout;
      // A view that exists under this id but has another class throws a `ClassCastException` here;
      // it does not take the missing-view path.
      FrameLayout accountCreateTimeLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (accountCreateTimeLayout == null) {
        break missingId;
      }

      id = R.id.account_create_time_tv;
      TextView accountCreateTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (accountCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.del_account_layout;
      FrameLayout delAccountLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (delAccountLayout == null) {
        break missingId;
      }

      id = R.id.google_layout;
      FrameLayout googleLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.google_tv;
      TextView googleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (googleTv == null) {
        break missingId;
      }

      id = R.id.huawei_layout;
      FrameLayout huaweiLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (huaweiLayout == null) {
        break missingId;
      }

      id = R.id.huawei_tv;
      TextView huaweiTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (huaweiTv == null) {
        break missingId;
      }

      id = R.id.login_log_layout;
      FrameLayout loginLogLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (loginLogLayout == null) {
        break missingId;
      }

      id = R.id.login_out_btn;
      Button loginOutBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.nick_arrow_img;
      ImageView nickArrowImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (nickArrowImg == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.phone_num_layout;
      RelativeLayout phoneNumLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_num_layout;
      RelativeLayout userNumLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (userNumLayout == null) {
        break missingId;
      }

      id = R.id.user_num_tip_tv;
      TextView userNumTipTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (userNumTipTv == null) {
        break missingId;
      }

      id = R.id.user_num_tv;
      TextView userNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (userNumTv == null) {
        break missingId;
      }

      id = R.id.wx_arrow_img;
      ImageView wxArrowImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wxArrowImg == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wxTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new ActivitySettingAccountBinding((RelativeLayout) rootView, accountCreateTimeLayout,
          accountCreateTimeTv, backImg, delAccountLayout, googleLayout, googleTv, huaweiLayout,
          huaweiTv, loginLogLayout, loginOutBtn, nickArrowImg, nickLayout, nickTv, phoneNumLayout,
          phoneNumTv, titleTv, topLayout, userNumLayout, userNumTipTv, userNumTv, wxArrowImg,
          wxLayout, wxTv);
    }
    // `getResourceName` yields the full `package:id/entry` name. For example, if `back_img` is the
    // first absent view, the message ends with that entry even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // The caller gets null rather than an exception, and `inflate` passes this null straight
    // through. Any code that reads the fields must check the result first.
    return null;
  }
}
