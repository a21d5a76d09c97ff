package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Cancel button of the input dialogs: it only closes the dialog. Kind 13 is the full-screen colour
 * picker's insets listener instead, which pads its root clear of the system bars.
 */
public final class CancelClickListener implements CommAlertDialog.OnButtonClickListener, OnApplyWindowInsetsListener {
    public final byte kind;

    public CancelClickListener() {
        this((byte) 0);
    }

    public CancelClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
