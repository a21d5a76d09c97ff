/*
 * Key-value contract for int, long and String values, where each read returns the given default
 * for an absent key.
 */
package unnamed;

/**
 * 所有小部件共用的键值存储（不属于某一个小部件实例）。注意写入方法先传值、后传键。
 */
public interface WidgetGlobalStore {
    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    void putInt(int value, String key);

    void putLong(long value, String key);

    String getString(String key, String defValue);

    /**
     * Unlike putInt and putLong, putString takes the key first.
     */
    void putString(String key, String value);
}
