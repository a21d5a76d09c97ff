package unnamed;

import android.content.DialogInterface;

/**
 * When the progress sheet of TargetActionFragment closes, the screen hosting it closes too.
 */
public final class LogDismissListener implements DialogInterface.OnDismissListener {
    public final TargetActionFragment fragment;

    public LogDismissListener(TargetActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finishAndRemoveTask();
        }
    }
}
