package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Confirms a WeChat mini app in the mini app screen: returns it to the caller as the result and
 * closes the screen's task.
 */
public final class AppDoneListener implements CommAlertDialog.OnButtonClickListener {
    public final WidgetMappingListActivity fragment;
    public final MiniAppStore.MiniAppEntry entry;

    public AppDoneListener(WidgetMappingListActivity fragment, MiniAppStore.MiniAppEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("_type", "wechat_mini_app");
        intent.putExtra("_wechat_mini_app_name", entry.name);
        intent.putExtra("_wechat_mini_app_user_name", entry.userName);
        intent.putExtra("_wechat_mini_app_path", entry.path);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finishAndRemoveTask();
    }
}
