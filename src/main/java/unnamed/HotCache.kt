package unnamed

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.tencent.mmkv.MMKV

/**
 * The hot lists last fetched (DataLoadTask), kept in MMKV under "hot_" + the comma-joined type
 * list, with the fetch time under "hot_cache_time_" + the same list.
 */
object HotCache {
    @JvmField
    val prefs: MMKV = MMKV.mmkvWithID("hot_cache")

    /**
     * The lists stored for these types, or null when none were fetched yet.
     */
    @JvmStatic
    operator fun get(types: String): AllInOneHotResp.DataDTO? {
        val json = prefs.getString("hot_$types", null) ?: return null
        return Gson().fromJson(json, AllInOneHotResp.DataDTO::class.java)
    }
}
