/*
 * Serves two switches of the flip clock screen from one listener chosen by type. Type 0 saves and
 * applies the show-seconds setting, and any other type passes the new state to the 24-hour
 * handler.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

public final class FlipClockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FlipClockActivity activity;
    public final byte type;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        FlipClockActivity activity = this.activity;

        switch (type) {
            case 0: {
                int defaultValue = FlipClockActivity.DEFAULT_VALUE;
                // The choice is written to preferences first, then applied to the activity, which
                // then refreshes its display.
                FloatBallSettings.prefs.putBoolean("flip_clock_show_second", checked);
                activity.setShowSecond(checked);
                activity.refreshDataType();
                return;
            }

            default: {
                int defaultValue = FlipClockActivity.DEFAULT_VALUE;
                activity.onHour24Changed(checked);
                return;
            }
        }
    }

    public FlipClockSwitchListener(FlipClockActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }
}
