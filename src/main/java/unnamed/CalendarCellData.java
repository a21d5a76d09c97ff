package unnamed;

/**
 * One cell of the to-do calendar grid; an empty cell has blank texts, time 0 and today false.
 */
public final class CalendarCellData {

    public final String dayText;
    public final String lunarText;
    public final long time;
    public final int todoCount;
    public final int pointCount;
    public final boolean today;

    public CalendarCellData(String dayText, String lunarText, long time, int todoCount, int pointCount, boolean today) {
        this.dayText = dayText;
        this.lunarText = lunarText;
        this.time = time;
        this.todoCount = todoCount;
        this.pointCount = pointCount;
        this.today = today;
    }
}
