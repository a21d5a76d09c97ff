package unnamed;

/**
 * 单个小部件实例的持久化键值存储：每个键是 widget_store 中该 serialId 下的一行，值以文本保存。
 * 注意 putInt/putLong 先传值、后传键，其余写入方法先传键。
 */
public class StyleStore {
    public final WidgetStoreDao dao;

    public final String serialId;

    public StyleStore(WidgetStoreDao dao, String serialId) {
        this.dao = dao;
        this.serialId = serialId;
    }

    /**
     * The stored text of key, or null when the key has no row or holds null.
     */
    protected String read(String key) {
        WidgetStoreEntry entry = dao.findByKeyAndValue(serialId, key);
        return entry == null ? null : entry.value;
    }

    /**
     * Writes the row of key, reusing its id so the existing row is replaced.
     */
    protected void write(String key, String value) {
        WidgetStoreEntry entry = dao.findByKeyAndValue(serialId, key);
        if (entry == null) {
            entry = new WidgetStoreEntry();
            entry.serialId = serialId;
            entry.key = key;
        }
        entry.value = value;
        dao.insert(entry);
    }

    public String getString(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    public int getInt(String key, int defValue) {
        try {
            String value = read(key);
            return value == null ? defValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            String value = read(key);
            return value == null ? defValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public void putString(String key, String value) {
        write(key, value);
    }

    public void putInt(int value, String key) {
        write(key, String.valueOf(value));
    }

    public void putLong(long value, String key) {
        write(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        write(key, String.valueOf(value));
    }

    /**
     * Stores the text form of value; null clears the key, so its getters return their default.
     */
    public void put(String key, Object value) {
        write(key, value == null ? null : String.valueOf(value));
    }
}
