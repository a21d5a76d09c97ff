/*
 * Gathers three unrelated callbacks in one class, with first and second holding whatever the
 * chosen role needs. Every method casts them without looking at kind. As a retrofit Callback it
 * dismisses a loading dialog and then either shows the login log in a CommAlertDialog or toasts an
 * error. As a PermissionResultCallback it runs a pending task when nothing was denied, and
 * otherwise toasts and may open the app settings. The kind 4 constructor builds a styled
 * ScanQrcodeWidget chip from a render resource's config, and setBoldText then writes text into
 * that chip.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingChildLoginLogBinding;
import com.example.raccoon.dialogwidget.databinding.ItemSettingChildLoginLogBinding;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.dalsatec.core.activity.BaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

/**
 * Shared implementation of several callbacks; {@link #kind} tells which role an instance plays
 * and what {@link #first} and {@link #second} hold.
 */
public final class DispatchHandler implements Callback, PermissionResultCallback {
    public final byte kind;
    public Object first;
    public Object second;

    /**
     * Generic form; for onResult, seq must be the BgRunActivity and buff the PendingTask, since
     * onResult casts them that way.
     */
    public DispatchHandler(Object seq, Object buff, byte range) {
        this.kind = range;
        this.first = seq;
        this.second = buff;
    }

    /**
     * Role for the login log request: onResponse and onFailure cast first to the dialog and second
     * to the activity.
     */
    public DispatchHandler(BaseAccountActivity baseAccountActivity, LoadingDialog loadingDialog) {
        this.kind = (byte) 2;
        this.first = loadingDialog;
        this.second = baseAccountActivity;
    }

    /**
     * All styling is computed once here; setBoldText later reads the resource's config again to
     * decide boldness.
     */
    public DispatchHandler(WidgetRenderResource renderResource) {
        this.kind = (byte) 4;
        this.first = renderResource;
        JsonStore jsonStore = renderResource.config;
        Context context = renderResource.context;
        int gravityStyle = CommLayoutGravityFeature.readGravityStyle(jsonStore);
        // the chip layout follows the horizontal gravity; any other value uses the left chip
        int layout = gravityStyle != Gravity.RIGHT
                ? gravityStyle != Gravity.TOP ? gravityStyle != Gravity.BOTTOM ? R.layout.comm_remoteviews_chip_left : R.layout.comm_remoteviews_chip_bottom
                : R.layout.comm_remoteviews_chip_top : R.layout.comm_remoteviews_chip_right;
        // Layout choice by example: RIGHT gives the right chip, TOP the top chip, BOTTOM the
        // bottom chip, and LEFT or any other value the left chip.
        ScanQrcodeWidget scanQrcodeWidget = new ScanQrcodeWidget(new StyleRemoteViews(renderResource, layout), (byte) 9);
        this.second = scanQrcodeWidget;
        int readGravityStyle = CommLayoutGravityFeature.readGravityStyle(jsonStore);
        int readGravityStyle2 = CommLayoutGravityVerFeature.readGravityStyle(jsonStore);
        // The same retryCount value supplies the color argument here and, through its alpha
        // channel, the alpha argument below.
        int color = CommBgColorFeature.getColor(jsonStore, renderResource.retryCount);
        RVImageView rVImageView = scanQrcodeWidget.payBgImg;
        rVImageView.setColorFilter(color);
        rVImageView.setImageAlpha(CommBgAlphaFeature.getAlpha(jsonStore, Color.alpha(renderResource.retryCount)));
        ((RVTextView) scanQrcodeWidget.secondBox).setTextColor(FontColorUtils.getFontColor(jsonStore, renderResource.lastWidth));
        ((RVTextView) scanQrcodeWidget.secondBox).setTextSize(TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(jsonStore, 14));
        ((RVImageView) scanQrcodeWidget.firstBox).setHeadImg(jsonStore.getTyped("", String.class, "head"), R.drawable.img_avatar_12);
        // Worked example: with head size 40 and a conversion factor of 1, the padding is (48 - 40)
        // / 2 = 4 on each side; a head size above 48 makes it negative.
        int headSize = DimensionUtils.dpToPx(context, CommHeadSizeFeature.getHeadSize(jsonStore, 40));
        // centers the head image inside its 48dp slot
        int padding = (int) ((DimensionUtils.dpToPx(context, 48.0F) - headSize) / 2.0F);
        ((RVImageView) scanQrcodeWidget.firstBox).setPadding(padding);
        RVRelativeLayout contentLayout = scanQrcodeWidget.wgtViewLayout;
        // For LEFT or RIGHT chips the vertical setting is applied unchanged; other chips map it
        // onto the horizontal axis below.
        if (readGravityStyle == Gravity.LEFT || readGravityStyle == Gravity.RIGHT) {
            contentLayout.setGravity(readGravityStyle2);
        } else {
            // Mapping example: vertical TOP gives LEFT, BOTTOM gives RIGHT, and anything else,
            // such as CENTER_VERTICAL, gives CENTER_HORIZONTAL.
            int gravity = readGravityStyle2 == Gravity.TOP ? Gravity.LEFT : readGravityStyle2 != Gravity.BOTTOM ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
            contentLayout.setGravity(gravity);
        }
    }

