package unnamed;

/**
 * Storage contract for StoredRecord rows, looked up and removed by key.
 */
public abstract class StoredRecordDao {
    public abstract void deleteByKey(String key);

    public abstract void deleteAll();

    public abstract StoredRecord findByKey(String key);

    public abstract void insert(StoredRecord record);
}
