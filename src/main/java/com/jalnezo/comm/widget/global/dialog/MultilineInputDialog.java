/*
 * Builds an AlertDialog in the CommInputDialog style around an inflated multiline-input layout and
 * exposes both the binding and the dialog, so callers wire up the views and call show()
 * themselves.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommMultilineInputBinding;

public final class MultilineInputDialog {

    public final DialogCommMultilineInputBinding binding;
    public final AlertDialog alertDialog;

    public MultilineInputDialog(Context context) {
        binding = DialogCommMultilineInputBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommInputDialog);
        builder.setView(binding.getRoot());
        alertDialog = builder.create();
        // A transparent window background leaves only the layout's own background visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
