/*
 * Save handler for the custom scheme dialog's confirm button. It checks the name field and then
 * the scheme field, and on the first empty one it shows a toast prompt, focuses that field and
 * returns, leaving the dialog open and nothing stored. When both are filled, it copies them into
 * the shared entry, stores the entry as Gson JSON under its key, dismisses the dialog and, if the
 * owning dialog's list adapter exists, rebuilds the history section before telling the adapter to
 * redraw.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

public final class SchemeSaveClickListener implements CommAlertDialog.OnButtonClickListener {
    public final ActivityQuickStartFragmentAddCustomSchemeBinding binding;
    public final CustomSchemeStore.SchemeEntry item;
    public final String key;
    public final CustomSchemeDialog schemeDialog;

    public SchemeSaveClickListener(
            CustomSchemeDialog customSchemeDialog,
            ActivityQuickStartFragmentAddCustomSchemeBinding binding,
            CustomSchemeStore.SchemeEntry item,
            String key) {
        this.binding = binding;
        this.item = item;
        this.key = key;
        this.schemeDialog = customSchemeDialog;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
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
        // The entry object is changed in place, so any other holder of this same item sees the new
        // values even before the store is written.
        item.packageName = binding.nameEt.getText().toString();
        item.scheme = binding.schemeEt.getText().toString();
        // Persist the entry as JSON under its key
        CustomSchemeStore.store.encode(key, new Gson().toJson(item));
        // Dismissal happens only after the store write, so a closed dialog means the entry has
        // already been encoded.
        dialog.dismiss();
        // addHistorySection must run before notifyDataSetChanged so the redraw picks up the newly
        // stored entry; with no adapter yet, the store write alone is kept.
        if (schemeDialog.adapter != null) {
            schemeDialog.addHistorySection();
            schemeDialog.adapter.notifyDataSetChanged();
        }
    }
}
