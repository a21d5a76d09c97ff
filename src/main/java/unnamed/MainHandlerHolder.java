package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread Handler the permission request flow posts its delayed steps on.
 */
public final class MainHandlerHolder {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }
}
