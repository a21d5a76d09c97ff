/*
 * One Function1 class that stands in for three AppUnionListSheet callbacks, chosen by kind, each
 * forwarding the sheet and the single argument to a static handler.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionListSheet;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionPanelData;

import kotlin.jvm.functions.Function1;

public final class SheetCallbackDispatcher implements Function1 {
    public final AppUnionListSheet sheet;
    public final byte kind;

    public SheetCallbackDispatcher(AppUnionListSheet appUnionListSheet, byte kind) {
        this.kind = kind;
        this.sheet = appUnionListSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect AppUnionPanelData for the refresh and load results; any other kind
        // treats the argument as a String for the impression report.
        switch (this.kind) {
            case 0:
                return AppUnionListSheet.onRefreshRecommendResult(this.sheet, (AppUnionPanelData) obj);
            case 1:
                return AppUnionListSheet.onLoadRecommendResult(this.sheet, (AppUnionPanelData) obj);
            default:
                return AppUnionListSheet.onImpressionReported(this.sheet, (String) obj);
        }
    }
}
