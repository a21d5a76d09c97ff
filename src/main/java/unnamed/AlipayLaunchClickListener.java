/*
 * Handles the confirm button of a mini app's choice dialog. It closes that dialog and puts the
 * app's name, id and page into Intent extras. When the owning sheet has a launch host, it reads
 * those extras back to build the Alipay mini app scheme, reports it with the name, then closes the
 * sheet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import unnamed.AlipayMiniAppStore.MiniApp;

public final class AlipayLaunchClickListener implements CommAlertDialog.OnButtonClickListener {
    public AlipayLaunchClickListener(AlipayMiniAppDialogFragment fragment, MiniApp item) {
        this.item = item;
        this.fragment = fragment;

    }

    public final MiniApp item;
    public final AlipayMiniAppDialogFragment fragment;
    @Override
    public void onClick(CommAlertDialog dialog, View which) {
        dialog.dismiss();
        Intent i = new Intent();
        i.putExtra("_type", "alipay_mini_app");
        i.putExtra("_alipay_mini_app_name", item.name);
        i.putExtra("_alipay_mini_app_id", item.appId);
        i.putExtra("_alipay_mini_app_page", item.page);

        // Without a launch host, nothing is reported and the bottom sheet stays open; only the
        // choice dialog has been dismissed.
        if (fragment.launchHost != null) {
            fragment.launchHost.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.ALIPAY_MINI_APP,
                    LaunchUtils.wrapAlipayMiniAppScheme(i.getStringExtra("_alipay_mini_app_id"), i.getStringExtra("_alipay_mini_app_page")).toString(),
                    i.getStringExtra("_alipay_mini_app_name"));
            fragment.dismiss();
        }
    }
}
