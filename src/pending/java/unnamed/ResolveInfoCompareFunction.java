/*
 * Kotlin two-argument function that compares two ResolveInfo entries and returns the result boxed
 * as an Integer. It delegates to a widget class's static comparison, passing along the stored
 * list, and the byte mode chooses the class. Modes 0 to 4 map to one class each, while mode 5 and
 * any other value go to UsageStats109Widget.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.usage.stats.BaseUsageStatsWidget;
import com.jalnezo.widget.usage.stats.CardUsageStatsWidget;
import com.jalnezo.widget.usage.stats.GridUsageStatsWidget;
import com.jalnezo.widget.usage.stats.UsageStats109Widget;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ResolveInfoCompareFunction implements Function2 {
    public final byte mode;
    /**
     * The list is held by reference, so later changes to it affect later comparisons.
     */
    public final List list;

    public ResolveInfoCompareFunction(List list, byte mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        List list = this.list;
        ResolveInfo firstInfo = (ResolveInfo) obj;
        ResolveInfo secondInfo = (ResolveInfo) obj2;
        // Every branch that reaches the final return overwrites this starting 0.
        int iComparePackageOrder = 0;
        switch (mode) {
            case 0:
                iComparePackageOrder = AppBoxWidget.comparePackageOrder(list, firstInfo, secondInfo);
                break;
            case 1:
                iComparePackageOrder = BaseUsageStatsWidget.comparePackageOrder(list, firstInfo, secondInfo);
                break;
            case 2:
                // The card widget's result is returned at once and is autoboxed here instead of at
                // the final return.
                return CardUsageStatsWidget.comparePackageOrder(list, firstInfo, secondInfo);
            case 3:
                iComparePackageOrder = GridAppBoxWidget.compareByPackageOrder(list, firstInfo, secondInfo);
                break;
            case 4:
                iComparePackageOrder = GridUsageStatsWidget.comparePackagesByOrder(list, firstInfo, secondInfo);
                break;
            default:
                iComparePackageOrder = UsageStats109Widget.compareByPackageOrder(list, firstInfo, secondInfo);
                break;
        }
        return Integer.valueOf(iComparePackageOrder);
    }
}
