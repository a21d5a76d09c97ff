package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;

/**
 * 设备在一段时间内的流量汇总（需要使用情况访问权限）。netType 为 ConnectivityManager.TYPE_MOBILE(0)
 * 或 TYPE_WIFI(1)。
 */
public final class NetworkStatsQuery {

    /**
     * Received and sent bytes of the whole device between start and end (ms); null when the
     * system refuses the query, e.g. without usage access.
     */
    public static NetworkStats.Bucket queryBucket(Context context, int netType, long start, long end) {
        try {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            return manager.querySummaryForDevice(netType, null, start, end);
        } catch (Exception e) {
            Logger.error("NetworkStatsQuery", "query failed", e);
            return null;
        }
    }
}
