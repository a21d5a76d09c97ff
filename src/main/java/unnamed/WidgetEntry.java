/*
 * Mutable holder pairing a widget's id and name with its JsonStore config.
 */
package unnamed;

public final class WidgetEntry {
	public int widgetId;
	public String widgetName;
	public JsonStore config;
}
