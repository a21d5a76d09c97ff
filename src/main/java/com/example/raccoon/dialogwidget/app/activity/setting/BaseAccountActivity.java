/*
 * Shared account settings page that binds the account layout, handles taps on its rows, and fills
 * them from the application-scoped AccountHolder. onCreate must run before any click, because it
 * sets the holder, attaches the row listeners and registers a ChangeObserver on the holder's
 * accountInfo. updateAccountInfo writes an account into the rows and decides which rows stay
 * clickable. Each handled click opens a dialog, copies text, queues a request or closes the task.
 * logout ends the native session, empties the shared account value and notifies widgets before
 * closing.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingAccountBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.dalsatec.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.AccountHolder;
import unnamed.AlphaConverter;
import unnamed.AppInitializer;
import unnamed.ApiClient;
import unnamed.ChangeObserver;
import unnamed.CloseClickListener;
import unnamed.DebugLog;
import unnamed.DismissListener;
import unnamed.DispatchHandler;
import unnamed.LoadingDialog;
import unnamed.LogoutClickListener;
import unnamed.NickNameClickListener;

public abstract class BaseAccountActivity extends BaseAppActivity<ActivitySettingAccountBinding> implements View.OnClickListener {
    public static final int baseDefaultValue = 0;
    /**
     * Keeps the nickname dialog reachable after onClick returns. Each tap on the nick row replaces
     * it with a new dialog.
     */
    public CommAlertDialog confirmDialog;
    /**
     * Formatted into the delete-account confirm label when that dialog is built. It starts at 5,
     * so the first dialog shows del_account_click_format filled with 5.
     */
    public int delCountdown = 5;
    public AccountHolder accountViewModel;
    public LoadingDialog loadingDialog;

    @Override
    public void onClick(View view) {
        if (view == this.vb.nickLayout) {
            this.confirmDialog = new CommAlertDialog(getContext(), false);
            // Prefills the edit box with the current nickname from the shared holder, which
            // onCreate must already have set.
            this.confirmDialog.getEditText().setText(accountViewModel.getNickName());
            this.confirmDialog.setCanceledOnTouchOutside(true);
            this.confirmDialog.setTitleText(R.string.edit_nick);
            this.confirmDialog.showEditText(true);
            this.confirmDialog.setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new DebugLog((byte) 9));
            this.confirmDialog.setSecondlyBtnText(R.string.edit).setSecondlyBtnOnClickEvent(new NickNameClickListener(this, (byte) 1));
            this.confirmDialog.show();
            return;
        }
        if (view == this.vb.userNumLayout) {
            // This row only gets a listener from updateAccountInfo with a non-null account, so the
            // copied text is the user number written there.
            AlphaConverter.copyToClipboard(getContext(), this.vb.userNumTv.getText().toString());
            ToastUtils.show("已复制：" + this.vb.userNumTv.getText().toString());
            return;
        }
        if (view == this.vb.backImg) {
            // Ends the whole task rather than just this activity.
            getActivity().finishAndRemoveTask();
            return;
        }
        if (view == this.vb.loginOutBtn) {
            new CommAlertDialog(getContext(), false).setTitleText(R.string.tips).setMsgText(R.string.is_exit_account).setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new CloseClickListener()).setSecondlyBtnText(R.string.exit).setSecondlyBtnOnClickEvent(new LogoutClickListener(this)).show();
            return;
        }
        if (view == this.vb.loginLogLayout) {
            // Each tap makes a fresh loading dialog and hands it to the DispatchHandler with this
            // activity. The request is queued with enqueue, so the click returns at once.
            LoadingDialog dialog = new LoadingDialog(getContext(), null);
            dialog.setMessage("加载中...");
            dialog.show();
            ApiClient.instance.getLoginLog().enqueue(new DispatchHandler(this, dialog));
            return;
        }
        if (view == this.vb.delAccountLayout) {
            // The confirm label comes from del_account_click_format and delCountdown under the
            // default locale. The dialog also gets a DismissListener tied to this activity.
            new CommAlertDialog(getContext(), false).setTitleText(R.string.del_account).setMsgText(R.string.del_account_tip).setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new DebugLog((byte) 8)).setSecondlyBtnText(String.format(Locale.getDefault(), getString(R.string.del_account_click_format), Integer.valueOf(this.delCountdown))).setSecondlyBtnOnClickEvent(new NickNameClickListener(this, (byte) 0)).setOnDismissListener(new DismissListener((byte) 0, this)).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the base class has set up vb before the listeners below
        // are attached.
        AppInitializer.setup(this, true);
        // Only these five rows are wired here. The user-number, phone, WeChat, Huawei and Google
        // rows are wired or cleared by updateAccountInfo.
        this.vb.nickLayout.setOnClickListener(this);
        this.vb.backImg.setOnClickListener(this);
        this.vb.loginOutBtn.setOnClickListener(this);
        this.vb.loginLogLayout.setOnClickListener(this);
        this.vb.delAccountLayout.setOnClickListener(this);
        // The holder is application-scoped, so the WeChat login callback reaches this same
        // instance.
        this.accountViewModel = getApplicationScopeViewModel(AccountHolder.class);
        this.accountViewModel.accountInfo.observe(this, new ChangeObserver((byte) 0, this));
    }

    /**
     * Fills the rows from an account. On null it instead removes the click listeners of the
     * number, phone and WeChat rows.
     */
    public final void updateAccountInfo(PbData.AccountInfo accountInfo) {
        if (accountInfo != null) {
            this.vb.nickTv.setText(accountInfo.getStrUserNick());
            this.vb.userNumTv.setText(accountInfo.getStrUserNum());
            this.vb.userNumLayout.setOnClickListener(this);
            // Flags 17 combine FORMAT_SHOW_DATE (16) and FORMAT_SHOW_TIME (1), so both the date
            // and the time of day are shown.
            this.vb.accountCreateTimeTv.setText(DateUtils.formatDateTime(this, accountInfo.getInt64CreateTime(), 17));
            if (TextUtils.isEmpty(accountInfo.getStrUserPhone())) {
                this.vb.phoneNumLayout.setVisibility(View.GONE);
                this.vb.phoneNumLayout.setOnClickListener(this);
            } else {
                this.vb.phoneNumLayout.setVisibility(View.VISIBLE);
                this.vb.phoneNumTv.setText(accountInfo.getStrUserPhone());
                this.vb.phoneNumLayout.setOnClickListener(null);
            }
            // An empty WeChat nickname means no binding, so the row shows not_bind and becomes
            // clickable, which is how the subclass's bind dialog is reached. Once bound, the
            // listener is removed.
            if (TextUtils.isEmpty(accountInfo.getStrWxUserNick())) {
                this.vb.wxTv.setText(R.string.not_bind);
                this.vb.wxLayout.setOnClickListener(this);
            } else {
                this.vb.wxTv.setText(accountInfo.getStrWxUserNick());
                this.vb.wxLayout.setOnClickListener(null);
            }
            if (TextUtils.isEmpty(accountInfo.getStrHuaweiUserNick())) {
                this.vb.huaweiLayout.setVisibility(View.GONE);
                this.vb.huaweiLayout.setOnClickListener(this);
            } else {
                this.vb.huaweiTv.setText(accountInfo.getStrHuaweiUserNick());
                this.vb.huaweiLayout.setVisibility(View.VISIBLE);
                this.vb.huaweiLayout.setOnClickListener(null);
            }
            // Both branches return, so the clearing below runs only when accountInfo is null.
            if (TextUtils.isEmpty(accountInfo.getStrGoogleNick())) {
                this.vb.googleLayout.setVisibility(View.GONE);
                this.vb.googleLayout.setOnClickListener(this);
                return;
            } else {
                this.vb.googleTv.setText(accountInfo.getStrGoogleNick());
                this.vb.googleLayout.setVisibility(View.VISIBLE);
                this.vb.googleLayout.setOnClickListener(null);
                return;
            }
        }
        this.vb.userNumLayout.setOnClickListener(null);
        this.vb.phoneNumLayout.setOnClickListener(null);
        this.vb.wxLayout.setOnClickListener(null);
    }

    public void logout() {
        // The holder is read before RaccoonComm.logout. Its accountInfo is then set to null so
        // observers of the shared value see the sign-out.
        AccountHolder holder = accountViewModel;
        RaccoonComm.logout();
        holder.accountInfo.setValue(null);
        // Widgets get the ACTION_LOGOUT event with an empty Bundle before the task is closed.
        AppWidgetCenter.get().onWidgetEvent("ACTION_LOGOUT", new Bundle());
        getActivity().finishAndRemoveTask();
    }
}
