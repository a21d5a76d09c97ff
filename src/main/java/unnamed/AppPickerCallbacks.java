/*
 * Acts as an RxJava source and a side bar listener for one AppPickerDialog. subscribe builds an
 * AppInfo for each launcher app, with no filtering, and sorts them. It then groups them into
 * AppSections by letter and emits that list once before completing. scrollToGroup reads the
 * dialog's adapter and binding, so it does nothing until they exist.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the launcher apps of AppPickerDialog grouped by initial, and scrolls the list to the
 * section picked on the letter side bar.
 */
public final class AppPickerCallbacks implements ObservableOnSubscribe<List<AppPickerDialog.AppSection>>, OnIndexSelectedListener {
    public final AppPickerDialog dialog;

    public AppPickerCallbacks(AppPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AppPickerDialog.AppSection>> emitter) {
        Context context = dialog.requireContext();
        PackageManager packageManager = context.getPackageManager();
        ArrayList<AppPickerDialog.AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : InstalledAppQuery.getAllApps(context)) {
            AppPickerDialog.AppInfo app = new AppPickerDialog.AppInfo();
            app.label = info.activityInfo.applicationInfo.loadLabel(packageManager).toString();
            app.packageName = info.activityInfo.applicationInfo.packageName;
            // Anything outside A to Z goes under '#'.
            char initial = DeviceUtils.toPinyin(app.label).charAt(0);
            // For example 'M' stays, while a digit or lowercase letter falls outside 'A'..'Z' and
            // becomes '#'.
            app.initial = initial < 'A' || initial > 'Z' ? '#' : initial;
            apps.add(app);
        }
        // Sorting by initial puts each section's apps next to each other.
        Collections.sort(apps, new ItemComparator((byte) 11));
        ArrayList<AppPickerDialog.AppSection> sections = new ArrayList<>();
        for (AppPickerDialog.AppInfo app : apps) {
            // Only the last section can match the app, because the sort placed equal initials
            // together.
            AppPickerDialog.AppSection last = sections.isEmpty() ? null : sections.get(sections.size() - 1);
            if (last == null || last.letter != app.initial) {
                last = new AppPickerDialog.AppSection();
                last.letter = app.initial;
                last.apps = new ArrayList();
                sections.add(last);
            }
            last.apps.add(app);
        }
        // One list is emitted, empty if no launcher app was found, and then the stream completes.
        emitter.onNext(sections);
        emitter.onComplete();
    }

    @Override
    public void scrollToGroup(int groupPosition, String groupName) {
        // Nothing to scroll before the first load has set the adapter.
        if (dialog.adapter == null || dialog.binding == null) {
            return;
        }
        // getGroupRealPosition turns the side bar's section index into an adapter position, and
        // offset 0 scrolls that section to the top.
        int position = dialog.adapter.getGroupRealPosition(groupPosition);
        ((LinearLayoutManager) dialog.binding.appListView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
