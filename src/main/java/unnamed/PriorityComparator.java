package unnamed;

import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Comparator;

/**
 * Orders to-do items by creation time: oldest first when ascending, else newest first. It is the
 * last key of DeviceUtils.sortByPriority, as the time is in QuadrantWidget's order.
 */
public final class PriorityComparator implements Comparator<ToDoItemBean> {
    public final boolean ascending;

    public PriorityComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(ToDoItemBean item1, ToDoItemBean item2) {
        if (ascending) {
            return Long.compare(item1.getCreateTime(), item2.getCreateTime());
        }
        return Long.compare(item2.getCreateTime(), item1.getCreateTime());
    }
}
