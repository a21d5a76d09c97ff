/*
 * Persists widget state through the DAOs of the WidgetDatabase singleton. Favorites are keyed by
 * serial id, mappings tie a system widget id to a widget id and a serial, and each serial's JSON
 * config is stored as a name/value pair. saveFavorite and saveWidgetInfo both finish by writing
 * the config through saveWidgetData, so a serial's stored JSON always matches its most recent
 * save. A serial change or delete touches several tables, one after another, with no transaction
 * shown around them.
 */
package unnamed;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final public class DataStoreImpl implements DataStore {

    @Override
    public final WidgetRecord getFavorite(String serialId) {
        return WidgetDatabase.INSTANCE.favoriteDao().findBySerial(serialId);
    }

    @Override
    public final void saveFavorite(String serialId, int widgetId, JsonStore widgetData) {
        Logger.info("DataStoreImpl","saveFavorite widgetSerialId=" + serialId + ", widgetId=" + widgetId);
        // An existing favorite keeps its widgetId and createTime and only gets a new updateTime,
        // so a different widgetId passed for a known serial is not stored.
        WidgetRecord dbData = WidgetDatabase.INSTANCE.favoriteDao().findBySerial(serialId);
        if (dbData == null) {
            dbData = new WidgetRecord();
            dbData.serialId = serialId;
            dbData.createTime = System.currentTimeMillis();
            dbData.widgetId = widgetId;
        }
        dbData.updateTime = System.currentTimeMillis();
        // save receives both newly built and already stored records.
        WidgetDatabase.INSTANCE.favoriteDao().save(dbData);
        saveWidgetData(widgetData, serialId);
    }

    @Override
    public final WidgetMapping getWidgetInfo(int systemWidgetId) {
        return WidgetDatabase.INSTANCE.mappingDao().getBySystemWidgetId(systemWidgetId);
    }

    @Override
    public final void saveWidgetInfo(int systemWidgetId, int widgetId, String serialId, String widgetData) {
        Logger.info("DataStoreImpl","saveWidgetInfo serialId=" + serialId);
        // Deleting first means at most one mapping per system widget id remains after this call,
        // and createTime restarts on every save.
        WidgetDatabase.INSTANCE.mappingDao().deleteBySystemWidgetId(systemWidgetId);
        WidgetMapping newData = new WidgetMapping();
        newData.createTime = System.currentTimeMillis();
        newData.updateTime = System.currentTimeMillis();
        newData.systemWidgetId = systemWidgetId;
        newData.widgetId = widgetId;
        newData.serialId = serialId;
        newData.fromExt = false;
        newData.apkPath = null;
        newData.bindWidget = false;
        WidgetDatabase.INSTANCE.mappingDao().insert(newData);
        // The raw string is parsed into a JsonStore and then stored under the serial like any
        // other config.
        saveWidgetData(new JsonStore(widgetData),serialId);
    }

    @Override
    public final void deleteWidget(int systemWidgetId) {
        Logger.info("DataStoreImpl",("delete widget " + systemWidgetId));
        WidgetDatabase.INSTANCE.mappingDao().deleteBySystemWidgetId(systemWidgetId);
    }


    @Override
    public final List<WidgetMapping> listWidgets(String serialId) {
        return WidgetDatabase.INSTANCE.mappingDao().getBySerialId(serialId);
    }


    /**
     * widget配置数据缓存
     */
    @Override
    public final void saveWidgetData(JsonStore data, String serialId) {
        final WidgetDatabase database = WidgetDatabase.INSTANCE;
        NamePair pair = database.namePairDao().findByName(serialId);
        if (pair == null) {
            pair = new NamePair();
            pair.name = serialId;
        }
        // The config is kept as the JSON text, replacing any earlier value for this serial.
        pair.value = data.json.toString();
        database.namePairDao().save(pair);
    }

    @Override
    public final JsonStore getWidgetData(String serialId) {
        NamePair record = WidgetDatabase.INSTANCE.namePairDao().findByName(serialId);
        // A serial with no stored config yields an empty JsonStore instead of null.
        return record == null ? new JsonStore() : new JsonStore(record.value);
    }

    @Override
    public final StyleStore getStyleStore(String serialId) {
        // Each call builds a new StyleStore bound to serialDao and this serial.
        return new StyleStore(WidgetDatabase.INSTANCE.serialDao(), serialId);
    }

    /**
     * widget序列号更新，将原serialId下的数据转到新的serialId，并重置对应实例的尺寸记录
     */
    @Override
    public final void updateWidgetSerial(int systemWidgetId, String originalSerialId, String newSerialId) {
        // Rows already stored under the target serial are removed first, so the renamed rows do
        // not mix with stale ones.
        WidgetDatabase.INSTANCE.serialDao().deleteBySerial(newSerialId);
        WidgetDatabase.INSTANCE.serialDao().update(originalSerialId, newSerialId);

        // A config pair must exist for originalSerialId. The same pair object gets the new name
        // and is saved.
        NamePair pair = WidgetDatabase.INSTANCE.namePairDao().findByName(originalSerialId);
        pair.name = newSerialId;
        WidgetDatabase.INSTANCE.namePairDao().save(pair);

        WidgetMapping widgetMapping = WidgetDatabase.INSTANCE.mappingDao().getBySystemWidgetId(systemWidgetId);
        if (widgetMapping != null) {
            widgetMapping.serialId = newSerialId;
            // All four size bounds are zeroed so the instance's dimensions are recorded afresh
            // under the new serial.
            widgetMapping.sysWidgetMaxHeight = 0;
            widgetMapping.sysWidgetMaxWidth = 0;
            widgetMapping.sysWidgetMinHeight = 0;
            widgetMapping.sysWidgetMinWidth = 0;
            WidgetDatabase.INSTANCE.mappingDao().update(widgetMapping);
        }
    }

    @Override
    public final void deleteBySerial(String serialId) {
        // Removes the serial from all four stores. clearAll below only empties serialDao and
        // namePairDao and leaves favorites and mappings.
        WidgetDatabase.INSTANCE.serialDao().deleteBySerial(serialId);
        WidgetDatabase.INSTANCE.namePairDao().deleteByName(serialId);
        WidgetDatabase.INSTANCE.favoriteDao().deleteBySerial(serialId);
        WidgetDatabase.INSTANCE.mappingDao().deleteBySerialId(serialId);
    }


    @Override
    public final void clearAll() {
        WidgetDatabase.INSTANCE.serialDao().deleteAll();
        WidgetDatabase.INSTANCE.namePairDao().clearAll();
    }

    @Override
    public final HashMap<String, List<WidgetMapping>> groupWidgetsBySerial() {
        // Buckets mappings by serial in getAll order. For example, m1(A), m2(B), m3(A) gives {A:
        // [m1, m3], B: [m2]}. A null serialId is a valid HashMap key.
        List<WidgetMapping> allWidgets = WidgetDatabase.INSTANCE.mappingDao().getAll();
        HashMap<String, List<WidgetMapping>> groups = new HashMap<>();
        for (WidgetMapping widget : allWidgets) {
            final List<WidgetMapping> dataGroup;
            if (groups.containsKey(widget.serialId)) {
                dataGroup = groups.get(widget.serialId);
            } else {
                dataGroup = new ArrayList<>();
                groups.put(widget.serialId, dataGroup);
            }
            dataGroup.add(widget);
        }

        return groups;
    }

    @Override
    public final SimpleSQLiteQuery newDataRequest(String sql) {
        // Wraps the raw SQL with no bind arguments.
        return new SimpleSQLiteQuery(sql);
    }

    @Override
    public final void saveWidgetFromFavorite(int systemWidgetId, String serialId) {
        // With no favorite for the serial, nothing is written.
        WidgetRecord favorite = WidgetDatabase.INSTANCE.favoriteDao().findBySerial(serialId);
        if (favorite == null) return;

        // save info
        WidgetMapping newData = new WidgetMapping();
        newData.createTime = System.currentTimeMillis();
        newData.updateTime = System.currentTimeMillis();
        newData.systemWidgetId = systemWidgetId;
        newData.widgetId = favorite.widgetId;
        newData.serialId = serialId;
        newData.fromExt = false;
        newData.apkPath = null;
        newData.bindWidget = false;
        WidgetDatabase.INSTANCE.mappingDao().insert(newData);
    }

    @Override
    public final void insertWidget(WidgetMapping widget) {
        // Inserted as given, with no timestamps or defaults filled in.
        WidgetDatabase.INSTANCE.mappingDao().insert(widget);
    }
}
