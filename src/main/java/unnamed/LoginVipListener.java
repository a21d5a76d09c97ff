/*
 * Acts as three things, picked by how the caller uses it: an RxJava mapping step, a dialog button
 * handler, and a VIP-check callback. apply turns a Retrofit login response into a LoginResp or
 * throws. It rejects HTTP error bodies, missing bodies and nonzero result codes; codes 2 and 3 get
 * localized messages and other codes pass on the server's own message. Only onClick reads the type
 * byte. callback asks for login first, and asks for VIP only when a logged-in user is not a VIP.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.utils.WidgetVipGate;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.jni.ValidVipCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.functions.Function;

public final class LoginVipListener implements CommAlertDialog.OnButtonClickListener, Function, ValidVipCallback {
    public final byte type;
    public final Context context;

    public LoginVipListener(Context context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Context context = this.context;
        retrofit2.Response httpResult = (retrofit2.Response) obj;
        // Blocks the calling thread for 500 ms before the response is read, so this step must not
        // run on the main thread.
        SystemClock.sleep(500);
        ResponseBody responseBody = httpResult.errorBody();
        Response response = httpResult.raw();
        // An error body means the HTTP call did not succeed. Its text is only logged, and the user
        // sees the generic login-failure string.
        if (responseBody != null) {
            Logger.log("登录异常:" + responseBody.string());
            throw new Exception(context.getString(R.string.login_fail));
        }
        LoginResp loginResp = (LoginResp) httpResult.body();
        if (loginResp == null) {
            Logger.log("登录异常:" + response.message());
            throw new Exception("登录异常:" + response.message());
        }
        if (loginResp.getCode() == 2) {
            Logger.log("登录异常:" + loginResp.getCode() + " - " + loginResp.getMsg());
            throw new Exception(context.getString(R.string.verify_code_error_msg_2_format));
        }
        if (loginResp.getCode() == 3) {
            Logger.log("登录异常:" + loginResp.getCode() + " - " + loginResp.getMsg());
            throw new Exception(context.getString(R.string.verify_code_error_msg_3_format));
        }
        // Codes 2 and 3 are handled above; any other nonzero code uses the server's message as the
        // exception text. Only code 0 gets through.
        if (loginResp.getCode() != 0) {
            Logger.log("登录异常:" + loginResp.getCode() + " - " + loginResp.getMsg());
            throw new Exception(loginResp.getMsg());
        }
        return loginResp;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        switch (this.type) {
            // Type 3 opens the login page, and every other value opens the VIP page.
            case 3:
                WidgetVipGate.dismissAndOpenLoginPage(this.context, commAlertDialog, view);
                return;
            default:
                WidgetVipGate.dismissAndOpenVipPage(this.context, commAlertDialog, view);
                return;
        }
    }

    @Override
    public final void callback(boolean isVip) {
        // The login state is checked before isVip, so a user who is not logged in sees the alert
        // dialog whatever isVip holds.
        if (!RaccoonComm.isLogin()) {
            DialogManager.createAlertDialog(this.context).show();
        } else {
            if (isVip) {
                return;
            }
            DialogManager.createVipDialog(this.context).show();
        }
    }
}
