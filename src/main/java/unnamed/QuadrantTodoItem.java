package unnamed;

/**
 * One row of quadrant_todo. status 0 is open and 1 is done; quadrant 0 to 3 follows the widget's
 * right top, left top, left bottom, right bottom order; listSort is the order set by hand.
 */
public class QuadrantTodoItem {
    public String id;

    public String widgetSerialId;

    public String title;

    public int status;

    public long createTime;

    public long updateTime;

    public int quadrant;

    public int listSort;
}
