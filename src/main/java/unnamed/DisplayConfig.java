/*
 * A plain mutable holder of layout values, colours and two visibility flags, with no behaviour.
 */
package unnamed;

public final class DisplayConfig {
    public int rows;
    public int columns;
    public boolean enabled;
    public int spacing;
    public int marginLeft;
    public int marginTop;
    public int width;
    public int height;
    public boolean visible;
    public int[] colors;
    public int padding;
}
