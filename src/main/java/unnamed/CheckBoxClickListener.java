/*
 * Click handler for one app checkbox in the picker. It toggles the app's package name in the
 * host's selectedApps set, then asks the adapter to redraw that child row.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final AppPickerDialog.AppInfo intent;
    public final AppPickerDialog.AppListAdapter group;
    public final CheckBox viewHolder;
    public final int groupPosition;
    public final int track;

    public CheckBoxClickListener(AppPickerDialog.AppListAdapter appListAdapter, CheckBox checkBox, AppPickerDialog.AppInfo appInfo, int groupPosition, int childPosition) {
        this.group = appListAdapter;
        this.viewHolder = checkBox;
        this.intent = appInfo;
        this.groupPosition = groupPosition;
        this.track = childPosition;
    }

    @Override
    public final void onClick(View it) {
        if (this.viewHolder.isChecked()) {
            this.group.host.selectedApps.remove(this.intent.packageName);
        } else {
            this.group.host.selectedApps.add(this.intent.packageName);
        }
        // The child row sits after its group header. With the header at position 4 and child 2,
        // item 4 + 1 + 2 = 7 is refreshed; a negative header position skips the refresh.
        int adapterUpdateIndex = this.group.getPositionForGroupHeader(this.groupPosition);
        if (adapterUpdateIndex >= 0) {
            this.group.notifyItemChanged((adapterUpdateIndex + 1) + this.track);
        }
    }
}
