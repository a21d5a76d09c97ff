package unnamed;

import com.dalsatec.core.utils.ToastUtils;

/**
 * Result of a login request started from the login screen: the loading dialog shows while it
 * runs; on success the new account is published and the login screen closes, on failure the
 * error is shown.
 */
public final class LoginResultCallback implements LoginHelper.LoginCallback {
    public final LoginFragment fragment;
    public final LoadingDialog loading;

    public LoginResultCallback(LoginFragment fragment, LoadingDialog loading) {
        this.fragment = fragment;
        this.loading = loading;
    }

    @Override
    public void onStart() {
        loading.show();
    }

    @Override
    public void onResult(String msg, Throwable e) {
        loading.dismiss();
        if (e != null) {
            ToastUtils.show(e.getMessage());
            return;
        }
        ToastUtils.show(msg);
        LoginHelper.publishAccount(fragment.getApplicationScopeViewModel(AccountHolder.class));
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
