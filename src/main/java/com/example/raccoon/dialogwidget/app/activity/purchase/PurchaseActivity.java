/*
 * Runs a purchase screen built on the Huawei in-app purchase client: onCreate fills in static
 * texts and shuffled review cards and requests info for products "4" and "1", which
 * showProductInfo turns into two selectable goods layouts. Selecting a layout copies its Bundle
 * into the pay button's tag, which onClick reads to start the purchase after an environment check.
 * The purchase result returns through onActivityResult; a purchased order is sent to the app
 * server by checkPayResult and consumed by its token only after the server answers with code 0.
 * queryOwnedPurchases covers the recovery path, and showAccountInfo reflects the account's VIP
 * state in the header.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiCheckPayResultReqBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.config.AvatarResources;
import com.jalnezo.comm.widget.global.databinding.ItemGoodEvaluateLayoutBinding;
import com.jalnezo.proto.PbData;
import com.dalsatec.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Response;

import org.json.JSONException;

import unnamed.Logger;
import unnamed.LoadingFailureListener;
import unnamed.ConfirmDialogAction;
import unnamed.LoadingDialog;
import unnamed.AccountHolder;
import unnamed.PurchaseClickListener;
import unnamed.ClickTracker;
import unnamed.ApiClient;
import unnamed.ChangeObserver;
import unnamed.LoadingCallbackListener;
import unnamed.MultiActionHandler;
import unnamed.PurchaseDialogHandler;
import unnamed.DateCalculator;
import unnamed.StartActivityUtils;
import unnamed.MultiTypeListener;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.graphics.Insets;
import unnamed.AppContextHolder;

public class PurchaseActivity extends BaseAppActivity<ActivityPurchaseBinding> implements View.OnClickListener {
    /**
     * Created in onCreate and used by onActivityResult, checkPayResult, queryOwnedPurchases and
     * onClick, so none of them may run before onCreate.
     */
    public IapClient iapClient;

    /**
     * Application-scoped holder whose vipState() and getExpiryTime() drive the header in
     * showAccountInfo.
     */
    public AccountHolder viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is obtained before the observer is registered and before the IAP client
        // exists.
        viewModel = getApplicationScopeViewModel(AccountHolder.class);
        viewModel.accountInfo.observe(PurchaseActivity.this, new ChangeObserver((byte) 2, this));
        iapClient = Iap.getIapClient(getActivity());
        vb.profileLayout.setOnClickListener(this);
        vb.backImg.setOnClickListener(this);
        vb.readVipFeatDocTv.setOnClickListener(this);
        vb.payLayout.setOnClickListener(this);
        vb.vipCodeTv.setOnClickListener(this);
        vb.vipNotFoundTv.setOnClickListener(this);
        String appName = getString(R.string.app_name);
        // passDay counts the days between two fixed millisecond values, so the resulting text does
        // not change from one launch to the next.
        long passDay = DateCalculator.daysBetween(1502294400000L, Long.parseLong("1789786729766"));
        long passYear = passDay / 365L;
        // Despite its name, passMonth is the number of days left over after whole 365-day years,
        // e.g. 800 days gives passYear 2 and passMonth 70, shown as "2年70天".
        long passMonth = passDay % 365L;
        String monthTime;
        // Zero leftover days drop the day part ("2年"), and less than a year shows only days.
        if (passYear > 0L) {
            if (passMonth > 0L) {
                monthTime = String.format("%d年%d天", passYear, passMonth);
            } else {
                monthTime = String.format("%d年", passYear);
            }
        } else {
            monthTime = String.format("%d天", passMonth);
        }

        vb.vipDetail1Tv.setText(getString(R.string.vip_detail_v3_1, appName));
        vb.vipDetail2Tv.setText(getString(R.string.vip_detail_v3_2, monthTime));
        // The user-agreement link depends on ClickTracker.isYxChannel(); the LinkMovementMethod
        // set next is what makes the link in the HTML text tappable.
        vb.vipDetail3Tv.setText(getHtmlString(R.string.vip_detail_v3_3, ClickTracker.isYxChannel() ? "https://dw.widget.example/yx-user-agreement.html" : "https://dw.widget.example/wx-user-agreement.html"));
        vb.vipDetail3Tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Only these two product IDs are requested; showProductInfo recognises exactly the same
        // two IDs, so any new product must be added in both places.
        List<String> productIdList = new ArrayList<>();
        productIdList.add("4");
        productIdList.add("1");
        ProductInfoReq req = new ProductInfoReq();
        // The same price type 0 is used by queryOwnedPurchases, so products and owned purchases
        // are looked up in the same category.
        req.setPriceType(0);
        req.setProductIds(productIdList);
        iapClient.obtainProductInfo(req).addOnSuccessListener(new MultiTypeListener((byte) 3, this)).addOnFailureListener(new PurchaseDialogHandler((byte) 15));
        // Each review card is 80 percent of the screen width, e.g. 864 px on a 1080 px wide
        // display.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        vb.goodEvaluateLayout.removeAllViews();
        // Arrays.asList is backed by the reviews array, so the shuffle also reorders the field
        // itself and each launch shows the cards in a new order.
        List<String[]> reviewList = Arrays.asList(reviews);
        Collections.shuffle(reviewList);
        for (String[] info : reviewList) {
            ItemGoodEvaluateLayoutBinding evaluateBinding = ItemGoodEvaluateLayoutBinding.inflate(LayoutInflater.from(getContext()));
            evaluateBinding.cardLayout.getLayoutParams().width = width;
            // The avatar is picked at random per card, so two cards can show the same avatar.
            int index = new Random().nextInt(AvatarResources.Companion.getArr().length);
            evaluateBinding.avatarImg.setImageResource(AvatarResources.Companion.getArr()[index]);
            evaluateBinding.nameTv.setText(info[0]);
            evaluateBinding.evaluateTv.setText(info[1]);
            evaluateBinding.infoTv.setText(info[2]);
            vb.goodEvaluateLayout.addView(evaluateBinding.getRoot());
        }

    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Each entry is a triple read by onCreate as name, review text and the small info line, in
     * that order.
     */
    public final String[][] reviews = {{"林*", "老用户了 一次一次的更新 越来越好 感觉这个软件太棒了", "07-15 | 广东 | 来自IQOO U3"}, {"Sun**********", "桌面干净，无广告，功能组件样式多，同步手机上的数据很快，是我目前用过的小组件应用中最舒服的一个，强力推荐", "02-03 | 北京 | 来自OPPO应用商店"}, {"木**", "特地来评论，真心不错！推荐。满分💯💯💯💯希望不会倒闭，一定要坚持运营哦，我会充会员的🤣", "03-05 | 广东 | 来自OPPO应用商店"}, {"陈一舟****", "真的很棒，这个软件真的很良心，好吧，可见，开发团队的用心，能打五星的尽量打五星吧，兄弟们力推荐好吧", "08-28 | 山东 | 来自OPPO应用商店"}, {"云*******", "很少在应用app打分，但是这个app简洁，不拖慢系统运行，占内存少，而且可以自定义组件大小等功能确实是精准抓住了我这种目标用户的心，加油，期待做的更好", "12-07 | 内蒙古 | 来自华为应用商店"}, {"月******", "真的是很棒的一个app，从来不评论，虽然东西还不够太多，但是已经足够，超级棒，超级好", "03-21 | 江苏 | 来自华为应用商店"}, {"清风*****", "自定义插件非常丰富，布局也合理，UI好看动画流畅，占用资源不高，更新频率合理。神中神！平板必装软件之一！", "02-10 | 广西 | 来自联想小新Pad Pro 2022"}, {"嘿******", "组件很多 无广告真的很舒服 不用点进去就是各种牛皮癣广，组件种类很多但不杂乱 页面无广告很清爽大 部分功能都不用会员很良心的软件。", "06-22 | 河南 | 来自一加11"}, {"m*****鱼", "不说其他的，我头天反馈的问题开发者第二天晚上就修改了，第一次碰到夜里11点收到反馈还积极修改的开发者，吹爆好吧。", "05-04 | 浙江 | 来自小米平板6 Pro"}};

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(requestCode + "");
        // Only results for request code 6101 are handled; a null Intent means there is nothing to
        // parse and the method returns.
        if (requestCode == 6101) {// 接收支付结果
            if (data == null) {
                return;
            }
            PurchaseResultInfo purchaseResultInfo = iapClient.parsePurchaseResultInfoFromIntent(data);
            Logger.log("purchaseResultInfo return code：" + purchaseResultInfo.getReturnCode());
            switch (purchaseResultInfo.getReturnCode()) {
                // Return code 0 shows the success toast at once, but server verification happens
                // only if the parsed purchase state is also 0; states 1, 2 and any other value do
                // nothing more.
                case 0:
                    ToastUtils.showResource(R.string.pay_success);

                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        switch (inAppPurchaseDataBean.getPurchaseState()) {
                            case 0:
                                // The raw JSON and its signature go to the server unchanged; the
                                // token is kept only for the consume step after the server accepts
                                // the order.
                                checkPayResult(inAppPurchaseData, inAppDataSignature, inAppPurchaseDataBean.getPurchaseToken());
                                break;
                            case 1:
                            case 2:
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        String str = "check order error：" + e;
                        ToastUtils.show(str);
                        Logger.logError(str);
                    }
                    break;
                case 60000:
                    ToastUtils.showResource(R.string.pay_cancel);
                    break;
                // Return codes -1, 1 and 60051 are not treated as failures; owned purchases are
                // queried instead so an existing order can still be processed.
                case -1:
                case 1:
                case 60051:
                    queryOwnedPurchases();
                    break;
                default:
                    ToastUtils.show("unknown pay result:" + purchaseResultInfo.getReturnCode());
                    Logger.logError("unknown pay result:" + purchaseResultInfo.getReturnCode());
                    break;
            }
        }

    }

    /**
     * Shows a loading dialog that both Retrofit callbacks dismiss, posts the purchase data and
     * signature to the server, and consumes the purchase by token only when the server response
     * has code 0.
     */
    public final void checkPayResult(String inAppPurchaseData, String inAppDataSignature, String purchaseToken) {

        LoadingDialog dialog = new LoadingDialog(getContext(), getString(R.string.signature_order_ing));
        dialog.show();
        HuaweiCheckPayResultReqBody reqBody = new HuaweiCheckPayResultReqBody();
        reqBody.setInAppPurchaseData(inAppPurchaseData);
        reqBody.setInAppSignature(inAppDataSignature);
        ApiClient.instance.checkHuaweiPayResult(reqBody).enqueue(new Callback<BaseResp>() {

            @Override
            public void onResponse(Call<BaseResp> call, retrofit2.Response<BaseResp> httpResult) {
                dialog.dismiss();
                Response response = httpResult.raw();
                // A body is required besides an HTTP success status; otherwise the raw response's
                // status message is shown.
                if (response.isSuccessful() && httpResult.body() != null) {
                    BaseResp resp = httpResult.body();
                    // Any nonzero server code skips consumption, so the purchase stays owned and
                    // can be picked up again through queryOwnedPurchases.
                    if (resp.getCode() == 0) {
                        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
                        req.setPurchaseToken(purchaseToken);
                        PurchaseActivity activity = PurchaseActivity.this;
                        Task task = activity.iapClient.consumeOwnedPurchase(req);
                        task.addOnSuccessListener(new MultiActionHandler(activity, purchaseToken, (byte) 5));
                        task.addOnFailureListener(new PurchaseDialogHandler((byte) 14));
                    }
                    // The server's message is shown whether or not the code was 0.
                    ToastUtils.show(resp.getMsg());
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.show(t.getMessage());
            }

        });
    }

    /**
     * Shows a loading dialog and asks the IAP client for owned purchases with price type 0; the
     * dialog is passed to both the success and the failure listener.
     */
    public final void queryOwnedPurchases() {

        LoadingDialog dialog = new LoadingDialog(getContext(), getString(R.string.check_order_ing));
        dialog.show();
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        iapClient.obtainOwnedPurchases(req).addOnSuccessListener(new LoadingCallbackListener(this, dialog, (byte) 0)).addOnFailureListener(new LoadingFailureListener(dialog, (byte) 1));
    }

    /**
     * Returns early when no context is available, since the method only updates views.
     */
    public final void showProductInfo(ProductInfoResult productInfoResult) {
        if (getContext() == null) {
            return;
        }
        // Both goods layouts are hidden first, so a product missing from the result stays hidden.
        vb.goodsLayoutForever.setVisibility(View.GONE);
        vb.goodsLayoutMonth.setVisibility(View.GONE);
        for (ProductInfo goodsInfo : productInfoResult.getProductInfoList()) {
            String productName = goodsInfo.getProductName();
            String productId = goodsInfo.getProductId();
            // The title is the second space-separated word of the product name, e.g. "Dialog
            // Forever" gives "Forever"; the name must contain at least one space.
            String goodsName = productName.split(" ")[1];
            String price = goodsInfo.getPrice();
            String productDesc = goodsInfo.getProductDesc();
            if (productId.equals("4")) {
                vb.goodsLayoutForever.setVisibility(View.VISIBLE);
                vb.goods2TitleTv.setText(goodsName);
                vb.goods2PriceTv.setText(price);
                vb.goods2DiscountInfoTv.setText("限时5.9折");
                vb.goods2InfoTv.setText(productDesc);
                // The Bundle stored as the view's tag is what refreshSelectedGoods later reads to
                // fill the price line and the pay button.
                Bundle bundle = new Bundle();
                bundle.putString("goodsName", goodsName);
                bundle.putString("price", price);
                bundle.putString("type", productId);
                vb.goodsLayoutForever.setTag(bundle);
                // Product "4" becomes the default selection and is applied at once; product "1" is
                // only shown and waits for a tap.
                vb.goodsLayoutForever.setSelected(true);
                refreshSelectedGoods();
                vb.goodsLayoutForever.setOnClickListener(new PurchaseClickListener(this, (byte) 1));
            } else if (productId.equals("1")) {
                vb.goodsLayoutMonth.setVisibility(View.VISIBLE);
                vb.goods1TitleTv.setText(goodsName);
                vb.goods1PriceTv.setText(price);
                vb.goods1DiscountInfoTv.setText("限时5.6折");
                vb.goods1InfoTv.setText(productDesc);
                Bundle bundle = new Bundle();
                bundle.putString("goodsName", goodsName);
                bundle.putString("price", price);
                bundle.putString("type", productId);
                vb.goodsLayoutMonth.setTag(bundle);
                vb.goodsLayoutMonth.setOnClickListener(new PurchaseClickListener(this, (byte) 0));
            }
        }
    }

    /**
     * Keeps the two layouts mutually exclusive and then copies the forever layout's Bundle into
     * the pay controls.
     */
    public final void selectForever() {
        vb.goodsLayoutForever.setSelected(true);
        vb.goodsLayoutMonth.setSelected(false);
        refreshSelectedGoods();
    }

    /**
     * The month counterpart of selectForever, with the same order of steps.
     */
    public final void selectMonth() {
        vb.goodsLayoutMonth.setSelected(true);
        vb.goodsLayoutForever.setSelected(false);
        refreshSelectedGoods();
    }

    /**
     * The month layout is used whenever the forever layout is not selected; with no Bundle tag yet
     * the method returns and the pay button keeps whatever tag it had.
     */
    public final void refreshSelectedGoods() {
        View selectedView = vb.goodsLayoutForever.isSelected() ? vb.goodsLayoutForever : vb.goodsLayoutMonth;
        Bundle bundle = (Bundle) selectedView.getTag();
        if (bundle == null) {
            return;
        }
        String goodsName = bundle.getString("goodsName");
        String price = bundle.getString("price");
        String type = bundle.getString("type");
        vb.curGoodsInfoTv.setText(goodsName + " " + price);
        vb.payTv.setText(R.string.now_pay);
        // The product ID stored here is the only value onClick reads to decide which product to
        // buy.
        vb.payLayout.setTag(type);
    }

    @Override
    public void onClick(View view) {
        if (view == vb.backImg) {
            // finishAndRemoveTask also removes the task, not only this activity.
            finishAndRemoveTask();
        } else if (view == vb.readVipFeatDocTv) {
            Activity context = getContext();
            ClickTracker.isYxChannel();
            StartActivityUtils.startUrlView(context, "https://docs.widget.example/docx/TbT5dj53Xoa81Ox63Pjcwia1njf", null);
        } else if (view == vb.payLayout) {
            // The page scrolls to the bottom before the login and tag checks, even when no
            // purchase follows.
            vb.scrollView.fullScroll(View.FOCUS_DOWN);
            if (BaseApp.instance.isLoggedIn()) {
                Object type = vb.payLayout.getTag();
                // Without a tag no product has been selected yet and the click does nothing
                // further.
                if (type != null) {
                    String type1 = type.toString();
                    LoadingDialog dialog = new LoadingDialog(getContext(), "正在检查支付环境");
                    dialog.show();
                    // The loading dialog and the chosen product ID go to both listeners of the
                    // environment check, which decide what happens next.
                    iapClient.isEnvReady().addOnSuccessListener(new ConfirmDialogAction(this, dialog, type1, (byte) 3))
                            .addOnFailureListener(new LoadingCallbackListener(this, dialog, (byte) 1));
                }
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (view == vb.profileLayout) {
            if (BaseApp.instance.isLoggedIn()) {
                startActivity(AccountSettingActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (view == vb.vipNotFoundTv) {
            queryOwnedPurchases();
        }
    }

    /**
     * Keeps the body's existing left, top and right padding and sets only its bottom padding to
     * the system bar inset; the top inset is given to the fits view instead.
     */
    @Override
    public final void setupEdgeToEdgePadding(View bodyView, Insets systemBars, Insets captionBar) {
        bodyView.setPadding(bodyView.getPaddingLeft(), bodyView.getPaddingTop(), bodyView.getPaddingRight(), systemBars.bottom);

        vb.fits.setPadding(0, captionBar.top, 0, 0);
    }

    /**
     * A null account hides the insignia, removes the avatar stroke and shows the login prompt;
     * otherwise the header is filled from the account and viewModel.vipState().
     */
    public final void showAccountInfo(final PbData.AccountInfo accountInfo) {
        vb.headCardView.setStrokeWidth(accountInfo == null ? 0 : 4);
        if (accountInfo != null) {
            Glide.with(AppContextHolder.getContext()).load(accountInfo.getStrHuaweiHeadImgUrl()).placeholder(R.drawable.ic_login_head_def).into(vb.profileHeadImg);
            // An empty nickname leaves the previous text in place.
            if (!TextUtils.isEmpty(accountInfo.getStrUserNick())) {
                vb.profileNameTv.setText(accountInfo.getStrUserNick());
            }
            vb.profileInsigniaImg.setVisibility(View.VISIBLE);
            final AccountHolder.AccountState accountState = viewModel.vipState();
            // A non-VIP account is shown as such.
            if (!accountState.isVip) {
                vb.profileInsigniaImg.setImageResource(R.drawable.ic_normal_vip_insignia);
                vb.levelTipTv.setText(R.string.not_vip_tip);
            } else if (accountState.isForever) {
                vb.profileInsigniaImg.setImageResource(R.drawable.ic_forever_vip_insignia);
                vb.levelTipTv.setText(R.string.yet_vip);
                finish();
            } else {
                vb.profileInsigniaImg.setImageResource(R.drawable.ic_month_vip_insignia);
                // The expiry time from the view model is formatted as year/month/day in the
                // default locale before being put into the expiry string.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                vb.levelTipTv.setText(String.format(Locale.getDefault(), getString(R.string.expiry_time_format), dateFormat.format(viewModel.getExpiryTime())));
            }
        } else {
            vb.profileNameTv.setText(R.string.channel_click_login_register);
            vb.profileInsigniaImg.setVisibility(View.GONE);
        }
    }
}
