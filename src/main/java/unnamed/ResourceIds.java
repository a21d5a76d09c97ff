/*
 * Holds three public constant arrays of attribute ids with five, one and one entries. The fields
 * are final, but the array contents can still be changed.
 */
package unnamed;

public final class ResourceIds {
    // Styleable attribute id sets
    public static final int[] themeAttrs = {
            16842755,
            2130968580,
            2130969019,
            2130969020,
            2130970032
    };
    public static final int[] cornerAttrs = {
            2130969657
    };
    public static final int[] paddingAttrs = {
            2130969250
    };
}
