/*
 * Builds an AppCompatDialog from dialog_two_field_input with a title and two prefilled text
 * fields, and forwards both buttons and the show and dismiss events to one Listener. Neither
 * button closes the dialog: each passes the dialog to the listener, which closes it when it
 * decides.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.chenying.huawei.dialogwidget.R;

/**
 * A dialog with two inputs, a remark and a number (dialog_two_field_input). Its buttons and its
 * showing and closing are reported to the listener, which decides when it closes.
 */
public final class TwoFieldDialog {
    public final AppCompatDialog dialog;
    public final EditText remarkEt;
    public final EditText numberEt;

    public interface Listener {
        void onShow();

        void onDismiss();

        void onConfirm(AppCompatDialog dialog, EditText remark, EditText number);

        void onCancel(AppCompatDialog dialog);
    }

    /**
     * Inflates with a null parent, so the root gets no layout params from a container. The
     * listener is captured by all four callbacks, and onConfirm gets the same two EditText fields,
     * so it reads what the user typed.
     */
    public TwoFieldDialog(Context context, CharSequence title, String remark, String number, Listener listener) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_two_field_input, null);
        ((TextView) root.findViewById(R.id.title_tv)).setText(title);
        remarkEt = root.findViewById(R.id.remark_et);
        numberEt = root.findViewById(R.id.number_et);
        remarkEt.setText(remark);
        numberEt.setText(number);
        dialog = new AppCompatDialog(context);
        dialog.setContentView(root);
        root.findViewById(R.id.cancel_btn).setOnClickListener(v -> listener.onCancel(dialog));
        root.findViewById(R.id.confirm_btn).setOnClickListener(v -> listener.onConfirm(dialog, remarkEt, numberEt));
        dialog.setOnShowListener(d -> listener.onShow());
        dialog.setOnDismissListener(d -> listener.onDismiss());
    }

    public void show() {
        dialog.show();
    }
}
