package com.jalnezo.comm.widget.global.dialogactivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AlphaConverter;
import unnamed.BaseDialogFragment;
import unnamed.DismissListener;
import unnamed.PurchaseDialog;

/**
 * Shown over a widget whose function needs VIP: the same purchase dialog the main screen shows.
 * "Buy" opens the VIP page; either way the dialog closes and takes its host activity with it.
 */
public class BootPurchaseFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        PurchaseDialog purchaseDialog = new PurchaseDialog(getContext());
        purchaseDialog.binding.okBtn.setOnClickListener(v -> {
            startActivity(AlphaConverter.buildVipIntent(getContext()));
            purchaseDialog.dialog.dismiss();
        });
        purchaseDialog.binding.closeLayout.setOnClickListener(v -> purchaseDialog.dialog.dismiss());
        purchaseDialog.dialog.setOnDismissListener(new DismissListener((byte) 1, this));
        purchaseDialog.dialog.show();
        // The content lives in the dialog's own window.
        return new View(getContext());
    }

    public static void onDialogDismiss(BootPurchaseFragment fragment, DialogInterface dialog) {
        Activity activity = fragment.getActivity();
        // Already detached: nothing is left to close.
        if (activity != null) {
            activity.finish();
        }
    }
}
