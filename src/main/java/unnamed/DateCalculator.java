/*
 * Computes day counts to recurring birthdays and future dates, in Gregorian or Chinese-lunar terms
 * through the lunar library. daysUntil picks a lunar or solar search and keeps the resulting
 * timestamp in a shared static map until that moment passes. It then hands the timestamp to
 * daysBetween, which compares local midnights. The lunar and solar searches step one day at a time
 * starting tomorrow, so a birthday falling today counts as the next occurrence. All calendar work
 * uses the default time zone.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 生日倒计时的日期计算工具类
 * 包含农历/阳历生日下次发生时间的计算逻辑
 */
public final class DateCalculator {

    // 缓存：key=类型+生日时间戳  value=下次发生的时间戳
    public static final ConcurrentHashMap<String, Long> cache = new ConcurrentHashMap<>();
    // 缓存：key=农历日  value=下次出现该农历日的时间戳
    public static final ConcurrentHashMap<Integer, Long> dayCache = new ConcurrentHashMap<>();

    /**
     * 距下次生日天数（会跳过今日）
     */
    public static long daysUntil(long solarDate, String type) {
        // The key joins type and birth timestamp, e.g. "lunar_123". Any type other than "lunar",
        // null included, takes the solar path.
        String cKey = type + "_" + solarDate;
        Long next = cache.get(cKey);
        long nowLong = System.currentTimeMillis();
        // A cached time that is not later than now has passed, so it is recomputed. Two threads
        // can both miss and both compute and store.
        if (null == next || next <= nowLong) {
            // 农历
            if ("lunar".equals(type)) {
                next = nextLunarBirthday(solarDate, System.currentTimeMillis());
            } else {
                // 阳历
                next = nextSolarBirthday(solarDate, System.currentTimeMillis());
            }
            cache.put(cKey, next);
        }
        return daysBetween(nowLong, next);
    }

    /**
     * 距某日期还有多少天
     */
    public static long daysFromNow(long futureEventDateMillis) {
        return daysBetween(System.currentTimeMillis(), futureEventDateMillis);
    }

    /**
     * 计算两个日期间的天数差
     */
    public static long daysBetween(long beforeMillis, long afterMillis) {
        // Both ends are moved to local midnight and the gap is rounded, so a 23- or 25-hour
        // daylight-saving day still counts as one day: 71 hours / 24 = 2.96, which rounds to 3.
        // The absolute value makes argument order irrelevant.
        Date end = startOfDay(afterMillis);
        Date start = startOfDay(beforeMillis);
        return Math.abs(Math.round((end.getTime() - start.getTime()) / 86400000.0));
    }

    // ==================== 农历生日计算 ====================

    /**
     * 计算下次农历生日的日期
     */
    public static long nextLunarBirthday(long birthdayMillis, long nowMillis) {
        Lunar birthday = Lunar.fromDate(new Date(birthdayMillis));
        int birthMonth = birthday.getMonth();
        int birthDay = birthday.getDay();
        // 月份为负表示闰月
        boolean isLeap = birthMonth < 0;

        // The search starts one day after now, and each candidate keeps now's time of day.
        long start = nowMillis + 86400000L;
        // A leap-month date can be absent for many years, so it gets an 8000-day scan instead of
        // the 1500 days used for ordinary months.
        int searchLimit = isLeap ? 8000 : 1500;

        long candidate = start;
        for (int i = 0; i < searchLimit; i++) {
            Lunar lunarDate = Lunar.fromDate(new Date(candidate));
            // Lunar month and day must both match; a leap-month birthday matches only the negative
            // month value.
            if (birthMonth == lunarDate.getMonth() && birthDay == lunarDate.getDay()) {
                return candidate;
            }
            candidate += 86400000L;
        }

        // 对于闰月生日，如果在搜索范围内都没有找到，尝试寻找非闰月的相同日期
        if (isLeap) {
            // The fallback drops the leap sign and scans 1500 days for the same day in the
            // ordinary month. start is returned whether or not a match was hit.
            int fallbackMonth = -birthMonth;
            for (int i = 0; i < 1500; i++) {
                Lunar lunarDate = Lunar.fromDate(new Date(start));
                if (fallbackMonth == lunarDate.getMonth() && birthDay == lunarDate.getDay()) {
                    break;
                }
                start += 86400000L;
            }
            return start;
        }

        // Reached only when the 1500-day scan found nothing; candidate is then 1500 days past
        // start.
        return candidate;
    }

