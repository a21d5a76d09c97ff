/*
 * Exposes one shared MMKV store with ID "comm_widget" and a bean pairing serialId with widgetId.
 */
package com.jalnezo.comm.widget.sdk.utils;

import com.tencent.mmkv.MMKV;

public final class SDKWidgetMMKVUtils {
    public final static MMKV mmkv = MMKV.mmkvWithID("comm_widget");

    public static class WillCreateWidgetBean {
        public String serialId;
        public int widgetId;
    }
}
