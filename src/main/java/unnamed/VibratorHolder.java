package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * The system Vibrator, looked up once from the application context. It is null on a device
 * without the service.
 */
public final class VibratorHolder {
    private static VibratorHolder sInstance;

    public final Vibrator vibrator;

    private VibratorHolder(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized VibratorHolder get() {
        if (sInstance == null) {
            sInstance = new VibratorHolder(AppContextHolder.getContext());
        }
        return sInstance;
    }
}
