package unnamed;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.HashMap;
import java.util.List;

/**
 * Where the widgets' bindings, favourites and style data are kept (DataStoreImpl keeps them in
 * WidgetDatabase).
 */
public interface DataStore {

    WidgetRecord getFavorite(String serialId);

    void saveFavorite(String serialId, int widgetId, JsonStore widgetData);

    WidgetMapping getWidgetInfo(int systemWidgetId);

    void saveWidgetInfo(int systemWidgetId, int widgetId, String serialId, String widgetData);

    void deleteWidget(int systemWidgetId);

    List<WidgetMapping> listWidgets(String serialId);

    void saveWidgetData(JsonStore data, String serialId);

    JsonStore getWidgetData(String serialId);

    /**
     * The widget's own key/value data (widget_store rows under serialId).
     */
    StyleStore getStyleStore(String serialId);

    void updateWidgetSerial(int systemWidgetId, String originalSerialId, String newSerialId);

    void deleteBySerial(String serialId);

    void clearAll();

    HashMap<String, List<WidgetMapping>> groupWidgetsBySerial();

    SimpleSQLiteQuery newDataRequest(String sql);

    void saveWidgetFromFavorite(int systemWidgetId, String serialId);

    void insertWidget(WidgetMapping widget);
}
