/*
 * Reads saved mini app entries from a named MMKV store, where each key maps to one entry
 * serialized as JSON, and turns them into a key-to-entry map with Gson.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class MiniAppStore {

    public static final MMKV store = MMKV.mmkvWithID("wechat_mini_app");

    public static final class MiniAppEntry {
        public String name;
        public String userName;
        public String path;

        public MiniAppEntry(String name, String userName) {
            this.name = name;
            this.userName = userName;
        }
    }


    /**
     * An empty or missing string maps to a null entry under its key, so callers must expect null
     * values. A store with no keys yields an empty map, not null.
     */
    public static HashMap<String, MiniAppEntry> getAllApps() {
        String[] keys = store.allKeys();
        HashMap<String, MiniAppEntry> result = new HashMap<>();
        if (keys != null) {
            for (String k : keys) {
                String str = store.getString(k, null);
                MiniAppEntry info = null;
                if (!TextUtils.isEmpty(str)) {
                    info = new Gson().fromJson(str, MiniAppEntry.class);
                }
                result.put(k, info);
            }
        }
        return result;
    }
}
