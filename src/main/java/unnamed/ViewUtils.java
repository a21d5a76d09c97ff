/*
 * Wraps an activity Intent in a PendingIntent from the application context, always with request
 * code 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * 小部件点击用的 PendingIntent。
 */
public final class ViewUtils {

    /**
     * 把打开界面的 Intent 包成 PendingIntent（不可变，重复时更新 extras）。
     */
    public static PendingIntent wrapPending(Intent intent) {
        // The request code is the same on every call, so intents equal under filterEquals share
        // one PendingIntent, and the latest call replaces its extras.
        return PendingIntent.getActivity(AppContextHolder.getContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
