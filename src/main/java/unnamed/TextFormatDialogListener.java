/*
 * Dialog callbacks for editing the usage text format, a template with a %s placeholder for the
 * usage value that is saved as the feature's "text_format" style.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;

public final class TextFormatDialogListener implements AlertDialogBuilder.Listener {
    public final AppUsageStatsTextFormatFeature feature;

    public TextFormatDialogListener(AppUsageStatsTextFormatFeature f) {
        this.feature = f;
    }

    @Override
    public void onInit(EditText editText) {
        editText.setText((String) this.feature.getStyle().getTyped(this.feature.textFormat, String.class, "text_format"));
    }

    @Override
    public void onPositiveBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        String str = editText.getText().toString();
        try {
            // Formatting with a dummy argument is a trial run. A malformed template such as "%d"
            // or "%s %s" throws, so the dialog stays open and a toast asks for a correct format;
            // only a template that formats is saved.
            String.format(str, "");
            dialog.dismiss();
            this.feature.notifyStyle("text_format", str);
        } catch (Exception e) {
            Logger.error("AppUsageStatsTextFormatFeature", "error", e);
            this.feature.toast("请填正确写显示格式");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onNegativeBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        // Resets the field to the default template without saving it.
        editText.setText("已使用%s");
    }

    /**
     * Inserts %s at the cursor only when the text lacks one, so pressing the button repeatedly
     * still adds a single placeholder.
     */
    @Override
    public void onNeutralBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        // 检查是否包含 %s
        if (!editText.getText().toString().contains("%s")) {
            // 获取光标位置
            int cursorPosition = editText.getSelectionStart();

            // 在光标位置插入 %s
            editText.getText().insert(cursorPosition, "%s");
        }
    }
}
