/*
 * An idle handler that refreshes the app's account if it has expired. Then, if
 * notification-listener access is granted, it toggles CommNotificationListenerService off and on.
 * Returning false means it runs once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.MessageQueue;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

public final class IdleRebindTask implements MessageQueue.IdleHandler {
    public final byte mode;
    public final Object target;

    public IdleRebindTask(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        // Only mode 0 (the notification listener rebind) is built.
        switch (mode) {
            default:
                App app = (App) this.target;
                App app3 = App.instance;
                app.refreshAccountIfExpired();
                try {
                    boolean zIsNotificationListenerEnabled = DeviceUtils.isNotificationListenerEnabled(app);
                    Logger.info("App", "hasNotificationListenerPermission=" + zIsNotificationListenerEnabled);
                    if (zIsNotificationListenerEnabled) {
                        Logger.debug("rebind NotificationListenerService");
                        PackageManager packageManager = app.getPackageManager();
                        ComponentName componentName = new ComponentName(app, (Class<?>) CommNotificationListenerService.class);
                        // State 2 is disabled and state 1 is enabled, both with flag 1
                        // (DONT_KILL_APP). Disabling before enabling makes the system drop the
                        // listener service and bind it again.
                        packageManager.setComponentEnabledSetting(componentName, 2, 1);
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                } catch (Throwable th) {
                    Logger.error("notification rebind service", th.getLocalizedMessage());
                }
                // Returning false removes this handler from its message queue after this run.
                return false;
        }
    }
}
