/*
 * Stores app scheme entries as JSON strings in a dedicated MMKV instance and reads them all back
 * into one map keyed by storage key.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class CustomSchemeStore {
    public static final class SchemeEntry {
        public String packageName;
        public String scheme;

        public SchemeEntry(String pkg, String sch) {
            this.packageName = pkg;
            this.scheme = sch;
        }
    }

    public static final MMKV store;

    /**
     * Reads every stored entry, keyed by its MMKV key; a key whose text is empty maps to null.
     */
    public static HashMap<String, SchemeEntry> loadSchemes() {
        MMKV kv = store;
        String[] keys = kv.allKeys();
        HashMap<String, SchemeEntry> res = new HashMap<>();
        // MMKV can report no keys as null, so an empty map is returned instead.
        if (keys == null) {
            return res;
        }

        for (String key : keys) {
            String text = kv.getString(key, null);
            SchemeEntry entry;
            if (TextUtils.isEmpty(text)) {
                entry = null;
            } else {
                // A new Gson parses each value, and malformed JSON makes fromJson throw, which
                // aborts the whole load.
                entry = new Gson().fromJson(text, SchemeEntry.class);
            }
            res.put(key, entry);
        }
        return res;
    }

    static {
        // The instance is opened once when the class loads and is shared by every caller.
        store = MMKV.mmkvWithID("custom_scheme_app");
    }
}
