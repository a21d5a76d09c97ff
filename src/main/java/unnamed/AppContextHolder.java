package unnamed;

import android.content.Context;

/**
 * Holds the application context, set by BaseApplication when the process starts, and the themed
 * context built beside it.
 */
public final class AppContextHolder {

    public static Context appContext;

    public static ThemedContext themedContext;

    public static Context getContext() {
        return appContext;
    }
}
