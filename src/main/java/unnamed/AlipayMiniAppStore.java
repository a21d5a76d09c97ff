/*
 * Keeps user-added mini apps in an MMKV store, one Gson JSON string per id, and reads them all
 * back as a map from id to MiniApp.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class AlipayMiniAppStore {
    public static final MMKV store = MMKV.mmkvWithID("alipay_mini_app");

    public static final class MiniApp {
        public String appId;
        public String name;
        public String page;
        public String url;

        public MiniApp(String appId, String name) {
            this.appId = appId;
            this.name = name;
        }
    }

    public static HashMap loadAllMiniApps() {
        MMKV mmkv = store;
        String[] keys = mmkv.allKeys();
        HashMap map = new HashMap();
        // No keys yields an empty map. A key whose string is empty or missing is kept with a null
        // value, so the map's size still counts it.
        if (keys != null) {
            for (String str : keys) {
                String string = mmkv.getString(str, null);
                MiniApp miniApp = null;
                if (!TextUtils.isEmpty(string)) {
                    miniApp = new Gson().fromJson(string, MiniApp.class);
                }
                map.put(str, miniApp);
            }
        }
        return map;
    }
}
