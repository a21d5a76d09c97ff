package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest battery reading and tells the widgets that watch it. Base-only listeners hear
 * of a change of level or charging only; the others of every reading.
 */
public final class BatteryMonitor {

    public static final BatteryState state = new BatteryState();

    public static final List<EventCallback<BatteryState>> listeners = new ArrayList<>();

    public static final List<EventCallback<BatteryState>> baseOnlyListeners = new ArrayList<>();

    /**
     * Takes the reading from a battery intent; notify is false for the sticky intent read when the
     * runtime starts.
     */
    public static void onBatteryChanged(Intent intent, boolean notify) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(1, intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        boolean baseChanged = level != state.level || charging != state.isCharging;
        state.level = level;
        state.status = status;
        state.isCharging = charging;
        state.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        state.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        state.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        if (!notify) {
            return;
        }
        for (EventCallback<BatteryState> callback : new ArrayList<>(listeners)) {
            callback.call(state);
        }
        if (baseChanged) {
            for (EventCallback<BatteryState> callback : new ArrayList<>(baseOnlyListeners)) {
                callback.call(state);
            }
        }
    }
}
