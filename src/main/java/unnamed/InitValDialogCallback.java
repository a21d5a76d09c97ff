package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.tool.feature.InitValFeature;

/**
 * The "set initial value" dialog of the counter: the field starts with the stored "init_val";
 * confirm stores a whole number, cancel just closes.
 */
public final class InitValDialogCallback implements AlertDialogBuilder.Listener {
    public final InitValFeature feature;

    public InitValDialogCallback(InitValFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setText(String.valueOf((int) feature.getStyle().getTyped(0, int.class, "init_val")));
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText editText) {
        int value;
        try {
            value = Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            feature.toast("请输入整数");
            return;
        }
        feature.notifyStyle("init_val", value);
        dialog.dismiss();
    }

    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nothing is pending when the dialog closes: a value is stored only by confirm.
    }
}
