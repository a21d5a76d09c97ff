/*
 * Handles a click for a scheme activity, with the action picked by the kind byte fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

public final class SchemeClickListener implements View.OnClickListener {
    public final CustomSchemeActivity activity;
    public final byte kind;

    public SchemeClickListener(final CustomSchemeActivity activity, final byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 finishes the activity and removes its task. Every other value opens the scheme
        // dialog with both arguments null.
        switch (this.kind) {
            case 0:
                this.activity.finishAndRemoveTask();
                break;
            default:
                this.activity.showSchemeDialog(null, null);
        }
    }
}
