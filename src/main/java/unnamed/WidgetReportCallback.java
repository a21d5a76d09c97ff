/*
 * Callback for reporting widget add failures, searches, desktop and favorite widget ids, purchase
 * results, and logged exceptions.
 */
package unnamed;

public interface WidgetReportCallback {
    void reportAddWidgetFail(String activityName);
    void generateCustomLog(Throwable exception, String message);
    void reportSearchWidgetName(String query);
    void reportDesktopWidgetIds(int[] widgetIds);
    void bootPurchaseResult(boolean success);
    void reportFavoriteWidgetId(int widgetId);
}
