package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.time.feature.TimeFormatFeature;

/**
 * The display-rule dialog of TimeFormatFeature: the field starts with the stored "text_format";
 * confirm stores it when it holds %d, "插入%d" inserts the placeholder at the cursor and "重置"
 * restores the feature's default rule.
 */
public final class TimeFormatDialogCallback implements AlertDialogBuilder.Listener {
    public final TimeFormatFeature feature;

    public TimeFormatDialogCallback(TimeFormatFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText editText) {
        editText.setText((String) feature.getStyle().getTyped(feature.countFormat, String.class, "text_format"));
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText editText) {
        String format = editText.getText().toString();
        if (!format.contains("%d")) {
            feature.toast("表达式需要包含%d");
            return;
        }
        feature.notifyStyle("text_format", format);
        dialog.dismiss();
    }

    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText editText) {
        feature.notifyStyle("text_format", feature.countFormat);
        dialog.dismiss();
    }

    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText editText) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), "%d");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nothing is pending when the dialog closes: a rule is stored only by confirm or reset.
    }
}
