package unnamed;

import android.content.DialogInterface;

/**
 * Button of a plain AlertDialog; kind 2 is the "exit" button of CheckInLoadFragment, which closes
 * the dialog and the host screen with its task.
 */
public final class CheckInExitClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public CheckInExitClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((CheckInLoadFragment) target).getActivity().finishAndRemoveTask();
    }
}
