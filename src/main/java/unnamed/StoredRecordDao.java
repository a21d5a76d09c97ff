package unnamed;

/**
 * Storage contract for WidgetStoreEntry rows, looked up and removed by key.
 */
public abstract class StoredRecordDao {
    public abstract void deleteByKey(String key);

    public abstract void deleteAll();

    public abstract WidgetStoreEntry findByKey(String key);

    public abstract void insert(WidgetStoreEntry record);
}
