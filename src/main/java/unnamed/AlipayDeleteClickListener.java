/*
 * Handles the delete button of the edit dialog: it removes the entry stored under the given id and
 * closes the dialog. If the list is already built, it then rebuilds the history section and side
 * bar and redraws the list.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class AlipayDeleteClickListener implements CommAlertDialog.OnButtonClickListener {
    public final String id;
    public final AlipayMiniAppFragment fragment;

    public AlipayDeleteClickListener(AlipayMiniAppFragment alipayMiniAppFragment, String id) {
        this.id = id;
        this.fragment = alipayMiniAppFragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        AlipayMiniAppStore.store.remove(id);
        dialog.dismiss();
        AlipayMiniAppFragment alipayMiniAppFragment = this.fragment;
        // adapter is only set once onInit has run; before that there is no list to refresh.
        if (alipayMiniAppFragment.adapter != null) {
            alipayMiniAppFragment.refreshHistorySection();
            alipayMiniAppFragment.refreshSideBar();
            alipayMiniAppFragment.adapter.notifyDataSetChanged();
        }
    }
}
