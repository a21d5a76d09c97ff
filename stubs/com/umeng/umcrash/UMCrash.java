// Stand-in for com.umeng.umcrash.UMCrash (Umeng APM). It is dropped with the rest of the Umeng
// SDK, whose common part fails on the JVM (Robolectric), and no crash server is reachable here,
// so this plain stand-in records nothing.
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    /** Would report the caught error under the given type; nothing is sent here. */
    public static void generateCustomLog(Throwable e, String type) {
    }
}
