/*
 * Abstract data-access contract for widget_mapping rows, looked up by system widget id or by
 * serial id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * widget_mapping: which widget and serial id a system widget id shows.
 */
public abstract class WidgetMappingDao {

    public abstract void insert(WidgetMapping widgetMapping);

    public abstract void update(WidgetMapping widgetMapping);

    public abstract int deleteBySystemWidgetId(int systemWidgetId);

    public abstract int deleteBySerialId(String serialId);

    public abstract ArrayList<WidgetMapping> getAll();

    /**
     * Returns one mapping per system widget id, while getBySerialId returns a list, so one serial
     * id can stand behind several system widgets.
     */
    public abstract WidgetMapping getBySystemWidgetId(int systemWidgetId);

    public abstract ArrayList<WidgetMapping> getBySerialId(String serialId);
}
