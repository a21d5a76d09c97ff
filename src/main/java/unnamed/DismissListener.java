/*
 * Runs a per-screen action when a dialog is dismissed, chosen by the byte type given with the
 * target. Types 2, 3 and 11 finish the fragment's activity, and 6, 7 and 12 finish it and remove
 * its task. Type 9 and the default remove the target activity's task. Type 1 hands off to
 * BootPurchaseFragment, and type 0 only resets a counter. Any type without its own case, such as
 * 4, 5, 8 or 10, lands in the default branch and must carry a WidgetDesignActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.global.dialogactivity.BootPurchaseFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final byte type;
    public final Object target;

    public DismissListener(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            // Restores the five-press countdown that NickNameClickListener type 0 decrements, so a
            // reopened delete dialog starts again at 5.
            case 0: {
                ((BaseAccountActivity) this.target).delCountdown = 5;
                return;
            }
            case 1:
                BootPurchaseFragment.onDialogDismiss((BootPurchaseFragment) this.target, dialogInterface);
                return;
            case 2:
                ((DoubanMovieFragment) this.target).getActivity().finish();
                return;
            case 3: {
                Activity activity = ((LoginDialogFragment) this.target).getActivity();
                // getActivity() is null once the fragment is detached, and finishing is then
                // skipped.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 6:
                ((BaseDialogFragment) this.target).getActivity().finishAndRemoveTask();
                return;
            case 7:
                ((BaseDialogFragment) this.target).getActivity().finishAndRemoveTask();
                return;
            case 9: {
                Activity activity = (ShortcutForceRefreshActivity) this.target;
                activity.finishAndRemoveTask();
                return;
            }
            case 11:
                ((BaseDialogFragment) this.target).getActivity().finish();
                return;
            case 12:
                ((TodoEditDialogFragment) this.target).getActivity().finishAndRemoveTask();
                return;
            default: {
                Activity activity = (WidgetDesignActivity) this.target;
                activity.finishAndRemoveTask();
                return;
            }
        }
    }
}
