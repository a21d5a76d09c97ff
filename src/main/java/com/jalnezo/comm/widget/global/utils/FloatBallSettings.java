/*
 * Stores the floating-ball on/off flag and reads its JSON config from the MMKV store with ID
 * "setting"; each getter reads the store again on every call.
 */
package com.jalnezo.comm.widget.global.utils;

import com.tencent.mmkv.MMKV;

public final class FloatBallSettings {
    public static final MMKV prefs = MMKV.mmkvWithID("setting");

    public static void setFloatBallEnabled(boolean enabled) {
        prefs.putBoolean("enable_float_ball", enabled);
    }

    public static boolean isFloatBallEnabled() {
        // Reads false until setFloatBallEnabled has stored a value.
        return prefs.getBoolean("enable_float_ball", false);
    }

    public static FloatBallConfig getFloatBallConfig() {
        return FloatBallConfig.Companion.fromJson(prefs.getString("float_ball_config", ""));
    }
}
