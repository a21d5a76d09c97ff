package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Delete button of the WeChat mini app edit dialog: removes the saved entry and rebuilds the '@'
 * section.
 */
public final class DeleteClickListener implements CommAlertDialog.OnButtonClickListener {
    public final WidgetMappingListActivity fragment;
    public final String key;

    public DeleteClickListener(WidgetMappingListActivity fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
        MiniAppStore.store.remove(key);
        if (fragment.adapter != null) {
            fragment.loadSections();
            fragment.refreshSideBar();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
