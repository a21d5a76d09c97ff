/*
 * Tests a mini app from its choice dialog. It asks StartActivityUtils to open the Alipay scheme
 * built from the app's id and page, and shows a toast when that reports failure. The choice dialog
 * is not dismissed here, so the user can still confirm afterwards.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import com.dalsatec.core.utils.ToastUtils;
import unnamed.AlipayMiniAppStore.MiniApp;

public final class AlipaySchemeTestClickListener implements CommAlertDialog.OnButtonClickListener {
    public AlipaySchemeTestClickListener(AlipayMiniAppDialogFragment fragment, MiniApp item) {
        this.item = item;
        this.fragment = fragment;
    }

    public final MiniApp item;
    public final AlipayMiniAppDialogFragment fragment;
    @Override
    public void onClick(CommAlertDialog dialog, View which) {

        if (!StartActivityUtils.startUriView(
                fragment.requireContext(),
                LaunchUtils.alipayMiniAppScheme(item.appId, item.page),
                null)) {
            ToastUtils.show("失败，请检查Scheme是否填写正确或是否安装了相应的APP");
        }
    }
}
