// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK). The served SDK fails on the JVM
// (its classes are rejected by the bytecode verifier under Robolectric), and no analytics server
// is reachable here, so this plain stand-in records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Would start the SDK with the app key and channel of the manifest; nothing is collected here. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