    // 查找下一个农历日为指定值的日期
    public static long nextDateWithLunarDay(int lunarDay, long currentTime) {
        // A cached value counts only while it is after the start of today. The key is the lunar
        // day alone, so a match in any month satisfies it.
        long dayStart = startOfDay(currentTime).getTime();

        // 先查缓存
        Long cachedValue = dayCache.get(lunarDay);
        if (null != cachedValue && cachedValue > dayStart) {
            return cachedValue;
        }

        // 缓存无记录，则计算
        long candidate = dayStart + 86400000L;
        // Scans up to 2000 midnights starting tomorrow. A result is cached only when found;
        // otherwise the day after the last one checked is returned and nothing is cached.
        for (int i = 0; i < 2000; i++) {
            if (Lunar.fromDate(new Date(candidate)).getDay() == lunarDay) {
                dayCache.put(lunarDay, candidate); // 放入缓存
                return candidate;
            }
            candidate += 86400000L;
        }

        return candidate;
    }

    // ==================== 阳历生日计算 ====================

    /**
     * 计算下次阳历生日的日期
     * 找不到时将日期限制为不超过28日后重新查找
     */
    public static long nextSolarBirthday(long birthMillis, long nowMillis) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        // Calendar.MONTH is zero-based on both sides, so the comparison stays consistent.
        int birthMonth = birth.get(Calendar.MONTH);
        int birthDayOfMonth = birth.get(Calendar.DAY_OF_MONTH);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        // 从次日起往后查找
        now.add(Calendar.DATE, 1);

        final int SOLAR_SEARCH_LIMIT = 1500; // 最多查找的天数

        for (int i = 0; i < SOLAR_SEARCH_LIMIT; i++) {
            if (birthMonth == now.get(Calendar.MONTH) && birthDayOfMonth == now.get(Calendar.DAY_OF_MONTH)) {
                return now.getTimeInMillis();
            }
            // Adding 1 to DAY_OF_WEEK moves the whole date forward one day, crossing month and
            // year ends.
            now.add(Calendar.DAY_OF_WEEK, 1);
        }

        Logger.log(null, 5, "getSolarBirthday not found in 1500 days, fallback to clamped day: "
                + birthMonth + "/" + birthDayOfMonth, null);

        // 只作为fallback使用
        int adjustedDayOfMonth = Math.min(birthDayOfMonth, 28);
        // The fallback clamps the day to 28 (e.g. 31 becomes 28) and rescans from tomorrow. If the
        // loop ends without a break, the date 1500 days on is returned.
        now = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        now.add(Calendar.DATE, 1);
        for (int i = 0; i < SOLAR_SEARCH_LIMIT; i++) {
            if (birthMonth == now.get(Calendar.MONTH) && adjustedDayOfMonth == now.get(Calendar.DAY_OF_MONTH)) {
                break;
            }
            now.add(Calendar.DAY_OF_WEEK, 1);
        }

        return now.getTimeInMillis();
    }

    // ==================== 工具方法 ====================

    /**
     * 获取某天的开始时间（0时0分0秒）
     */
    public static Date startOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 判断指定日期是否是明天
     */
    public static boolean isTomorrow(long targetMillis) {
        Calendar calendar = Calendar.getInstance();
        // Tomorrow is taken as now plus 24 hours. Only year, month and day are then compared, so
        // the target's time of day is ignored.
        calendar.add(Calendar.HOUR, 24);
        long tomorrowMillis = calendar.getTimeInMillis();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(tomorrowMillis);

        Calendar targetDay = Calendar.getInstance();
        targetDay.setTimeInMillis(targetMillis);

        return tomorrow.get(Calendar.YEAR) == targetDay.get(Calendar.YEAR) && 
               tomorrow.get(Calendar.MONTH) == targetDay.get(Calendar.MONTH) &&
               tomorrow.get(Calendar.DAY_OF_MONTH) == targetDay.get(Calendar.DAY_OF_MONTH);
    }
}
