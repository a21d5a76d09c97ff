/*
 * Builds an alert dialog for choosing an RGB color either from a picker view or by typing a
 * six-digit hex code. The picker, the hex field and a preview swatch all start from the given
 * color. Picker changes go to a DesignResultCallback, while edits to the field are parsed and
 * pushed into the picker and the swatch. The Done button gets its own click handler only once
 * show() has run.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;

import java.util.Locale;

public final class HexColorPickerDialog {
    public final ColorCallback callback;
    public final CommDialogColorPickerBinding binding;
    public final AlertDialog dialog;

    public interface ColorCallback {
        void onColorSelected(int color);
    }

    public HexColorPickerDialog(Context context, int color, ColorCallback colorCallback) {
        this.callback = colorCallback;
        CommDialogColorPickerBinding dialogBinding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
        this.binding = dialogBinding;
        dialogBinding.colorPicker.setColor(color);
        // Seeds the field with the uppercase RRGGBB form of the color; the alpha byte is dropped.
        dialogBinding.colorCodeEt.setText(toHexCode(color));
        // The swatch is drawn opaque by forcing the alpha byte to FF, here and on each edit.
        dialogBinding.colorShowView.setBackgroundColor(0xff000000 | color);
        dialogBinding.colorPicker.setOnColorChangedListener(new DesignResultCallback((byte) 13, this));
        dialogBinding.colorCodeEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                String code = editable.toString();
                int length = code.length();
                CommDialogColorPickerBinding commDialogColorPickerBinding = HexColorPickerDialog.this.binding;
                // Only exactly six characters are parsed; any other length, including an empty
                // field, shows the error tip.
                if (length == 6) {
                    commDialogColorPickerBinding.tips.setText("");
                    int parseInt;
                    try {
                        // Radix 16 accepts upper or lower case, so "ff8000" parses to 0xFF8000.
                        parseInt = Integer.parseInt(code, 16);
                    } catch (NumberFormatException e) {
                        commDialogColorPickerBinding.tips.setText(R.string.color_code_fail);
                        return;
                    }
                    int opaqueColor = 0xff000000 | parseInt;
                    // Both colors are compared with alpha forced to FF, so the picker and swatch
                    // change only when the RGB actually differs, and typing the code the picker
                    // already shows leaves them alone.
                    if (opaqueColor != (commDialogColorPickerBinding.colorPicker.getColor() | 0xff000000)) {
                        commDialogColorPickerBinding.colorPicker.setColor(parseInt);
                        commDialogColorPickerBinding.colorShowView.setBackgroundColor(opaqueColor);
                        return;
                    }
                    return;
                }
                commDialogColorPickerBinding.tips.setText(R.string.color_code_fail);
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // With null listeners, Cancel just dismisses the dialog.
        this.dialog = new AlertDialog.Builder(context).setPositiveButton(R.string.done, (DialogInterface.OnClickListener) null).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setView(dialogBinding.getRoot()).create();
        this.dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Formats each channel as two hex digits under Locale.ROOT, e.g. Color.rgb(255, 128, 0) gives
     * "FF8000".
     */
    public static String toHexCode(int color) {
        Locale locale = Locale.ROOT;
        return String.format(locale, "%02x%02x%02x", Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color))).toUpperCase(locale);
    }

    public final void show() {
        AlertDialog alertDialog = this.dialog;
        alertDialog.show();
        // getButton returns null until the dialog is shown, so the listener is set after show();
        // replacing it also replaces the default handler that dismissed the dialog on Done.
        alertDialog.getButton(-1).setOnClickListener(new SharedActionClickListener((byte) 24, this));
    }
}
