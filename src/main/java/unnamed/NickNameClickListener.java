/*
 * Handles two account dialog buttons on a BaseAccountActivity, chosen by the byte type. Type 0 is
 * a delete-account button that must be pressed several times, counting down the activity's
 * delCountdown, before the deletion request is sent. Any other type reads the dialog's input,
 * checks it as a nickname and sends an update request. Both requests run on the io scheduler and
 * deliver their results on the main thread to a MultiActionObserver.
 */
package unnamed;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

import java.util.Locale;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class NickNameClickListener implements CommAlertDialog.OnButtonClickListener {
    public final byte type;
    public final BaseAccountActivity activity;

    public NickNameClickListener(BaseAccountActivity baseAccountActivity, byte type) {
        this.type = type;
        this.activity = baseAccountActivity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        switch (this.type) {
            case 0: {
                BaseAccountActivity baseAccountActivity = this.activity;
                // With delCountdown at 5, presses show 4, 3, 2 and 1 on the button, and the fifth
                // press reaches 0 and deletes; the count is not reset here.
                int remaining = baseAccountActivity.delCountdown - 1;
                baseAccountActivity.delCountdown = remaining;
                if (remaining <= 0) {
                    dialog.dismiss();
                    LoadingDialog loadingDialog = new LoadingDialog(baseAccountActivity.getContext(), null);
                    loadingDialog.show();
                    ApiClient.instance.deleteAccount().subscribeOn(Schedulers.io()).map(new DialogActionHandler((byte) 22)).doOnNext(new DebugLog((byte) 11)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionObserver(baseAccountActivity, loadingDialog, (byte) 1));
                    return;
                }
                dialog.setSecondlyBtnText(String.format(Locale.getDefault(), baseAccountActivity.getString(R.string.del_account_click_format), new Object[]{Integer.valueOf(baseAccountActivity.delCountdown)}));
                return;
            }
            default: {
                final String nickname = DialogInputHelper.getInputText(dialog);
                if (!Pattern.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,10}", nickname)) {
                    ToastUtils.showResource(R.string.user_nick_limit_tip);
                    return;
                }
                ApiClient.instance.updateNick(nickname).subscribeOn(Schedulers.io()).map(new DialogActionHandler((byte) 22)).doOnNext(new DebugLog((byte) 10)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionObserver(this.activity, nickname, (byte) 0));
                return;
            }
        }
    }
}
