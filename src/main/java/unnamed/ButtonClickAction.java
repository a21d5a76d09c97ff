package unnamed;

import android.content.Context;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;

/**
 * The VIP gate of member-only functions, a few string and error helpers, and the close button of
 * plain information dialogs (kind 19: the donate rule dialog).
 */
public final class ButtonClickAction implements CommAlertDialog.OnButtonClickListener {
    private static final String TAG = "ButtonClickAction";

    public final byte kind;

    public ButtonClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
    }

    /**
     * 会员功能入口：会员直接放行；否则提示开通会员并返回 false，调用方不再继续。
     */
    public static boolean isAllowed(Context context) {
        if (RaccoonComm.isVip()) {
            return true;
        }
        new CommAlertDialog(context, false)
                .setTitleText(R.string.not_vip_tip)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setFirstBtn(R.string.cancel, new CancelClickListener())
                .setSecondlyBtn(R.string.unlock_vip, (dialog, btn) -> {
                    dialog.dismiss();
                    context.startActivity(AlphaConverter.buildVipIntent(context));
                })
                .show();
        return false;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * An error message from the server or from a failed step, shown to the user as a toast.
     */
    public static void showError(String message) {
        ToastUtils.show(message);
    }

    /**
     * A programming slip found at run time (a widget set up wrongly); logged with its stack.
     */
    public static void report(String message) {
        Logger.error(TAG, message, new IllegalStateException(message));
    }
}
