/*
 * Builds, from any date, the Solar days of that date's whole month, taking the month length from
 * the calendar library so February follows leap years.
 */
package unnamed;

import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 某日期所在的公历月：月份（1-12）和该月从 1 号到月末的每一天。
 */
public final class MonthInfo {
    public final int monthNumber;
    public final List<Solar> days;

    public MonthInfo(Date date) {
        Solar solar = new Solar(date);
        monthNumber = solar.getMonth();
        // E.g. a date in February 2024 gives count 29 and days 1 through 29.
        int count = SolarUtil.getDaysOfMonth(solar.getYear(), monthNumber);
        days = new ArrayList<>(count);
        for (int day = 1; day <= count; day++) {
            days.add(new Solar(solar.getYear(), monthNumber, day));
        }
    }
}
