/*
 * Routes dialog events back to a CommLaunchTypeDialogFragment. A button click on the alert dialog
 * dismisses it and opens the system device-admin settings screen. An app picked from the app list,
 * or a tapped custom scheme, is forwarded to the fragment's notifyLaunch with the matching launch
 * type.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

public final class LaunchTypeDialogCallback implements CommAlertDialog.OnButtonClickListener, AppListDialogFragment.AppSelectListener {

	public final CommLaunchTypeDialogFragment fragment;

	public LaunchTypeDialogCallback(CommLaunchTypeDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(CommAlertDialog dialog, View button) {
		dialog.dismiss();

		// The fragment's context is cast to Activity, so the fragment must still be attached to an
		// Activity when the button is clicked.
		Activity mActivity = (Activity) fragment.getContext();
		ComponentName compName = new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings");
		Intent intent = new Intent();
		// NEW_TASK is added so the settings screen starts in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(compName);
		mActivity.startActivity(intent);
	}

	/**
	 * A scheme tapped in the custom scheme list is reported as a custom-scheme launch named after
	 * the entry.
	 */
	public void onCustomScheme(CustomSchemeStore.SchemeEntry scheme) {
		fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.CUSTOM_SCHEMA,
				LaunchUtils.wrapCustomScheme(scheme.scheme).toString(), scheme.packageName);
	}

	@Override
	public void onAppSelected(AppListDialogFragment dialog, String pkg) {
		// The launch is reported before the picker is dismissed, and app-list launches pass no
		// extra package name.
		fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.APP_LIST, pkg, null);
		dialog.dismiss();
	}
}
