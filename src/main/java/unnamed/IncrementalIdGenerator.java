/*
 * Returns a persistent counter, kept in MMKV under "inc_id", plus one; the first call returns 1.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.tencent.mmkv.MMKV;

public final class IncrementalIdGenerator {

    public static synchronized  int nextId()
    {
        MMKV kv = SDKWidgetMMKVUtils.mmkv;
        int id = kv.getInt("inc_id",0);
        id += 1;
        kv.putInt("inc_id",id);
        return id;
    }
}
