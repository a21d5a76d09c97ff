package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Draws the activity behind a transparent status bar (the screens pad themselves below it, see
 * DimensionUtils), with dark status bar icons when lightStatusBar is set.
 */
public final class AppInitializer {

    /**
     * The context is the activity itself or a context wrapping it, such as a dialog's themed
     * context; then the activity's window is set up.
     */
    public static void setup(Context context, boolean lightStatusBar) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Window window = ((Activity) context).getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
