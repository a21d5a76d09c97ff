/*
 * Serves every collection request by asking AppWidgetCenter for the factory. A missing extra
 * reaches it as -1 for the id or null for either string.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 列表小部件的数据来源：按 intent 里的系统小部件 id、序列号和适配器名向部件取 RemoteViewsFactory。
 */
public class SDKRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return AppWidgetCenter.get().getWidgetRemoteViewsFactory(
                intent.getIntExtra("_system_widget_id", -1),
                intent.getStringExtra("_widget_serial_id"),
                intent.getStringExtra("_adapter_name"));
    }
}
