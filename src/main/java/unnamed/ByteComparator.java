package unnamed;

import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Comparator;

/**
 * To-do comparator whose kind picks the key: 1 the place given in the sort screen (1 first), 2 the
 * status (open before done). DeviceUtils.sortByPriority sorts by kind 1, then by kind 2, so the
 * status ends up the first key, as in QuadrantWidget's order.
 */
public final class ByteComparator implements Comparator<ToDoItemBean> {
    public final byte kind;

    public ByteComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ToDoItemBean item1, ToDoItemBean item2) {
        if (kind == 1) {
            return Integer.compare(item1.getSort(), item2.getSort());
        }
        return Integer.compare(item1.getStatus(), item2.getStatus());
    }
}
