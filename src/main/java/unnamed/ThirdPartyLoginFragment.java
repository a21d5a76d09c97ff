/*
 * Binding-based login fragment that wires four login entries to its own onClick and sets up the
 * privacy consent row. The agreement checkbox mirrors the static LoginActivity.loginInProgress
 * flag in both directions. The consent text comes from an HTML string resource filled with two
 * document links, chosen by ClickTracker.isYxChannel(). onClick is empty here, so subclasses
 * handle the taps.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginThirdpartyBinding;

public abstract class ThirdPartyLoginFragment extends BaseBindingFragment<FragmentLoginThirdpartyBinding> implements View.OnClickListener {

    @Override
    public final void onObserve() {
    }

    @Override
    public void onInit() {
        vb.wxLoginLayout.setOnClickListener(this);
        vb.wxScanLoginLayout.setOnClickListener(this);
        vb.huaweiLoginLayout.setOnClickListener(this);
        vb.phoneLoginImg.setOnClickListener(this);
        vb.priAgreeCb.setChecked(LoginActivity.loginInProgress);
        // Because the flag is static, the checked state outlives this fragment being recreated and
        // is read back by onInit.
        vb.priAgreeCb.setOnCheckedChangeListener((buttonView, isChecked) -> LoginActivity.loginInProgress = isChecked);
        String priUrl = ClickTracker.isYxChannel() ? "https://docs.widgetapp.example/yx-privacy-policy.html" : "https://docs.widgetapp.example/wx-privacy-policy.html";
        String agreeUrl = ClickTracker.isYxChannel() ? "https://docs.widgetapp.example/yx-user-agreement.html" : "https://docs.widgetapp.example/wx-user-agreement.html";
        vb.readPriLoginTv.setText(getHtmlString(R.string.read_pri_login_txt, priUrl, agreeUrl));
        // LinkMovementMethod makes the links in the HTML text respond to taps; without it they
        // render but do nothing.
        vb.readPriLoginTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
    }
}
