package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Calendar grids, lunar day texts and day bounds for the calendar widgets, plus a few number
 * helpers.
 */
public final class CalendarHelper {

    /**
     * The moment the Solar holds (date and time of day).
     */
    public static Date toDate(Solar solar) {
        return new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay(),
                solar.getHour(), solar.getMinute(), solar.getSecond()).getTime();
    }

    /**
     * 00:00:00.000 of the day.
     */
    public static Date startOf(Solar solar) {
        return new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay()).getTime();
    }

    /**
     * 23:59:59.999 of the day.
     */
    public static Date endOf(Solar solar) {
        Calendar calendar = new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay(), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Solar dateOf(int year, int month, int day) {
        return Solar.fromYmd(year, month, day);
    }

    /**
     * Text under a day number: the solar term when the day starts one, the lunar month on its first
     * day (e.g. "三月"), else the lunar day (e.g. "初五").
     */
    public static String getLunarText(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        if (!lunar.getJieQi().isEmpty()) {
            return lunar.getJieQi();
        }
        return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }

    /**
     * The month as whole weeks: null before the 1st, so the first column is the first day of the
     * week (0 Sunday, 1 Monday), the days of the month, then null up to the end of the last week.
     */
    public static ArrayList<Solar> getMonthDates(int year, int month, int firstDayOfWeek) {
        ArrayList<Solar> dates = new ArrayList<>();
        int lead = (Solar.fromYmd(year, month, 1).getWeek() - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < lead; i++) {
            dates.add(null);
        }
        int days = SolarUtil.getDaysOfMonth(year, month);
        for (int day = 1; day <= days; day++) {
            dates.add(Solar.fromYmd(year, month, day));
        }
        while (dates.size() % 7 != 0) {
            dates.add(null);
        }
        return dates;
    }

    /**
     * The whole number at the start of a temperature text, e.g. "-3℃" gives -3; 0 when there is
     * none.
     */
    public static int parseTemp(String text) {
        int end = 0;
        if (end < text.length() && text.charAt(end) == '-') {
            end++;
        }
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        String number = text.substring(0, end);
        return number.isEmpty() || number.equals("-") ? 0 : Integer.parseInt(number);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Four bytes, big-endian.
     */
    public static byte[] encodeInt(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
