package unnamed;

import android.content.DialogInterface;

/**
 * When the edit target sheet of TargetActionFragment closes, the screen hosting it closes too.
 */
public final class EditDismissListener implements DialogInterface.OnDismissListener {
    public final TargetActionFragment fragment;

    public EditDismissListener(TargetActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finishAndRemoveTask();
        }
    }
}
