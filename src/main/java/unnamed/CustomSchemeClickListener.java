/*
 * Handles the confirm button of a custom-scheme picker. It packs the chosen entry into an Intent,
 * reads the values back out, and reports a CUSTOM_SCHEMA launch to the launch-type fragment
 * reached through the picker's callback host.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

/**
 * Dismisses the dialog and hands the chosen custom scheme to the launch-type fragment.
 */
public final class CustomSchemeClickListener implements CommAlertDialog.OnButtonClickListener {
    public final CustomSchemeStore.SchemeEntry scheme;
    public final CustomSchemeDialog host;

    public CustomSchemeClickListener(CustomSchemeDialog host, CustomSchemeStore.SchemeEntry scheme) {
        this.scheme = scheme;
        this.host = host;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        Intent data = new Intent();
        data.putExtra("_type", "custom_scheme");
        data.putExtra("_custom_scheme_name", scheme.packageName);
        data.putExtra("_custom_scheme", scheme.scheme);

        // When the picker has no callback host, only the alert closes: nothing is reported and the
        // picker dialog stays open.
        CustomSchemeDialog outer = host;
        LaunchTypeDialogCallback callbackHost = outer.host;
        if (callbackHost != null) {
            CommLaunchTypeDialogFragment dialogFrag = callbackHost.fragment;
            // The values are read back from the extras, so these keys must match the ones written
            // above.
            String pkg = data.getStringExtra("_custom_scheme_name");
            String rawUrl = data.getStringExtra("_custom_scheme");
            // The raw scheme is wrapped by LaunchUtils and stringified, and the package name is
            // passed as the third argument.
            dialogFrag.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.CUSTOM_SCHEMA,
                    LaunchUtils.wrapCustomScheme(rawUrl).toString(), pkg);
            outer.dismiss();
        }
    }
}
