// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV). The served library needs its native part,
// which can't load on the JVM (Robolectric), so this pure-Java one keeps each instance's data in
// the framework's SharedPreferences file "mmkv_<id>". As with MMKV, every write is stored at once.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Set;

public final class MMKV {
    private static Context appContext;

    private final String mmapID;
    private SharedPreferences preferences;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Returns the folder the data lives in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return new File(appContext.getApplicationInfo().dataDir, "shared_prefs").getPath();
    }

    /** The file is opened on first use, so instances may be made before initialize. */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private SharedPreferences store() {
        if (preferences == null) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            preferences = appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean encode(String key, String value) {
        store().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        store().edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return store().getString(key, null);
    }

    public String[] allKeys() {
        Set<String> keys = store().getAll().keySet();
        return keys.toArray(new String[0]);
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return store().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return store().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        store().edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        store().edit().remove(key).apply();
        return this;
    }

    /** Nothing is left to write: every put above is stored when made. */
    public void apply() {
    }
}
