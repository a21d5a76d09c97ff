/*
 * Exposes one static MMKV key-value store, opened once under the ID "config".
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class ConfigStore {
   public static final MMKV configStore = MMKV.mmkvWithID("config");
}
