/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
