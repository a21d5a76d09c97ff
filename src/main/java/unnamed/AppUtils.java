/*
 * Static helpers used across the app: main-thread checks and a lazily created main-looper Handler,
 * null-tolerant equality and filtering, bitmap byte-size estimates, and 31-based hash combining.
 * Apart from the shared Handler and two public arrays, the methods keep no state and can be called
 * in any order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AppUtils {

    /**
     * Lower-case hexadecimal digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] encodeBuffer = new char[64];
    /**
     * Declared volatile so that the double-checked creation in getMainHandler hands other threads
     * a fully built Handler.
     */
    public static volatile Handler mainHandler;

    public static void assertMainThread() {
        if (isNotMainThread()) {
            // This only logs the problem, and execution then continues on the calling thread.
            DebugLog.error("You must call this method on the main thread");
        }
    }

    public static boolean equalsNullSafe(final Object a, final Object b) {
        // Two nulls count as equal, and when a is not null its own equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static ArrayList copyNonNull(Collection original) {
        // The list is presized to the full source size, so null elements leave spare capacity; a
        // null collection throws on size().
        ArrayList result = new ArrayList(original.size());
        Iterator iterator = original.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (o != null) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Returns the bitmap's allocated size in bytes, falling back to row bytes times height.
     */
    public static int getBitmapByteSize(final Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // fall back to the row-based size below
        }
        // Row bytes include any padding at the end of each row, so 100 rows of 400 bytes give
        // 40000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a Handler.
            synchronized (AppUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isNotMainThread() {
        return !(Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * see {@link Bitmap#getByteCount()}
     */
    public static int getBytesPerPixel(Bitmap.Config config) {
        // A null config is sized as ARGB_8888, which is 4 bytes.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            // ARGB_8888 and any config not listed above fall through to 4 bytes.
            default:
                bytesPerPixel = 4;
        }
        return bytesPerPixel;
    }

    // Folds the hash of value into the accumulated hash first.
    public static int hashWith(int first, Object value) {
        // A null value contributes 0, so hashWith(7, null) gives 7 * 31 + 0 = 217.
        return combineHash(value == null ? 0 : value.hashCode(), first);
    }

    public static int combineHash(int value, int previous) {
        return previous * 31 + value;
    }

    // Both sizes must be positive or Integer.MIN_VALUE.
    public static boolean isValidSize(int width, int height) {
        // Zero and other negative values fail, so (0, 10) is false, while (Integer.MIN_VALUE, 10)
        // is true.
        return (width > 0 || width == Integer.MIN_VALUE)
                && (height > 0 || height == Integer.MIN_VALUE);
    }
}
