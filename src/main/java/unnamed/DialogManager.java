package unnamed;

import android.content.Context;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * The dialog shown where a feature needs a login: "go to login" opens the login page, "cancel"
 * closes it.
 */
public final class DialogManager {

    public static CommAlertDialog createAlertDialog(Context context) {
        return new CommAlertDialog(context, false)
                .setTitleText(R.string.tips)
                .setMsgText(R.string.fun_need_login)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent(new CloseClickListener())
                .setSecondlyBtnText(R.string.go_login)
                .setSecondlyBtnOnClickEvent(new LoginVipListener(context, (byte) 3));
    }

    public static void show(Context context) {
        createAlertDialog(context).show();
    }

    /**
     * For a logged-in user without VIP: "unlock VIP" opens the VIP page, "cancel" closes it.
     */
    public static CommAlertDialog createVipDialog(Context context) {
        return new CommAlertDialog(context, false)
                .setTitleText(R.string.tips)
                .setMsgText(R.string.not_vip_tip)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent(new CloseClickListener())
                .setSecondlyBtnText(R.string.unlock_vip)
                .setSecondlyBtnOnClickEvent(new LoginVipListener(context, (byte) 1));
    }
}
