/*
 * Handles the save button of the custom scheme edit dialog. After both required fields pass, the
 * name and scheme text are copied into scheme and the entry is written as JSON to
 * CustomSchemeStore.store under id. The dialog then closes and host rebuilds its history section,
 * side bar and list.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

/**
 * Save button of the custom scheme edit dialog. Name and scheme are required; the entry is stored
 * as JSON under id.
 */
public final class SaveSchemeListener implements CommAlertDialog.OnButtonClickListener {
    public final CustomSchemeDialog host;
    public final ActivityQuickStartFragmentAddCustomSchemeBinding binding;
    public final CustomSchemeStore.SchemeEntry scheme;
    public final String id;

    public SaveSchemeListener(CustomSchemeDialog host, ActivityQuickStartFragmentAddCustomSchemeBinding binding,
                              CustomSchemeStore.SchemeEntry scheme, String id) {
        this.host = host;
        this.binding = binding;
        this.scheme = scheme;
        this.id = id;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        // A failed check shows a toast, focuses the empty field and returns with scheme unchanged
        // and the dialog still open.
        if (binding.nameEt.getText().length() == 0) {
            ToastUtils.show("请输入名称");
            binding.nameEt.requestFocus();
            return;
        }
        if (binding.schemeEt.getText().length() == 0) {
            ToastUtils.show("请输入URL Scheme");
            binding.schemeEt.requestFocus();
            return;
        }
        // The name field is written into packageName; this class has no separate name field to
        // fill.
        scheme.packageName = binding.nameEt.getText().toString();
        scheme.scheme = binding.schemeEt.getText().toString();
        CustomSchemeStore.store.encode(id, new Gson().toJson(scheme));
        dialog.dismiss();
        // If host has no adapter the save still happens; only the refresh is skipped.
        if (host.adapter != null) {
            host.addHistorySection();
            host.refreshSideBar();
            host.adapter.notifyDataSetChanged();
        }
    }
}
