package unnamed;

import android.app.usage.NetworkStats;
import android.content.Context;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

/**
 * 本月每天的流量（热力图）与本月合计。按网络类型缓存一分钟，避免每次刷新都查询整月。
 */
public final class NetworkStatsCache {
    private static final long MAX_AGE = 60 * 1000L;

    private static final NetworkStatsCache INSTANCE = new NetworkStatsCache();

    public static NetworkStatsCache getInstance() {
        return INSTANCE;
    }

    /**
     * This month's traffic, filled by getItems for the network type it was asked for.
     */
    public long totalMobile;

    public long totalWifi;

    private final List<HeatItem>[] items = new List[2];

    private final long[] loadTime = new long[2];

    private final Solar[] loadMonth = new Solar[2];

    /**
     * This month as whole weeks starting on Sunday, null outside the month.
     */
    public List<Solar> getDates() {
        Solar today = new Solar();
        return CalendarHelper.getMonthDates(today.getYear(), today.getMonth(), 0);
    }

    /**
     * One item per entry of getDates(): the day's received plus sent bytes, 0 outside the month
     * and for days still to come.
     */
    public synchronized List<HeatItem> getItems(Context context, int netType) {
        int slot = netType == 0 ? 0 : 1;
        Solar today = new Solar();
        long now = System.currentTimeMillis();
        boolean sameMonth = loadMonth[slot] != null && loadMonth[slot].getYear() == today.getYear()
                && loadMonth[slot].getMonth() == today.getMonth();
        if (items[slot] == null || !sameMonth || now - loadTime[slot] > MAX_AGE) {
            List<HeatItem> list = new ArrayList<>();
            long total = 0;
            for (Solar date : getDates()) {
                HeatItem item = new HeatItem();
                if (date != null && date.getDay() <= today.getDay()) {
                    NetworkStats.Bucket bucket = NetworkStatsQuery.queryBucket(context, netType,
                            CalendarHelper.startOf(date).getTime(), CalendarHelper.endOf(date).getTime());
                    if (bucket != null) {
                        item.bytes = bucket.getRxBytes() + bucket.getTxBytes();
                    }
                }
                total += item.bytes;
                list.add(item);
            }
            items[slot] = list;
            loadTime[slot] = now;
            loadMonth[slot] = today;
            if (slot == 0) {
                totalMobile = total;
            } else {
                totalWifi = total;
            }
        }
        return items[slot];
    }
}
