package unnamed;

import android.content.Context;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepOPPODialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepRealmeDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;

/**
 * clickType 0, 1 and 2 open the tip link for the common, OPPO and Realme dialogs; any other value
 * opens the Vivo one. This matches cases 0 to 3 of SharedActionClickListener.
 */
public final class WgtStepClickListener implements View.OnClickListener {

    public final Context context;
    public final byte clickType;

    public WgtStepClickListener(Context context, byte clickType) {
        this.clickType = clickType;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AddWgtStepCommDialog.openTipLink(this.context, v);
                break;
            }
            case 1: {
                AddWgtStepOPPODialog.openTipLink(this.context, v);
                break;
            }
            case 2: {
                AddWgtStepRealmeDialog.openTipLink(this.context, v);
                break;
            }
            default: {
                AddWgtStepVivoDialog.openTipLink(this.context, v);
                break;
            }
        }
    }
}
