/*
 * Holds one calendar day's date, weekday, swap flag and note, and prints them on one line.
 */
package unnamed;

public final class CalendarDay {
    public String date;
    public String weekday;
    public boolean swapped;
    public String note;

    public CalendarDay() {}

    @Override
    public final String toString() {
        // A swapped day gets a fixed marker appended directly after the weekday, and any null
        // field prints as "null".
        return date + " " + weekday + (swapped ? "调休" : "") + " " + note;
    }

    public CalendarDay(int i) {}
}
