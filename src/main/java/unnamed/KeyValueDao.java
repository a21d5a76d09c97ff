/*
 * Abstract data-access contract for WidgetStoreEntry records addressed by a string key, optionally
 * with a value; subclasses supply the actual storage.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyValueDao {

    public abstract void insertEntry(WidgetStoreEntry widgetStoreEntry);

    public abstract WidgetStoreEntry findByKeyAndValue(String key, String value);

    public abstract ArrayList listByKey(String key);

    public abstract void updateEntry(String key, String value);

    public abstract void deleteByKey(String key);

    public abstract void deleteAllEntries();
}
