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
    public final byte mode;
    public final Object target;

    public SortComparator(byte b, Object obj) {
        this.mode = b;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        byte mode = this.mode;
        int iCompare = 0;
        Object view = this.target;
        switch (mode) {
            case 0:
                return AppBoxWidget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
            case 1:
                return BaseUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
            case 2:
                return CardUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
            case 3:
                return GridAppBoxWidget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
            case 4:
                return GridUsageStatsWidget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
            case 5:
                return ListClipboardWidget.applyComparator((PairFunction) view, obj, obj2);
            case 7:
                return ((QuadrantWidget.Companion) null).applyComparator((PairFunction) view, obj, obj2);
            case 8:
                SortMultipleAppActivity sortMultipleAppActivity = (SortMultipleAppActivity) view;
                SortMultipleAppActivity.AppItem appItem = (SortMultipleAppActivity.AppItem) obj;
                SortMultipleAppActivity.AppItem appItem2 = (SortMultipleAppActivity.AppItem) obj2;
                int i = SortMultipleAppActivity.DEFAULT_FLAG;
                // Apps keep their position in the initial package list; packages not in the list
                // get Integer.MAX_VALUE and sort after all listed ones.
                ArrayList arrayList = sortMultipleAppActivity.initialPackages;
                int i2 = Integer.MAX_VALUE;
                int iIndexOf = arrayList.indexOf(appItem.packageName);
                if (iIndexOf == -1) {
                    iIndexOf = Integer.MAX_VALUE;
                }
                int iIndexOf2 = arrayList.indexOf(appItem2.packageName);
                if (iIndexOf2 != -1) {
                    i2 = iIndexOf2;
                }
                // Both values are non-negative, so the difference cannot overflow; indexes 2 and 5
                // give -3, and two unlisted apps give 0 and keep their relative order in a stable
                // sort.
                return iIndexOf - i2;
            case 9:
                List list = (List) view;
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                ResolveInfo resolveInfo2 = (ResolveInfo) obj2;
                int i3 = Integer.MAX_VALUE;
                // Same order rule as mode 8, but the package name comes from the activity info of
                // each ResolveInfo.
                int iIndexOf3 = list.indexOf(resolveInfo.activityInfo.packageName);
                if (iIndexOf3 == -1) {
                    iIndexOf3 = Integer.MAX_VALUE;
                }
                int iIndexOf4 = list.indexOf(resolveInfo2.activityInfo.packageName);
                if (iIndexOf4 != -1) {
                    i3 = iIndexOf4;
                }
                return iIndexOf3 - i3;
            case 10:
            default:
                return UsageStats109Widget.applyComparator((ResolveInfoCompareFunction) view, obj, obj2);
        }
    }
}
