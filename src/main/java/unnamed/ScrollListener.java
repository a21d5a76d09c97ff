/*
 * Scroll start and end callbacks; both default to doing nothing.
 */
package unnamed;

public interface ScrollListener {
    default void onScrollStart(int newState) {
    }

    default void onScrollEnd(int newState) {
    }
}
