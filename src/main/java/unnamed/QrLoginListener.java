/*
 * Handles the callbacks of a QR-code OAuth login. It shows the QR image in the given dialog. When
 * the scan succeeds, it sends the returned code to the login API behind a loading dialog; when it
 * fails, it shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.dalsatec.core.utils.ToastUtils;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;

public final class QrLoginListener implements OAuthListener {
    public final CommAlertDialog dialog;
    public final LoginFragment fragment;

    @Override
    public final void onAuthGotQrcode(String url, byte[] res) {
        // The image is loaded from the raw QR bytes, not from the url argument.
        ImageView imageView = dialog.getVb().getRoot().findViewById(R.id.qrcode_img);
        Context context = AppContextHolder.getContext();
        Glide.with(context).load(res).into(imageView);
    }

    @Override
    public final void onQrcodeScanned() {

    }

    @Override
    public final void onAuthFinish(OAuthErrCode error, String key) {
        // Code 0 is success. The key is then passed as the login credential along with the fixed
        // second argument.
        if (error.getCode() == 0) {
            Observable<Response<LoginResp>> call = ApiClient.instance.loginByWxScan(key, "yx");
            LoadingDialog loading = new LoadingDialog(fragment.getHostActivity(), null);
            // The result callback gets both the fragment and the loading dialog so it can handle
            // the outcome and close the loader.
            LoginHelper.requestLogin(fragment.getContext(), call, new LoginResultCallback(fragment, loading));

        } else {
            // Any non-zero code is shown as the error's toString text.
            ToastUtils.show(error.toString());

        }
    }

    public QrLoginListener(LoginFragment fragment, CommAlertDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
