/*
 * Fills the dialog's app id and path fields from a mini app share link. The link is fetched with
 * OkHttp off the main thread while a loading dialog shows, and the callbacks switch back to the
 * main thread. The final URL after redirects is expected to carry a scheme parameter holding an
 * alipays startapp URI, whose appId and page query values are copied into the fields. Every
 * failure clears both fields and shows a toast.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddAlipayMiniAppBinding;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ParseShareUrlListener implements View.OnClickListener {
    public final ActivityQuickStartFragmentAddAlipayMiniAppBinding binding;
    public final AlipayMiniAppFragment fragment;

    public ParseShareUrlListener(AlipayMiniAppFragment alipayMiniAppFragment, ActivityQuickStartFragmentAddAlipayMiniAppBinding activityQuickStartFragmentAddAlipayMiniAppBinding) {
        this.binding = activityQuickStartFragmentAddAlipayMiniAppBinding;
        this.fragment = alipayMiniAppFragment;
    }

    @Override
    public final void onClick(View v) {
        URL url;
        ActivityQuickStartFragmentAddAlipayMiniAppBinding binding = this.binding;
        if (binding.shareUrlEt.getText().length() == 0) {
            ToastUtils.show("请输入小程序分享链接");
        } else {
            // A malformed link is logged and reported without any network call.
            try {
                url = new URL(binding.shareUrlEt.getText().toString());
            } catch (MalformedURLException e) {
                Logger.error("AlipayMiniAppFragment", "error", e);
                ToastUtils.show("输入的链接存在问题，请检查");
                return;
            }
            // Creates a new client on each click with default settings, which include following
            // redirects.
            Call build = new OkHttpClient().newBuilder().build().newCall(new Request.Builder().url(url).build());
            LoadingDialog loadingDialog = new LoadingDialog(this.fragment.getContext(), null);
            loadingDialog.show();
            build.enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, IOException ex) {
                    // Views are touched on the main thread only; OkHttp calls back on its own thread.
                    BaseApplication.postMain(() -> failed(ex));
                }

                public final void failed(IOException ex) {
                    // The loading dialog is dismissed first on every path, and the fields are
                    // cleared so no values from an earlier parse remain.
                    loadingDialog.dismiss();
                    binding.appidEt.getText().clear();
                    binding.pathEt.getText().clear();
                    ToastUtils.show(ex.getMessage());
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    // Only the status and the final request URL are used, and neither needs the
                    // body, so the response is closed right away on the network thread.
                    response.close();
                    BaseApplication.postMain(() -> responded(response));
                }

                public final void responded(Response response) {
                    loadingDialog.dismiss();
                    if (!response.isSuccessful()) {
                        binding.appidEt.getText().clear();
                        binding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                        return;
                    }
                    // response.request() is the request after redirects, so this reads the
                    // already-decoded scheme parameter of the page the share link led to.
                    String queryParameter = response.request().url().queryParameter("scheme");
                    if (queryParameter == null) {
                        binding.appidEt.getText().clear();
                        binding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                    } else if (!queryParameter.startsWith("alipays://platformapi/startapp?")) {
                        binding.appidEt.getText().clear();
                        binding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                    } else {
                        Uri parse = Uri.parse(queryParameter);
                        String queryParameter2 = parse.getQueryParameter("appId");
                        String queryParameter3 = parse.getQueryParameter("page");
                        // page may be absent; only a missing or empty appId counts as a failure,
                        // and a null page leaves the path field empty.
                        if (TextUtils.isEmpty(queryParameter2)) {
                            binding.appidEt.getText().clear();
                            binding.pathEt.getText().clear();
                            ToastUtils.show("无法解析，请检查分享链接是否正确");
                            return;
                        }
                        binding.appidEt.setText(queryParameter2);
                        binding.pathEt.setText(queryParameter3);
                    }
                }
            });
        }
    }
}
