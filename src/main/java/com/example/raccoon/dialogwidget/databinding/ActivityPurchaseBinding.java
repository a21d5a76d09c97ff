/*
 * Binds the activity_purchase layout to typed references. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up 31 views by id under that root and casts
 * each one to its widget type. Only when every view is found does it build an instance that holds
 * them as public final fields. If any lookup comes back null, bind stops at that view, logs its
 * resource name through DebugLog.error and returns null, so inflate can also hand back null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Instances are created only by bind, through the private constructor, so a caller holding one
 * knows every referenced child was found in the tree passed to bind.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; that cast throws ClassCastException
   * when the layout's root is a different class.
   */
  @Nullable
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a lookup in bind that returned
   * non-null, so on an instance returned by bind none of them is null.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView curGoodsInfoTv;

  @NonNull
  public final FrameLayout fits;

  @NonNull
  public final LinearLayout goodEvaluateLayout;

  @NonNull
  public final TextView goods1DiscountInfoTv;

  @NonNull
  public final TextView goods1InfoTv;

  @NonNull
  public final TextView goods1PriceTv;

  @NonNull
  public final TextView goods1TitleTv;

  @NonNull
  public final TextView goods2DiscountInfoTv;

  @NonNull
  public final TextView goods2InfoTv;

  @NonNull
  public final TextView goods2PriceTv;

  @NonNull
  public final TextView goods2TitleTv;

  @NonNull
  public final RelativeLayout goodsLayoutForever;

  @NonNull
  public final RelativeLayout goodsLayoutMonth;

  @NonNull
  public final MaterialCardView headCardView;

  @NonNull
  public final TextView levelTipTv;

  @NonNull
  public final LinearLayout memberBenefitsLayout;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView profileHeadImg;

  @NonNull
  public final ImageView profileInsigniaImg;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final TextView readVipFeatDocTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView vipCodeTv;

  @NonNull
  public final TextView vipDetail1Tv;

  @NonNull
  public final TextView vipDetail2Tv;

  @NonNull
  public final TextView vipDetail3Tv;

  @NonNull
  public final TextView vipNotFoundTv;

  /**
   * Private so that bind is the only way to build an instance; arguments arrive in the order bind
   * looks them up, and the constructor stores them without any checks.
   */
  private ActivityPurchaseBinding(@Nullable RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView curGoodsInfoTv, @NonNull FrameLayout fits,
      @NonNull LinearLayout goodEvaluateLayout, @NonNull TextView goods1DiscountInfoTv,
      @NonNull TextView goods1InfoTv, @NonNull TextView goods1PriceTv,
      @NonNull TextView goods1TitleTv, @NonNull TextView goods2DiscountInfoTv,
      @NonNull TextView goods2InfoTv, @NonNull TextView goods2PriceTv,
      @NonNull TextView goods2TitleTv, @NonNull RelativeLayout goodsLayoutForever,
      @NonNull RelativeLayout goodsLayoutMonth, @NonNull MaterialCardView headCardView,
      @NonNull TextView levelTipTv, @NonNull LinearLayout memberBenefitsLayout,
      @NonNull RelativeLayout payLayout, @NonNull TextView payTv, @NonNull ImageView profileHeadImg,
      @NonNull ImageView profileInsigniaImg, @NonNull LinearLayout profileLayout,
      @NonNull TextView profileNameTv, @NonNull TextView readVipFeatDocTv,
      @NonNull ScrollView scrollView, @NonNull FrameLayout toolbarLayout,
      @NonNull TextView vipCodeTv, @NonNull TextView vipDetail1Tv, @NonNull TextView vipDetail2Tv,
      @NonNull TextView vipDetail3Tv, @NonNull TextView vipNotFoundTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.curGoodsInfoTv = curGoodsInfoTv;
    this.fits = fits;
    this.goodEvaluateLayout = goodEvaluateLayout;
    this.goods1DiscountInfoTv = goods1DiscountInfoTv;
    this.goods1InfoTv = goods1InfoTv;
    this.goods1PriceTv = goods1PriceTv;
    this.goods1TitleTv = goods1TitleTv;
    this.goods2DiscountInfoTv = goods2DiscountInfoTv;
    this.goods2InfoTv = goods2InfoTv;
    this.goods2PriceTv = goods2PriceTv;
    this.goods2TitleTv = goods2TitleTv;
    this.goodsLayoutForever = goodsLayoutForever;
    this.goodsLayoutMonth = goodsLayoutMonth;
    this.headCardView = headCardView;
    this.levelTipTv = levelTipTv;
    this.memberBenefitsLayout = memberBenefitsLayout;
    this.payLayout = payLayout;
    this.payTv = payTv;
    this.profileHeadImg = profileHeadImg;
    this.profileInsigniaImg = profileInsigniaImg;
    this.profileLayout = profileLayout;
    this.profileNameTv = profileNameTv;
    this.readVipFeatDocTv = readVipFeatDocTv;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.vipCodeTv = vipCodeTv;
    this.vipDetail1Tv = vipDetail1Tv;
    this.vipDetail2Tv = vipDetail2Tv;
    this.vipDetail3Tv = vipDetail3Tv;
    this.vipNotFoundTv = vipNotFoundTv;
  }

  /**
   * Returns the stored root, which is the object given to bind; for inflate that is the freshly
   * inflated view, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot always false and, when attachToParent is set, adds the root to
   * parent itself afterwards. Passing parent to LayoutInflater.inflate still lets it build layout
   * params that match parent, so the view keeps the width and height from its XML. With
   * attachToParent true, parent must be non-null because addView is called on it. The returned
   * binding comes straight from bind, so it is null when a required view is absent.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // Adding happens before bind runs, so a view added to parent stays there even when bind then
    // returns null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the 31 child views one by one in a fixed order, each through
   * DeviceUtils.findViewByIdRecursive with rootView as the search root, and casts each result to
   * the type its field declares. A view of the wrong class under a matching id throws
   * ClassCastException at the cast rather than producing null.
   */
  @Nullable
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds the id that
    // was just checked and came back null. Only the first missing view in this order is reported,
    // and the later lookups are skipped. For example, if the layout lacked pay_tv, the first 18
    // lookups succeed, the 19th sets id to R.id.pay_tv and finds null, and the log names that
    // resource.
    missingId: {
      id = R.id.back_img;
      // The id appears both in the assignment above and in the lookup, so a change to one must be
      // mirrored in the other, or the logged id will not match the lookup that failed.
      ImageView backImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.back_img,rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cur_goods_info_tv;
      TextView curGoodsInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_goods_info_tv,rootView);
      if (curGoodsInfoTv == null) {
        break missingId;
      }

      id = R.id.fits;
      FrameLayout fits = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.fits,rootView);
      if (fits == null) {
        break missingId;
      }

      id = R.id.good_evaluate_layout;
      LinearLayout goodEvaluateLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.good_evaluate_layout,rootView);
      if (goodEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.goods_1_discount_info_tv;
      TextView goods1DiscountInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_1_discount_info_tv,rootView);
      if (goods1DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_1_info_tv;
      TextView goods1InfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_1_info_tv,rootView);
      if (goods1InfoTv == null) {
        break missingId;
      }

      id = R.id.goods_1_price_tv;
      TextView goods1PriceTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_1_price_tv,rootView);
      if (goods1PriceTv == null) {
        break missingId;
      }

      id = R.id.goods_1_title_tv;
      TextView goods1TitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_1_title_tv,rootView);
      if (goods1TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_2_discount_info_tv;
      TextView goods2DiscountInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_2_discount_info_tv,rootView);
      if (goods2DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_2_info_tv;
      TextView goods2InfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_2_info_tv,rootView);
      if (goods2InfoTv == null) {
        break missingId;
      }

      id = R.id.goods_2_price_tv;
      TextView goods2PriceTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_2_price_tv,rootView);
      if (goods2PriceTv == null) {
        break missingId;
      }

      id = R.id.goods_2_title_tv;
      TextView goods2TitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.goods_2_title_tv,rootView);
      if (goods2TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_layout_forever;
      RelativeLayout goodsLayoutForever = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.goods_layout_forever,rootView);
      if (goodsLayoutForever == null) {
        break missingId;
      }

      id = R.id.goods_layout_month;
      RelativeLayout goodsLayoutMonth = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.goods_layout_month,rootView);
      if (goodsLayoutMonth == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      MaterialCardView headCardView = (MaterialCardView) DeviceUtils.findViewByIdRecursive(R.id.head_card_view,rootView);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.level_tip_tv;
      TextView levelTipTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.level_tip_tv,rootView);
      if (levelTipTv == null) {
        break missingId;
      }

      id = R.id.member_benefits_layout;
      LinearLayout memberBenefitsLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.member_benefits_layout,rootView);
      if (memberBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.pay_layout,rootView);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.pay_tv,rootView);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.profile_head_img;
      ImageView profileHeadImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.profile_head_img,rootView);
      if (profileHeadImg == null) {
        break missingId;
      }

      id = R.id.profile_insignia_img;
      ImageView profileInsigniaImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.profile_insignia_img,rootView);
      if (profileInsigniaImg == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.profile_layout,rootView);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      TextView profileNameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.profile_name_tv,rootView);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.read_vip_feat_doc_tv;
      TextView readVipFeatDocTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.read_vip_feat_doc_tv,rootView);
      if (readVipFeatDocTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) DeviceUtils.findViewByIdRecursive(R.id.scroll_view,rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.toolbar_layout,rootView);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vip_code_tv;
      TextView vipCodeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_code_tv,rootView);
      if (vipCodeTv == null) {
        break missingId;
      }

      id = R.id.vip_detail_1_tv;
      TextView vipDetail1Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_detail_1_tv,rootView);
      if (vipDetail1Tv == null) {
        break missingId;
      }

      id = R.id.vip_detail_2_tv;
      TextView vipDetail2Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_detail_2_tv,rootView);
      if (vipDetail2Tv == null) {
        break missingId;
      }

      id = R.id.vip_detail_3_tv;
      TextView vipDetail3Tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_detail_3_tv,rootView);
      if (vipDetail3Tv == null) {
        break missingId;
      }

      id = R.id.vip_not_found_tv;
      TextView vipNotFoundTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_not_found_tv,rootView);
      if (vipNotFoundTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly, because several adjacent parameters share a type, such as the
      // four goods1 TextViews, and a swap would still compile.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, backImg, curGoodsInfoTv, fits,
          goodEvaluateLayout, goods1DiscountInfoTv, goods1InfoTv, goods1PriceTv, goods1TitleTv,
          goods2DiscountInfoTv, goods2InfoTv, goods2PriceTv, goods2TitleTv, goodsLayoutForever,
          goodsLayoutMonth, headCardView, levelTipTv, memberBenefitsLayout, payLayout, payTv,
          profileHeadImg, profileInsigniaImg, profileLayout, profileNameTv, readVipFeatDocTv,
          scrollView, toolbarLayout, vipCodeTv, vipDetail1Tv, vipDetail2Tv, vipDetail3Tv,
          vipNotFoundTv);
    }
    // getResourceName turns the numeric id left by the break into its full resource name of the
    // form package:id/entry, for example one ending in id/vip_not_found_tv, which is easier to
    // match against the XML than the number.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Returning null means callers of bind and of both inflate overloads must check the result
    // before touching any field.
    return null;
  }
}
