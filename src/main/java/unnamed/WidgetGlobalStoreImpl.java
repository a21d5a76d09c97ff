/*
 * Forwards each WidgetGlobalStore call to the MMKV instance held by SDKWidgetMMKVUtils, read once
 * when this object is built.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.tencent.mmkv.MMKV;

/**
 * WidgetGlobalStore backed by the shared comm_widget MMKV instance.
 */
public final class WidgetGlobalStoreImpl implements WidgetGlobalStore {
    private final MMKV mmkv = SDKWidgetMMKVUtils.mmkv;

    @Override
    public int getInt(String key, int defValue) {
        return mmkv.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mmkv.getLong(key, defValue);
    }

    /**
     * Turns the interface's value-first order back into MMKV's key-first putInt; putLong below
     * does the same.
     */
    @Override
    public void putInt(int value, String key) {
        mmkv.putInt(key, value);
    }

    @Override
    public void putLong(long value, String key) {
        mmkv.putLong(key, value);
    }

    @Override
    public String getString(String key, String defValue) {
        return mmkv.getString(key, defValue);
    }

    /**
     * putString keeps the key-first order on both sides.
     */
    @Override
    public void putString(String key, String value) {
        mmkv.putString(key, value);
    }
}
