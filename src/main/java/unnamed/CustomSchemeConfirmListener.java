/*
 * Confirm-button handler for a custom scheme alert: it closes the dialog, returns the chosen entry
 * as a RESULT_OK intent carrying "_type" set to "custom_scheme" plus the entry's packageName and
 * scheme, and then finishes the hosting activity and removes its task.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class CustomSchemeConfirmListener implements CommAlertDialog.OnButtonClickListener {

    public final CustomSchemeStore.SchemeEntry scheme;
    public final CustomSchemeActivity activity;

    public CustomSchemeConfirmListener(CustomSchemeActivity activity, CustomSchemeStore.SchemeEntry scheme) {
        this.scheme = scheme;
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        Intent localIntent = new Intent();
        localIntent.putExtra("_type", "custom_scheme");
        localIntent.putExtra("_custom_scheme_name", scheme.packageName);
        localIntent.putExtra("_custom_scheme", scheme.scheme);
        // The result is set before finishing so it is delivered to the caller.
        activity.getActivity().setResult(Activity.RESULT_OK, localIntent);
        activity.getActivity().finishAndRemoveTask();
    }
}
