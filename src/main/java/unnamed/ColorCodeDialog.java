/*
 * Builds an AlertDialog whose content is an EditText taken from an inflated layout, and routes
 * every button press and the dismissal to one Listener. setListener stores the listener and
 * immediately hands it the text field through onInit, so it can prefill or configure the field
 * before any dialog exists. showDialog creates and shows a new dialog, then swaps the click
 * handlers of the neutral, positive and negative buttons and adds a dismiss listener, each passing
 * the dialog and the field to the listener. setListener must run before showDialog, because every
 * handler calls the stored listener directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chenying.huawei.dialogwidget.R;

@Deprecated
public final class ColorCodeDialog extends AlertDialog.Builder {
    /**
     * Created once in the constructor and passed to every Listener callback, so all callbacks see
     * the same field and its current text.
     */
    public final EditText colorCodeEditText;
    public Button negativeButton;
    public Button neutralButton;
    public Listener listener;
    public AlertDialog dialog;
    public Button positiveButton;

    public interface Listener {
        void onDismiss(DialogInterface dialogInterface);

        void onInit(EditText editText);

        void onNegativeBtn(AlertDialog dialog2, EditText editText);

        void onNeutralBtn(AlertDialog dialog2, EditText editText);

        void onPositiveBtn(AlertDialog dialog2, EditText editText);
    }

    public ColorCodeDialog(Context context) {
        super(context);
        View rootView =
                View.inflate(context, R.layout.dialog_edit_text_layout, null);
        this.colorCodeEditText = rootView.findViewById(R.id.color_code_et);
        setView(rootView);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
        // onInit runs at this point, before showDialog, so the listener can only touch the field
        // here, not the dialog or its buttons.
        listener.onInit(this.colorCodeEditText);
    }

    public final void showDialog() {
        // Each call builds a new dialog from this builder and replaces the previous reference, so
        // the button handlers always act on the latest dialog.
        this.dialog = create();
        this.dialog.show();
        // The platform button constants are -3 neutral, -1 positive and -2 negative; the buttons
        // are fetched only after show() has laid out the dialog.
        this.neutralButton = this.dialog.getButton(-3);
        this.positiveButton = this.dialog.getButton(-1);
        this.negativeButton = this.dialog.getButton(-2);
        // Setting the button's own click listener replaces the dialog's built-in handler, so a
        // press no longer dismisses the dialog by itself; the listener gets the dialog so it can
        // decide whether to dismiss.
        this.positiveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ColorCodeDialog.this.listener.onPositiveBtn(
                                ColorCodeDialog.this.dialog, ColorCodeDialog.this.colorCodeEditText);
                    }
                });
        this.negativeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ColorCodeDialog.this.listener.onNegativeBtn(
                                ColorCodeDialog.this.dialog, ColorCodeDialog.this.colorCodeEditText);
                    }
                });
        this.neutralButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ColorCodeDialog.this.listener.onNeutralBtn(
                                ColorCodeDialog.this.dialog, ColorCodeDialog.this.colorCodeEditText);
                    }
                });
        // Fires on every dismissal, whether from a button callback calling dismiss, the back key
        // or a touch outside.
        this.dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        ColorCodeDialog.this.listener.onDismiss(dialogInterface);
                    }
                });
    }
}
