/*
 * Adapts one object to five callback interfaces and dispatches on the type byte to code that casts
 * target to the matching screen, dialog or feature. A caller pairs a type with a target that
 * belongs to it; a mismatched pair fails with ClassCastException when a callback casts it. The Rx
 * subscribe branch either loads launcher apps into a SortMultipleAppActivity's lists (type 9) or
 * groups launcher shortcuts by package for a ShortcutPickerDialog (type 0). The other callbacks
 * hand a product query result, a group scroll, an item click or a chosen app package to their
 * target.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.utils.ShortcutsParseUtils;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;

import java.util.ArrayList;
import java.util.Collections;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

// Shared callback for several call sites; type selects which one target belongs to.
public final class MultiTypeListener implements ObservableOnSubscribe, OnSuccessListener, ItemClickCallback, AppListDialogFragment.AppSelectListener, OnIndexSelectedListener {
    /**
     * Selects the branch in each callback; only 9, 0, 18, 4 and 5 are tested, and other values
     * reach the default branches, or do nothing in subscribe.
     */
    public final byte type;
    public final Object target;

    @Override
    public void onSuccess(Object _value) {
        // Type is not consulted here: target is always cast to PurchaseActivity and the product
        // info result goes straight to showProductInfo.
        PurchaseActivity activity = (PurchaseActivity) target;
        ProductInfoResult result = (ProductInfoResult) _value;
        int defaultValue = PurchaseActivity.DEFAULT_INDEX;
        activity.showProductInfo(result);
    }

    @Override
    public void subscribe(ObservableEmitter _emitter) {
        // Only types 9 and 0 do any work; for any other type the emitter is left untouched.
        switch (type) {
            case 9: {
                SortMultipleAppActivity activity = (SortMultipleAppActivity) target;
                // Results go straight into the activity's items and initialPackages lists; the
                // emitter only signals completion.
                ArrayList appItems = activity.items;
                ArrayList<String> packageNames = activity.initialPackages;
                ArrayList launcherApps = InstalledAppQuery.getAllApps(activity);
                int size = launcherApps.size();
                int index = 0;
                while (index < size) {
                    Object element = launcherApps.get(index);
                    index++;
                    ResolveInfo info = (ResolveInfo) element;
                    try {
                        String packageName = info.activityInfo.applicationInfo.packageName;
                        // An empty initialPackages means no filter and every launcher app is kept;
                        // with initialPackages [a, c] and launcher apps a, b, c only a and c are
                        // kept.
                        if (!packageNames.isEmpty() && !packageNames.contains(packageName)) {
                            continue;
                        }
                        String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager())
                                .toString();
                        PackageManager packageManager = activity.getPackageManager();
                        Drawable applicationIcon;
                        // A missing icon leaves the item with a null icon instead of dropping it;
                        // any other failure for this app is caught below and skips just that app.
                        try {
                            applicationIcon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName,
                                    128));
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger.e("DrawableUtils", "error", e);
                            applicationIcon = null;
                        }
                        SortMultipleAppActivity.AppItem appItem = new SortMultipleAppActivity.AppItem();
                        appItem.label = label;
                        appItem.icon = applicationIcon;
                        appItem.packageName = packageName;
                        appItems.add(appItem);
                    } catch (Exception e) {
                        Logger.e("SortMultipleAppActivity", "error", e);
                    }
                }
                // With no initial filter, initialPackages is filled with every added package in
                // launcher-query order.
                if (packageNames.isEmpty()) {
                    int count = appItems.size();
                    int i = 0;
                    while (i < count) {
                        Object element = appItems.get(i);
                        i++;
                        packageNames.add(((SortMultipleAppActivity.AppItem) element).packageName);
                    }
                }
                // Sorting runs after initialPackages is filled, so that list keeps the unsorted
                // order.
                Collections.sort(appItems, new MultiTypeComparator((byte) 8, activity));
                _emitter.onComplete();
            }
            break;
            case 0: {
                Fragment fragment = (ShortcutPickerDialog) target;
                ArrayList shortcuts = ShortcutsParseUtils.getLauncherShortcuts(fragment.requireContext());
                PackageManager packageManager = fragment.requireContext().getPackageManager();
                ArrayList groups = new ArrayList<>();
                int size = shortcuts.size();
                int index = 0;
                while (index < size) {
                    Object element = shortcuts.get(index);
                    index++;
                    ShortcutsParseUtils.ShortcutDto shortcut = (ShortcutsParseUtils.ShortcutDto) element;
                    int groupCount = groups.size();
                    int groupIndex = 0;
                    ShortcutPickerDialog.ShortcutGroup group;
                    // find the group already created for this package, if any
                    do {
                        // Running past the end yields null; otherwise the loop stops at the first
                        // group whose key equals the shortcut's package, so shortcuts from
                        // packages x, y, x give two groups and the third joins the first.
                        if (groupIndex >= groupCount) {
                            group = null;
                            break;
                        }
                        Object candidate = groups.get(groupIndex);
                        groupIndex++;
                        group = (ShortcutPickerDialog.ShortcutGroup) candidate;
                    } while (!group.key.equals(shortcut.packageName));
                    if (group == null) {
                        group = new ShortcutPickerDialog.ShortcutGroup();
                        String packageName = group.key = shortcut.packageName;
                        // If either lookup throws, name falls back to the package name, replacing
                        // a label already read, and icon stays unset; the group is still added.
                        try {
                            group.name = packageManager.getPackageInfo(packageName, 1).applicationInfo.loadLabel(packageManager)
                                    .toString();
                            group.icon = packageManager.getApplicationIcon(shortcut.packageName);
                        } catch (Exception e) {
                            group.name = shortcut.packageName;
                        }
                        group.shortcuts = new ArrayList<>();
                        groups.add(group);
                    }
                    group.shortcuts.add(shortcut);
                }
                // The whole grouped list, in first-seen package order, is emitted in one onNext.
                _emitter.onNext(groups);
            }
            break;
        }
    }

    @Override
    public void scrollToGroup(int groupPosition, String groupName) {
        // Type 18 means a CustomSchemeDialog target, and any other type means a
        // WidgetMappingListActivity.
        switch (type) {
            case 18: {
                CustomSchemeDialog fragment = (CustomSchemeDialog) target;
                // The adapter turns groupPosition into the position the layout manager scrolls to;
                // offset 0 puts that item at the top edge of the list.
                int groupRealPosition = fragment.adapter.getGroupRealPosition(groupPosition);
                ((LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(groupRealPosition, 0);
            }
            break;
            default: {
                WidgetMappingListActivity fragment = (WidgetMappingListActivity) target;
                int groupRealPosition = fragment.adapter.getGroupRealPosition(groupPosition);
                ((LinearLayoutManager) fragment.vb.recyclerView
                        .getLayoutManager()).scrollToPositionWithOffset(groupRealPosition, 0);
            }
            break;
        }
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        switch (type) {
            case 4: {
                QuadrantEditActivity activity = (QuadrantEditActivity) target;
                QuadrantEditActivity.QuadrantItem clicked = (QuadrantEditActivity.QuadrantItem) item;
                // The current order is saved before the title editor opens with request code 1;
                // the quadrant extra is read from items at the clicked position, not from the item
                // argument.
                activity.saveSort();
                activity.startActivityForResult(new Intent(activity, QuadrantTitleEditActivity.class)
                        .putExtra("serial_id", activity.serialId)
                        .putExtra("quadrant", (int) activity.items.get(position).quadrant), 1);
            }
            break;
            // Any type other than 4 sends the click to TestShortcutActivity, so target must be
            // that activity and item a ShortcutDto.
            default: {
                TestShortcutActivity.onShortcutClick((TestShortcutActivity) target, view,
                        (ShortcutsParseUtils.ShortcutDto) item, position);
            }
        }
    }

    /**
     * Stored as given with no check; each callback relies on type and target matching.
     */
    public MultiTypeListener(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAppSelected(AppListDialogFragment _fp, String _x) {
        switch (type) {
            // Type 5 stores the chosen package under launch_app_package_name on a
            // QuickAppLaunchAppFeature; any other type stores it under app_package_name on a
            // UsageStatsTypeFeature. Both then dismiss the dialog.
            case 5: {
                ((QuickAppLaunchAppFeature) target).notifyStyle("launch_app_package_name", _x);
                _fp.dismiss();
            }
            break;
            default: {
                ((UsageStatsTypeFeature) target).notifyStyle("app_package_name", _x);
                _fp.dismiss();
            }
            break;
        }
    }
}
