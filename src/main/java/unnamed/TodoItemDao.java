package unnamed;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.List;

/**
 * todo_item: the calendar to-do widget's items, per widget serial id. status 0 is not done; a day
 * is the 24 hours from the midnight time passed in.
 */
public abstract class TodoItemDao {

    public abstract int countAll(String serialId);

    public abstract int countUndone(String serialId);

    public abstract int countAllOn(long dayStart, String serialId);

    public abstract int countUndoneOn(long dayStart, String serialId);

    public abstract void deleteByWidgetId(String serialId);

    /*日历待办页读写用：某一天的待办、全部待办、新增、改完成状态、删除*/
    public abstract List<ToDoItem> getItemsOn(long dayStart, String serialId);

    public abstract List<ToDoItem> getAll(String serialId);

    public abstract long insert(ToDoItem item);

    public abstract void updateStatus(long id, int status, long finishTime);

    public abstract void delete(long id);
}
