/*
 * Links one running SDK widget to the system widgets that show it. The constructor reads serialId
 * from the widget once. setSystemWidgetId records the latest system id and also adds an entry to
 * bindSystemWidget, and this class never removes entries from that map.
 */
package com.jalnezo.comm.widget.sdk;

import java.util.HashMap;

import unnamed.WidgetInfo;

/**
 * 正在运行的部件：部件实例、它的信息，以及它绑定到的系统小部件。
 */
public final class RunningWidgetData {

    public final SDKWidget widget;

    public final WidgetInfo widgetInfo;

    public final String serialId;

    /**
     * 该部件显示在哪些系统小部件上，key 为系统小部件 id。
     */
    public final HashMap<Integer, AttachSystemWidget> bindSystemWidget = new HashMap<>();

    /**
     * 隐私政策未同意时代替本部件显示的提示部件。
     */
    public SDKWidget privacyWidget;

    /**
     * Stays -1 until setSystemWidgetId is first called.
     */
    private int systemWidgetId = -1;

    public RunningWidgetData(SDKWidget widget, WidgetInfo widgetInfo) {
        this.widget = widget;
        this.widgetInfo = widgetInfo;
        this.serialId = widget.getWidgetSerialId();
    }

    public int getSystemWidgetId() {
        return systemWidgetId;
    }

    /**
     * 绑定到系统小部件，RunningFavoriteWidgetManager 按 bindSystemWidget 建立系统 id 的索引。
     */
    public void setSystemWidgetId(int systemWidgetId) {
        this.systemWidgetId = systemWidgetId;
        // An existing entry is kept, so its lastUpdateTime survives re-binding. For example, ids
        // 5, then 7, then 5 leave systemWidgetId at 5, the map holding 5 and 7, and the entry for
        // 5 unchanged.
        if (!bindSystemWidget.containsKey(systemWidgetId)) {
            bindSystemWidget.put(systemWidgetId, new AttachSystemWidget(systemWidgetId));
        }
    }

    public static final class AttachSystemWidget {
        public final int systemWidgetId;
        /**
         * 最近一次刷新的时间（elapsedRealtime）。
         */
        public long lastUpdateTime;

        public AttachSystemWidget(int systemWidgetId) {
            this.systemWidgetId = systemWidgetId;
        }
    }
}
