package unnamed;

import java.text.DecimalFormat;

/**
 * The last battery reading (ACTION_BATTERY_CHANGED): level in percent, temperature in tenths of
 * a degree, voltage in millivolts.
 */
public final class BatteryState {

    /**
     * Up to two decimals, e.g. 31.2 or 4.25.
     */
    public static final DecimalFormat format = new DecimalFormat("0.##");

    public int level;
    public int status;
    public boolean isCharging;
    public int temperature;
    public int voltage;
    public String technology;
}
