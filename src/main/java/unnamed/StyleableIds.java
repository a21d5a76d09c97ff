/*
 * Holds constant attribute id arrays, one per styleable group, so attribute values can be looked
 * up by position in the array.
 */
package unnamed;

// styleable 属性 id 数组
public final class StyleableIds {

    /**
     * If an array is passed to obtainStyledAttributes, results are indexed by position, so
     * inserting an id shifts every index after it.
     */
    public static final int[] buttonAttrs = new int[]{
            16843173, 16843551, 16844359, 2130968630, 2130969376,
    };

    public static final int[] themeAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051,
    };

    public static final int[] toolbarAttrs = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969225, 2130969236,
            2130969237, 2130969238, 2130970213,
    };

    public static final int[] viewAttrs = new int[]{
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969234,
    };

    public static final int[] itemAttrs = new int[]{
            16843173, 16844052
    };
}
