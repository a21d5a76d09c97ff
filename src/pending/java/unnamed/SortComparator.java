/*
 * Orders elements for sorting, with the byte mode choosing both how two elements are compared and
 * what type the stored target must be. Modes 0 to 4, 10 and the fallback pass a
 * ResolveInfoCompareFunction and both elements to a widget's applyComparator, and modes 5 and 7
 * pass a PairFunction. Modes 8 and 9 compare directly by each element's position in a package-name
 * list. Mode and target are fixed at construction and read on every call, so one instance sorts
 * only one kind of element.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.usage.stats.BaseUsageStatsWidget;
import com.jalnezo.widget.usage.stats.CardUsageStatsWidget;
import com.jalnezo.widget.usage.stats.GridUsageStatsWidget;
import com.jalnezo.widget.usage.stats.UsageStats109Widget;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


/**
 * Comparator whose mode selects both the element type and the type of target.
 */
public final class SortComparator implements Comparator<Object> {
    /**
     * Chooses the branch in compare; 6, 10 and any value not listed reach the UsageStats109Widget
     * comparator.
     */
    public final byte mode;
    /**
     * Must match the mode: a ResolveInfoCompareFunction, a PairFunction, a SortMultipleAppActivity
     * or a List of package names, otherwise compare throws ClassCastException.
     */
    public final Object target;

    public SortComparator(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Each branch returns at once, so the iCompare variable is never used for the result.
     */
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        byte mode = this.mode;
        int iCompare = 0;
        Object target = this.target;
        switch (mode) {
            case 0:
                // These branches hand over the whole comparison, so the sign of the result comes
                // from the widget's applyComparator.
                return AppBoxWidget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
            case 1:
                return BaseUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
            case 2:
                return CardUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
            case 3:
                return GridAppBoxWidget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
            case 4:
                return GridUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
            case 5:
                return ListClipboardWidget.applyComparator((PairFunction) target, o1, o2);
            case 7:
                return ((QuadrantWidget.Companion) null).applyComparator((PairFunction) target, o1, o2);
            case 8:
                SortMultipleAppActivity sortMultipleAppActivity = (SortMultipleAppActivity) target;
                SortMultipleAppActivity.AppItem firstItem = (SortMultipleAppActivity.AppItem) o1;
                SortMultipleAppActivity.AppItem secondItem = (SortMultipleAppActivity.AppItem) o2;
                int i = SortMultipleAppActivity.DEFAULT_FLAG;
                // Apps keep their position in the initial package list; packages not in the list
                // get Integer.MAX_VALUE and sort after all listed ones.
                ArrayList arrayList = sortMultipleAppActivity.initialPackages;
                // Starts at Integer.MAX_VALUE and is replaced only when the package is found,
                // matching how the first index is treated.
                int secondItemIndex = Integer.MAX_VALUE;
                int firstItemIndex = arrayList.indexOf(firstItem.packageName);
                if (firstItemIndex == -1) {
                    firstItemIndex = Integer.MAX_VALUE;
                }
                int secondItemFound = arrayList.indexOf(secondItem.packageName);
                if (secondItemFound != -1) {
                    secondItemIndex = secondItemFound;
                }
                // Both values are non-negative, so the difference cannot overflow; indexes 2 and 5
                // give -3, and two unlisted apps give 0 and keep their relative order in a stable
                // sort.
                return firstItemIndex - secondItemIndex;
            case 9:
                List list = (List) target;
                ResolveInfo firstInfo = (ResolveInfo) o1;
                ResolveInfo secondInfo = (ResolveInfo) o2;
                int secondInfoIndex = Integer.MAX_VALUE;
                // Same order rule as mode 8, but the package name comes from the activity info of
                // each ResolveInfo.
                int firstInfoIndex = list.indexOf(firstInfo.activityInfo.packageName);
                if (firstInfoIndex == -1) {
                    firstInfoIndex = Integer.MAX_VALUE;
                }
                int secondInfoFound = list.indexOf(secondInfo.activityInfo.packageName);
                if (secondInfoFound != -1) {
                    secondInfoIndex = secondInfoFound;
                }
                // With list ["a", "b"], an unlisted first package and a second at index 0 give
                // Integer.MAX_VALUE - 0, a positive result that puts the unlisted app later.
                return firstInfoIndex - secondInfoIndex;
            // Mode 10 is written out but takes the same path as any unlisted mode.
            case 10:
            default:
                return UsageStats109Widget.applyComparator((ResolveInfoCompareFunction) target, o1, o2);
        }
    }
}
