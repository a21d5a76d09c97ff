package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;

/**
 * The "pick one app" chip of UsageStatsTypeFeature (kind 0): opens the app list; the chosen
 * package is stored by MultiTypeListener as "app_package_name".
 */
public final class ChipClickListener implements View.OnClickListener {
    public final byte kind;
    public final UsageStatsTypeFeature feature;

    public ChipClickListener(byte kind, UsageStatsTypeFeature feature) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        AppListDialogFragment dialogFragment = new AppListDialogFragment();
        dialogFragment.selectListener = new MultiTypeListener(kind, feature);
        dialogFragment.show(feature.getSuperFragment().getChildFragmentManager(), "AppListDialogFragment");
    }
}
