package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.tool.feature.CountToolTextFormatFeature;

/**
 * The display-rule dialog of the count tool: the field holds the stored "text_format", the
 * positive button saves a pattern that formats a count, reset puts back "%d", and the neutral
 * button inserts "%d" at the cursor.
 */
public final class DisplayRuleListener implements ColorCodeDialog.Listener {
    public final CountToolTextFormatFeature feature;

    public DisplayRuleListener(CountToolTextFormatFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText editText) {
        editText.setText((String) feature.getStyle().getTyped("%d", String.class, "text_format"));
    }

    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText editText) {
        String str = editText.getText().toString();
        try {
            // A pattern that cannot format a count keeps the dialog open with a toast.
            String.format(str, 0);
            dialog.dismiss();
            feature.notifyStyle("text_format", str);
        } catch (Exception e) {
            Logger.error("CountToolTextFormatFeature", "error", e);
            feature.toast("请填正确写显示格式");
        }
    }

    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText editText) {
        editText.setText("%d");
    }

    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText editText) {
        if (!editText.getText().toString().contains("%d")) {
            editText.getText().insert(editText.getSelectionStart(), "%d");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
