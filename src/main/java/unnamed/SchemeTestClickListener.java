/*
 * Tries the entry's scheme with StartActivityUtils.startSpecialAction and shows a failure toast
 * when that returns false. The dialog is never dismissed, so the user can edit the scheme and test
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.utils.ToastUtils;

/**
 * "测试" button of a custom scheme choice: opens the scheme at once and leaves the dialog open.
 */
public final class SchemeTestClickListener implements CommAlertDialog.OnButtonClickListener {
    public final Context context;
    public final CustomSchemeStore.SchemeEntry entry;

    public SchemeTestClickListener(Context context, CustomSchemeStore.SchemeEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    /**
     * requireContext throws when host is not attached, so this constructor only works while the
     * fragment is attached.
     */
    public SchemeTestClickListener(Fragment host, CustomSchemeStore.SchemeEntry entry) {
        this(host.requireContext(), entry);
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        if (!StartActivityUtils.startSpecialAction(context, entry.scheme)) {
            ToastUtils.show("失败，请检查Scheme是否填写正确或是否安装了相应的APP");
        }
    }
}
