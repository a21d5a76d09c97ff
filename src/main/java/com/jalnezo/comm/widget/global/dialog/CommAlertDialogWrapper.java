package com.jalnezo.comm.widget.global.dialog;

import android.app.Activity;

/**
 * A CommAlertDialog (no input field) together with the activity it belongs to, so a button
 * listener can both dismiss the dialog and close the screen.
 */
public class CommAlertDialogWrapper {
    public final Activity activity;
    public final CommAlertDialog dialog;

    public CommAlertDialogWrapper(Activity activity) {
        this.activity = activity;
        this.dialog = new CommAlertDialog(activity, false);
    }
}
