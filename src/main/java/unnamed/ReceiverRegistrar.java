/*
 * One static helper; every registration made through it carries the not-exported flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * 注册只收本应用和系统广播的接收器（API 33 起须声明导出标志）。
 */
public final class ReceiverRegistrar {

    /**
     * 返回粘性广播的当前值（如 ACTION_BATTERY_CHANGED），没有时为 null。
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // ContextCompat uses the flagged call on newer platforms and the plain call before them,
        // so callers need no version check; the caller still has to unregister the receiver.
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
