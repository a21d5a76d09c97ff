/*
 * Dialog button that hands the chosen mini app back to the calling activity. It closes the dialog,
 * packs the name, id and page into a result Intent tagged with _type alipay_mini_app, and finishes
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.AlipayMiniAppStore.MiniApp;

public final class OpenResultClickListener implements CommAlertDialog.OnButtonClickListener {
    public final MiniApp miniApp;
    public final AlipayMiniAppFragment fragment;

    public OpenResultClickListener(AlipayMiniAppFragment alipayMiniAppFragment, MiniApp miniApp) {
        this.miniApp = miniApp;
        this.fragment = alipayMiniAppFragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("_type", "alipay_mini_app");
        intent.putExtra("_alipay_mini_app_name", this.miniApp.name);
        intent.putExtra("_alipay_mini_app_id", this.miniApp.appId);
        intent.putExtra("_alipay_mini_app_page", this.miniApp.page);
        AlipayMiniAppFragment alipayMiniAppFragment = this.fragment;
        // setResult has to come before finishing, or the caller would not receive this data.
        // finishAndRemoveTask also removes the task from the recent tasks list.
        alipayMiniAppFragment.getActivity().setResult(Activity.RESULT_OK, intent);
        alipayMiniAppFragment.getActivity().finishAndRemoveTask();
    }
}
