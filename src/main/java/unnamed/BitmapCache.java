/*
 * Keeps one shared bitmap cache whose budget is an eighth of max heap.
 */
package unnamed;

public final class BitmapCache {
    public static final BitmapLruCache cache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
}
