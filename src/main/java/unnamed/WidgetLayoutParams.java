/*
 * A plain mutable holder for a label, a size, an offset and a rotation, with no behavior.
 */
package unnamed;

public final class WidgetLayoutParams {
    public String label;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int rotation;
}
