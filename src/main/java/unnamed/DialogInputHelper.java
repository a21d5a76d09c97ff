package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Reads what was typed into an input dialog.
 */
public final class DialogInputHelper {

    public static String getInputText(CommAlertDialog dialog) {
        return dialog.getEditText().getText().toString();
    }
}
