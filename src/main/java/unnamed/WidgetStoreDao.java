package unnamed;

import java.util.ArrayList;

/**
 * widget_store: the key/value rows each widget keeps under its serial id.
 */
public abstract class WidgetStoreDao {

    public abstract void deleteBySerial(String serialId);

    /**
     * Removes the rows whose serial id no longer belongs to a favourite.
     */
    public abstract void deleteAll();

    public abstract WidgetStoreEntry findByKeyAndValue(String serialId, String key);

    public abstract ArrayList<WidgetStoreEntry> getBySerial(String serialId);

    public abstract void insert(WidgetStoreEntry entry);

    /**
     * Moves every row of originalSerialId to newSerialId.
     */
    public abstract void update(String originalSerialId, String newSerialId);
}
