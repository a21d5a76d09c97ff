package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Draws the activity behind a transparent status bar (the screens pad themselves below it, see
 * DimensionUtils), with dark status bar icons when lightStatusBar is set.
 */
public final class AppInitializer {

    /**
     * The context must be the activity itself.
     */
    public static void setup(Context context, boolean lightStatusBar) {
        setup(((Activity) context).getWindow(), lightStatusBar);
    }

    /** The same for a window of its own, such as a full-screen dialog's. */
    public static void setup(Window window, boolean lightStatusBar) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
