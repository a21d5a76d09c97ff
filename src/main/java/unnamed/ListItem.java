/*
 * The color string is stored as given; it is only parsed where it is used.
 */
package unnamed;

/**
 * 颜色组里的一个具名颜色：名称和可被 Color.parseColor 解析的颜色串（如 "#F44336"）。
 */
public final class ListItem {
    public final String name;
    public final String color;

    public ListItem(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
