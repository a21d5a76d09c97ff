/*
 * Holds a zero default; class initialisation calls Bootstrap.EMPTY_PTR.get().
 */
package unnamed;

public final class Constants {

    public static final int DEFAULT_VALUE = 0;

    static {
        Bootstrap.EMPTY_PTR.get();
    }

}
