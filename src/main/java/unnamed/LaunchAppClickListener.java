package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature;

/**
 * The buttons of CommLaunchAppFeature: kind 0 opens the app list and stores the chosen package as
 * "launch_app_package_name"; kind 1 clears it, so the default (this app) applies again.
 */
public final class LaunchAppClickListener implements View.OnClickListener, AppListDialogFragment.AppSelectListener {
    public final byte kind;
    public final CommLaunchAppFeature feature;

    public LaunchAppClickListener(CommLaunchAppFeature feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AppListDialogFragment dialogFragment = new AppListDialogFragment();
            dialogFragment.selectListener = this;
            dialogFragment.show(feature.getSuperFragment().getChildFragmentManager(), "AppListDialogFragment");
        } else {
            feature.getStyle().remove("launch_app_package_name");
            feature.notifyStyle();
        }
    }

    @Override
    public void onAppSelected(AppListDialogFragment dialog, String packageName) {
        feature.notifyStyle("launch_app_package_name", packageName);
        dialog.dismiss();
    }
}
