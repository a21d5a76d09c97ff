/*
 * Holds constant attribute id arrays for widget styleables, each read by position.
 */
package unnamed;

// styleable 属性 id 数组
public final class WidgetStyleableIds {

    /**
     * Entries stay in ascending order, which obtainStyledAttributes expects of an attribute array;
     * keep that order when adding an id.
     */
    public static final int[] cardAttrs = new int[]{
            16842960, 2130969037, 2130969115, 2130969128, 2130969390, 2130969761, 2130969762,
            2130969763, 2130969764,
    };

    public static final int[] listAttrs = new int[]{
            16842755, 16843245, 2130968645, 2130969706
    };

    public static final int[] switchAttrs = new int[]{
            16842753, 16842960,
    };

    public static final int[] chipAttrs = new int[]{
            16844014, 2130968580, 2130969590, 2130970232
    };

    public static final int[] tabAttrs = new int[]{
            2130969942
    };
}
