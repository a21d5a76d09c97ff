/*
 * Dialog button that launches the mini app through the scheme LaunchUtils builds from the app's id
 * and page.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.AlipayMiniAppStore.MiniApp;

public final class OpenAlipayClickListener implements CommAlertDialog.OnButtonClickListener {
    public final MiniApp miniApp;
    public final AlipayMiniAppFragment fragment;

    public OpenAlipayClickListener(AlipayMiniAppFragment alipayMiniAppFragment, MiniApp miniApp) {
        this.miniApp = miniApp;
        this.fragment = alipayMiniAppFragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        // A false result from startUriView only shows a toast. The dialog is not dismissed in
        // either case.
        if (!StartActivityUtils.startUriView(this.fragment.getContext(), LaunchUtils.alipayMiniAppScheme(this.miniApp.appId, this.miniApp.page), null)) {
            ToastUtils.show("失败，请检查Scheme是否填写正确或是否安装了相应的APP");
        }
    }
}
