package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Delete button of the custom scheme edit dialog: removes the saved scheme and rebuilds the '@'
 * section.
 */
public final class DeleteSchemeListener implements CommAlertDialog.OnButtonClickListener {
    public final CustomSchemeDialog host;
    public final String id;

    public DeleteSchemeListener(CustomSchemeDialog host, String id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
        CustomSchemeStore.store.remove(id);
        if (host.adapter != null) {
            host.addHistorySection();
            host.refreshSideBar();
            host.adapter.notifyDataSetChanged();
        }
    }
}
