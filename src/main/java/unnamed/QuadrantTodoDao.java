/*
 * Abstract methods over quadrant_todo. Reads filter by widget serial id, optionally also by
 * quadrant, or fetch one row by id. Writes take whole items, one at a time or, for update, as a
 * list.
 */
package unnamed;

import java.util.List;

/**
 * quadrant_todo: the four-quadrant to-do widget's items, per widget serial id.
 */
public abstract class QuadrantTodoDao {

    public abstract List<QuadrantTodoItem> getAllItems(String widgetSerialId);

    public abstract List<QuadrantTodoItem> getItemsByQuadrant(int quadrant, String widgetSerialId);

    public abstract QuadrantTodoItem getItemById(String id);

    public abstract void insert(QuadrantTodoItem item);

    public abstract void update(QuadrantTodoItem item);

    public abstract void updateAll(List<QuadrantTodoItem> items);

    public abstract void delete(QuadrantTodoItem item);
}
