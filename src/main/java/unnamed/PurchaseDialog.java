package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;

/**
 * Wraps an AlertDialog built around the inflated purchase layout. It exposes both the dialog and
 * its binding, so click listeners can reach the views and the dialog through one object.
 */
public final class PurchaseDialog {
    public final AlertDialog dialog;
    public final DialogBootUserPurchaseBinding binding;

    public PurchaseDialog(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.binding = DialogBootUserPurchaseBinding.inflate(LayoutInflater.from(context));
        // setCancelable(false) means the back key and outside touches do not dismiss the dialog.
        builder.setView(this.binding.getRoot()).setCancelable(false);
        this.dialog = builder.create();
        final Window window = this.dialog.getWindow();
        // ColorDrawable(0) is ARGB zero, which makes the window background fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.CENTER);
    }

    public interface OnActionListener {
        void onAction(final PurchaseDialog dialog);
    }
}
