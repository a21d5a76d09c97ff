package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Shown over a widget whose function needs a logged-in account. "去登录" opens the login screen;
 * either way the dialog closes and takes its host activity with it.
 */
public class LoginDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        new CommAlertDialog(getContext(), false)
                .setTitleText(R.string.please_login)
                .setMsgText(R.string.fun_need_login)
                .setFirstBtn(R.string.cancel, new CancelClickListener())
                .setSecondlyBtn(R.string.go_login, (dialog, btn) -> {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    dialog.dismiss();
                })
                .setOnDismissListener(new DismissListener((byte) 3, this))
                .show();
        // The content lives in the dialog's own window.
        return new View(getContext());
    }
}
