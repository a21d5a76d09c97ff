// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics). The served SDK fails on the
// JVM (its classes are rejected by the bytecode verifier under Robolectric), and no analytics
// server is reachable here, so this plain stand-in records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /** Would count one event with its label; nothing is sent here. */
    public static void onEvent(Context context, String eventId, String label) {
    }
}
