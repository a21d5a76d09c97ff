package unnamed;

import android.content.DialogInterface;

/**
 * When the add target sheet of TargetActionFragment closes, the screen hosting it closes too.
 */
public final class AddDismissListener implements DialogInterface.OnDismissListener {
    public final TargetActionFragment fragment;

    public AddDismissListener(TargetActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finishAndRemoveTask();
        }
    }
}
