/*
 * Saves the add/edit dialog. After checking that the name and the mini app id are filled in, it
 * copies the four text fields into the MiniApp, stores it as JSON under its id and refreshes the
 * list. Writing to an existing id replaces that entry; a new id adds one.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.AlipayMiniAppStore.MiniApp;

public final class AlipayMiniAppSaveClickListener implements CommAlertDialog.OnButtonClickListener {
    public final ActivityQuickStartFragmentAddAlipayMiniAppBinding binding;
    public final MiniApp miniApp;
    public final String id;
    public final AlipayMiniAppFragment fragment;

    public AlipayMiniAppSaveClickListener(AlipayMiniAppFragment alipayMiniAppFragment, ActivityQuickStartFragmentAddAlipayMiniAppBinding activityQuickStartFragmentAddAlipayMiniAppBinding, MiniApp miniApp, String str) {
        this.binding = activityQuickStartFragmentAddAlipayMiniAppBinding;
        this.miniApp = miniApp;
        this.id = str;
        this.fragment = alipayMiniAppFragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        ActivityQuickStartFragmentAddAlipayMiniAppBinding binding = this.binding;
        // The name is checked before the id, so only the first missing field is reported and
        // focused. The dialog stays open on either failure. The share link and the path may be
        // empty.
        if (binding.nameEt.getText().length() == 0) {
            ToastUtils.show("请输入名称");
            binding.nameEt.requestFocus();
        } else if (binding.appidEt.getText().length() == 0) {
            ToastUtils.show("请输入小程序ID");
            binding.appidEt.requestFocus();
        } else {
            // Changes the MiniApp handed to the dialog in place; in edit mode this is the same
            // object the list row holds.
            MiniApp miniApp = this.miniApp;
            miniApp.url = binding.shareUrlEt.getText().toString();
            miniApp.name = binding.nameEt.getText().toString();
            miniApp.appId = binding.appidEt.getText().toString();
            miniApp.page = binding.pathEt.getText().toString();
            AlipayMiniAppStore.store.encode(this.id, new Gson().toJson(miniApp));
            dialog.dismiss();
            AlipayMiniAppFragment alipayMiniAppFragment = this.fragment;
            if (alipayMiniAppFragment.adapter != null) {
                alipayMiniAppFragment.refreshHistorySection();
                alipayMiniAppFragment.refreshSideBar();
                alipayMiniAppFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
