/*
 * Pairs a countdown number with a CalendarDay. toString prints countDown and the holiday's
 * weekday, so holiday must be set before it is called.
 */
package unnamed;

public final class HolidayCountDown {
    public int countDown;

    public CalendarDay holiday;

    @Override
    public final String toString() {
        return ClickDispatcher.appendStringAndChar(
                new StringBuilder("HolidayCountDown{countDown=").append(countDown).append(", holiday="),
                holiday.weekday,
                '}');
    }
}
