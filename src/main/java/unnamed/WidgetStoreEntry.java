/*
 * A mutable row of widget_store as filled by the DAO; the val column is stored in value.
 */
package unnamed;

public final class WidgetStoreEntry {
    public long id;
    public String serialId;
    public String key;
    public String value;
}