    /**
     * Valid only on a kind 4 instance, because it casts first to WidgetRenderResource and second
     * to ScanQrcodeWidget.
     */
    public void setBoldText(String value) {
        boolean bold = CommFontBoldFeature.isBold(((WidgetRenderResource) this.first).config);
        ((RVTextView) ((ScanQrcodeWidget) this.second).secondBox).setTextWithBold(value, bold);
    }

    /**
     * Network or conversion failures close the loading dialog and toast the throwable's localized
     * message.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((LoadingDialog) this.first).dismiss();
        ToastUtils.show(throwable.getLocalizedMessage());
    }

    /**
     * Every path first closes the loading dialog. An HTTP failure or an empty body falls through
     * to a toast of the raw response message, a body with a non-zero code toasts its msg, and code
     * 0 builds the log dialog.
     */
    @Override
    public void onResponse(Call call, retrofit2.Response httpResult) {
        ((LoadingDialog) this.first).dismiss();
        Response response = httpResult.raw();
        if (response.isSuccessful()) {
            Object data = httpResult.body();
            if (data != null) {
                LoginLogResp resp = (LoginLogResp) data;
                // Only code 0 counts as success; any other code shows resp.getMsg() instead.
                if (resp.getCode().intValue() == 0) {
                    BaseActivity activity = (BaseAccountActivity) this.second;
                    ActivitySettingChildLoginLogBinding binding = ActivitySettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));
                    // One item row is inflated and added to contentLayout per entry, in the order
                    // returned; an empty list gives a dialog with no rows.
                    Iterator<LoginLogResp.DataDTO> iterator = resp.getData().iterator();
                    while (iterator.hasNext()) {
                        LoginLogResp.DataDTO dto = iterator.next();
                        ItemSettingChildLoginLogBinding itemSettingChildLoginLogBinding = ItemSettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));
                        binding.contentLayout.addView(itemSettingChildLoginLogBinding.getRoot());
                        // A null device falls back to a fixed placeholder text.
                        itemSettingChildLoginLogBinding.deviceTv.setText(dto.getDevice() == null ? "\u672a\u77e5\u8bbe\u5907" : dto.getDevice());
                        // getTime is passed as milliseconds since the epoch, which
                        // DateUtils.formatDateTime expects.
                        itemSettingChildLoginLogBinding.timeTv.setText(DateUtils.formatDateTime(activity, dto.getTime().longValue(), 17));
                        // Four type strings get their own label; any other value gets the default
                        // label.
                        switch (dto.getType()) {
                            case "huawei": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u534e\u4e3a\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "google": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u8c37\u6b4c\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "apple": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u82f9\u679c\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "wx": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u5fae\u4fe1\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            default: {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u624b\u673a\u53f7\u767b\u5f55");
                            }
                        }
                    }
                    // The dialog is built with false as its second argument, and its first button
                    // closes it through LoginLogCloseClickListener.
                    new CommAlertDialog(activity.getContext(), false).setContentView(binding.getRoot())
                            .setFirstBtnText(R.string.close).setFirstBtnOnClickEvent(new LoginLogCloseClickListener()).show();
                    return;
                }
                ToastUtils.show(resp.getMsg());
                return;
            }
        }
        ToastUtils.show(response.message());
    }

    /**
     * Three outcomes: with no denials the pending task runs; a permanent denial toasts and opens
     * the app settings for the denied permissions; any other denial only toasts.
     */
    @Override
    public void onResult(List granted, List denied) {
        BgRunActivity bgRunActivity = (BgRunActivity) this.first;
        if (denied.isEmpty()) {
            ((PendingTask) this.second).run();
            return;
        }
        if (ChooserUtils.isPermanentlyDenied(bgRunActivity, denied)) {
            ToastUtils.show("\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u300c\u5ffd\u7565\u7535\u6c60\u4f18\u5316\u300d\u6743\u9650");
            PermissionRequest.openAppSettings(bgRunActivity, denied);
            return;
        }
        ToastUtils.show("\u5c1d\u8bd5\u83b7\u53d6\u300c\u5ffd\u7565\u7535\u6c60\u4f18\u5316\u300d\u6743\u9650\u5931\u8d25");
    }
}
