package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

/**
 * "测试" button of a WeChat mini app choice: opens the mini program through WeChat and leaves the
 * dialog open.
 */
public final class AppTestListener implements CommAlertDialog.OnButtonClickListener {
    public final Fragment host;
    public final MiniAppStore.MiniAppEntry entry;

    public AppTestListener(Fragment host, MiniAppStore.MiniAppEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        if (!StartActivityUtils.launchMiniProgram(host.requireContext(), entry.userName, entry.path)) {
            ToastUtils.show("失败，请检查小程序原始ID是否填写正确或是否安装了微信");
        }
    }
}
