/*
 * Acts as an RxJava source and a side bar listener for one AppListDialogFragment, sharing its
 * query, adapter and binding fields. subscribe builds an AppItem for each launcher app whose label
 * or package contains the query, ignoring case, and highlights the match. It then sorts the items
 * and cuts them into AppSections at each change of initial, emitting the list once. scrollToGroup
 * only works after a load has set the adapter and binding.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment.AppItem;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment.AppSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the launcher apps of AppListDialogFragment, filtered by its search text and grouped by
 * initial, and scrolls the list to the section picked on the letter side bar.
 */
public final class AppLoader implements ObservableOnSubscribe<List<AppSection>>, OnIndexSelectedListener {
    public final AppListDialogFragment fragment;

    public AppLoader(AppListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AppSection>> emitter) {
        Context context = fragment.requireContext();
        PackageManager packageManager = context.getPackageManager();
        // Lowercasing the keyword, label and package with Locale.ROOT keeps matching the same
        // whatever the device language is.
        String keyword = fragment.query.toLowerCase(Locale.ROOT);
        int highlightColor = DensityUtil.getThemeColor(context, R.attr.colorAccent);
        ArrayList<AppItem> apps = new ArrayList<>();
        for (ResolveInfo info : InstalledAppQuery.getAllApps(context)) {
            String label = info.activityInfo.applicationInfo.loadLabel(packageManager).toString();
            String packageName = info.activityInfo.applicationInfo.packageName;
            // An empty keyword keeps every app.
            if (!TextUtils.isEmpty(keyword) && !label.toLowerCase(Locale.ROOT).contains(keyword)
                    && !packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            AppItem item = new AppItem();
            // Both label and package get highlighted, so the match shows in whichever of the two
            // it was found.
            item.label = EditTextUtil.highlightText(highlightColor, label, keyword);
            item.packageName = EditTextUtil.highlightText(highlightColor, packageName, keyword);
            // Anything outside A to Z goes under '#'.
            char initial = DeviceUtils.toPinyin(label).charAt(0);
            // For example an initial of 'W' is kept, while '3' or a lowercase letter falls outside
            // 'A'..'Z' and becomes '#'.
            item.initial = initial < 'A' || initial > 'Z' ? '#' : initial;
            apps.add(item);
        }
        // Sorting by initial puts each section's apps next to each other.
        Collections.sort(apps, new ItemComparator((byte) 2));
        ArrayList<AppSection> sections = new ArrayList<>();
        for (AppItem item : apps) {
            // Only the last section can take the item, since the sort has already grouped equal
            // initials.
            AppSection last = sections.isEmpty() ? null : sections.get(sections.size() - 1);
            if (last == null || last.initial != item.initial) {
                last = new AppSection();
                last.initial = item.initial;
                last.apps = new ArrayList<>();
                sections.add(last);
            }
            last.apps.add(item);
        }
        // A single list is emitted, empty when nothing matches, and the stream then ends.
        emitter.onNext(sections);
        emitter.onComplete();
    }

    @Override
    public void scrollToGroup(int groupPosition, String groupName) {
        // Nothing to scroll before the first load has set the adapter.
        if (fragment.adapter == null || fragment.binding == null) {
            return;
        }
        // The side bar gives a section index, which getGroupRealPosition turns into an adapter
        // position; offset 0 puts that section at the top of the list.
        int position = fragment.adapter.getGroupRealPosition(groupPosition);
        ((LinearLayoutManager) fragment.binding.appListView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
