package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog with one input field. The Listener fills the field when the dialog is built and gets
 * every button click; a button does not close the dialog by itself, the Listener dismisses it.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public interface Listener extends DialogInterface.OnDismissListener {
        void onInit(EditText editText);

        void onPositiveBtn(AlertDialog dialog, EditText editText);

        void onNegativeBtn(AlertDialog dialog, EditText editText);

        void onNeutralBtn(AlertDialog dialog, EditText editText);
    }

    public Listener listener;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public AlertDialog show() {
        EditText editText = new EditText(getContext());
        FrameLayout container = new FrameLayout(getContext());
        int padding = DimensionUtils.dpToPx(getContext(), 20f);
        container.setPadding(padding, 0, padding, 0);
        container.addView(editText);
        setView(container);
        if (listener == null) {
            return super.show();
        }
        listener.onInit(editText);
        setOnDismissListener(listener);
        AlertDialog dialog = super.show();
        // The buttons exist once the dialog is shown; their own listeners replace the ones that
        // dismiss on every click.
        wire(dialog, AlertDialog.BUTTON_POSITIVE, editText);
        wire(dialog, AlertDialog.BUTTON_NEGATIVE, editText);
        wire(dialog, AlertDialog.BUTTON_NEUTRAL, editText);
        return dialog;
    }

    private void wire(AlertDialog dialog, int which, EditText editText) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                listener.onPositiveBtn(dialog, editText);
            } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                listener.onNegativeBtn(dialog, editText);
            } else {
                listener.onNeutralBtn(dialog, editText);
            }
        });
    }
}
