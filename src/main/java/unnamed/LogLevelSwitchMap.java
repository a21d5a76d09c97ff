/*
 * Builds a table from each LDLogLevel ordinal to a case number from 1 to 4 (DEBUG, INFO, WARN,
 * ERROR), so switch code can branch on a level's position. Slots for any other level stay 0.
 */
package unnamed;

import com.launchdarkly.logging.LDLogLevel;

public final class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$launchdarkly$logging$LDLogLevel = new int[LDLogLevel.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant missing from the
        // runtime enum leaves only its own slot at 0.
        try {
            $SwitchMap$com$launchdarkly$logging$LDLogLevel[LDLogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$launchdarkly$logging$LDLogLevel[LDLogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$launchdarkly$logging$LDLogLevel[LDLogLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$launchdarkly$logging$LDLogLevel[LDLogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
