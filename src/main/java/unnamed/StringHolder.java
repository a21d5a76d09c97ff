/*
 * Holds one public static string field that is not final, so any code can read or reassign it.
 */
package unnamed;

public final class StringHolder {

    public static String DEFAULT_VALUE = "";

}
