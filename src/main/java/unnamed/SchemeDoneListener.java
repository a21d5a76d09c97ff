package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

/**
 * Confirms a WeChat mini app in the mini app sheet: the launch-type dialog gets its scheme and
 * name, then the sheet closes. Without a listener only the confirm dialog closes.
 */
public final class SchemeDoneListener implements CommAlertDialog.OnButtonClickListener {
    public final ShareSchemeFragment fragment;
    public final MiniAppStore.MiniAppEntry entry;

    public SchemeDoneListener(ShareSchemeFragment fragment, MiniAppStore.MiniAppEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
        if (fragment.selectListener != null) {
            fragment.selectListener.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.WECHAT_MINI_APP,
                    LaunchUtils.wrapWechatMiniAppScheme(entry.userName, entry.path).toString(), entry.name);
            fragment.dismiss();
        }
    }
}
