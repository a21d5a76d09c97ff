/*
 * Handles the save button of the mini app edit dialog. It checks the two required fields, copies
 * the three text fields into entry and writes entry as JSON to MiniAppStore.store under key. It
 * then closes the dialog and has fragment rebuild its sections, side bar and list.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

/**
 * Save button of the WeChat mini app edit dialog. Name and original id are required; the entry is
 * stored as JSON under key, so an edit overwrites the entry it came from.
 */
public final class SaveClickListener implements CommAlertDialog.OnButtonClickListener {
    public final WidgetMappingListActivity fragment;
    public final ActivityQuickStartFragmentAddWechatMiniAppBinding binding;
    public final MiniAppStore.MiniAppEntry entry;
    public final String key;

    public SaveClickListener(WidgetMappingListActivity fragment, ActivityQuickStartFragmentAddWechatMiniAppBinding binding,
                             MiniAppStore.MiniAppEntry entry, String key) {
        this.fragment = fragment;
        this.binding = binding;
        this.entry = entry;
        this.key = key;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        // Each failed check shows a toast, focuses the empty field and returns before entry is
        // touched, so the dialog stays open and entry keeps its old values.
        if (binding.nameEt.getText().length() == 0) {
            ToastUtils.show("请输入名称");
            binding.nameEt.requestFocus();
            return;
        }
        if (binding.userNameEt.getText().length() == 0) {
            ToastUtils.show("请输入小程序原始ID");
            binding.userNameEt.requestFocus();
            return;
        }
        entry.name = binding.nameEt.getText().toString();
        entry.userName = binding.userNameEt.getText().toString();
        entry.path = binding.pathEt.getText().toString();
        MiniAppStore.store.encode(key, new Gson().toJson(entry));
        dialog.dismiss();
        // With no adapter yet the entry is still saved and the dialog closed; only the list
        // refresh is skipped.
        if (fragment.adapter != null) {
            fragment.loadSections();
            fragment.refreshSideBar();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
