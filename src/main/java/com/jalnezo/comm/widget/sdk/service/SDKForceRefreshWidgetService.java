package com.jalnezo.comm.widget.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 不做任何工作：WidgetUtils.forceRefreshWidget 先禁用再启用这个组件，
 * 桌面随之重新加载本应用的所有小部件。
 */
public class SDKForceRefreshWidgetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
