/*
 * Uses a CommAlertDialog with a text field instead of a fragment layout: onCreateView builds and
 * shows the dialog and returns an empty View. The done button calls send, which trims the input,
 * rejects blank text with a toast, and posts the message through ApiClient on an io thread. The
 * reply is handled on the main thread. Only a successful response with code 0 dismisses the
 * dialog, and the dismiss listener then ends the task.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Opened from the chat widget: the typed message is sent to the chat service, which pushes it to
 * both sides' widgets over the chat stream. Closing the dialog closes the screen.
 */
public class ChatDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setEditTextHint(getString(R.string.input_send_msg));
        dialog.showEditText(true);
        dialog.setFirstBtn(R.string.cancel, new CancelClickListener());
        dialog.setSecondlyBtn(R.string.done, (d, btn) -> send(d));
        // Any dismissal, whether by cancel, an outside touch or a sent message, ends the host
        // activity's task.
        dialog.setOnDismissListener(di -> requireActivity().finishAndRemoveTask());
        dialog.show();
        EditTextUtil.showKeyboard(dialog.getEditText());
        // Only a placeholder is returned, because the visible input lives in the dialog's own
        // window.
        return new View(getContext());
    }

    private void send(CommAlertDialog dialog) {
        String text = DialogInputHelper.getInputText(dialog).trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getString(R.string.input_send_msg));
            return;
        }
        ChatSendMsgBody body = new ChatSendMsgBody().setType("send").setSelfMsg(text);
        ApiClient.instance.sendChatMsg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<BaseResp> response) -> {
                    BaseResp resp = response.body();
                    if (response.isSuccessful() && resp != null && resp.getCode() == 0) {
                        dialog.dismiss();
                    } else {
                        // Shows the server's message when a body exists, else the HTTP status
                        // message, and keeps the dialog open.
                        ToastUtils.show(resp != null ? resp.getMsg() : response.message());
                    }
                }, e -> {
                    // A network failure also leaves the dialog open, so the text can be sent
                    // again.
                    Logger.error("ChatDialogFragment", "send chat error", e);
                    ToastUtils.show(e.getMessage());
                });
    }
}
