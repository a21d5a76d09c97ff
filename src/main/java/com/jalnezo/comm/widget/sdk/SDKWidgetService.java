/*
 * Runs as a started service that passes each start intent to AppWidgetCenter.invoke. A receiver
 * registered in onCreate and unregistered in onDestroy keeps the static screen state current and
 * informs each observer.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Logger;
import unnamed.ReceiverRegistrar;

/**
 * 小部件的核心服务：接收 setOnClickListenerBroadcast 的点击并交给 AppWidgetCenter 分发，
 * 运行期间跟踪亮屏/灭屏。
 */
public class SDKWidgetService extends Service {

    private static final String TAG = "SDKWidgetService";

    /**
     * Volatile, so other threads read the latest value. It stays false until the first screen
     * broadcast arrives while the service runs.
     */
    public static volatile boolean isScreenOff = false;

    /**
     * A copy-on-write list, so observers can be added or removed from any thread, even while a
     * broadcast is being dispatched.
     */
    public static final CopyOnWriteArrayList<ScreenOffObserver> screenOffObservers = new CopyOnWriteArrayList<>();

    public interface ScreenOffObserver {
        void screenOffChange(boolean isScreenOff);
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only SCREEN_ON and SCREEN_OFF, so any broadcast other than
            // SCREEN_OFF means the screen is on.
            isScreenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
            Logger.info(TAG, "isScreenOff=" + isScreenOff);
            for (ScreenOffObserver observer : screenOffObservers) {
                observer.screenOffChange(isScreenOff);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ReceiverRegistrar.registerReceiver(this, screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can restart the service with a null intent, which carries
        // nothing to dispatch.
        if (intent != null) {
            AppWidgetCenter.get().invoke(this, intent);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    /**
     * Clients only start this service; binding is not offered.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
