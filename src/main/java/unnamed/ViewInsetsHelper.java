/*
 * Holds a flag computed once when the class loads, true on API 27 and newer, and a nested helper
 * for system window insets. computeInsets wraps a rectangle in a WindowInsets that carries only
 * system window insets, lets the view compute its share, and writes the resulting insets back into
 * that same rectangle.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public final class ViewInsetsHelper {
    public static final boolean IS_API_27_OR_NEWER;
    public static boolean sComputeSupported;
    public static Method sComputeSystemWindowInsets;

    public static final class Api20Impl {
        // Replaces insets with the system window insets the view consumes
        public static void computeInsets(
                View view, final Rect insets, final Rect outLocalInsets) {
            // Only the system window insets are set, so the view's calculation works on those
            // values alone; insets is read here and overwritten below.
            final WindowInsets temp =
                    new WindowInsets.Builder()
                            .setSystemWindowInsets(Insets.of(insets))
                            .build();
            final WindowInsets result =
                    view.computeSystemWindowInsets(temp, outLocalInsets);
            final Insets systemInsets = result.getSystemWindowInsets();
            // insets is both input and output; outLocalInsets is filled by the platform call
            // above, not by this method.
            insets.set(
                    systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        }
    }

    static {
        // Evaluated once in the static initializer, so the value is fixed for the life of the
        // process.
        IS_API_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}
