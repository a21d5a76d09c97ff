/*
 * A Runnable whose byte mode picks one task: calling ThemeNotifier.notifyChanged, posting a
 * DalsatecHandler heartbeat, logging out, or by default a watchdog loop that never returns. Logout
 * signs out through RaccoonComm, clears the account holder's value and sends ACTION_LOGOUT to the
 * widget center. The watchdog wakes every 5 s and reports the main thread or a registered handler
 * thread once its heartbeat is 10 s or more old.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.DalsatecHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final byte mode;

    public TaskRunnable(byte mode) {
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                App app = App.instance;
                ThemeNotifier.notifyChanged();
                break;
            case 2:
                Handler handler = BaseApplication.mainHandler;
                DalsatecHandler.postHeartbeat();
                break;
            case 4:
                AccountHolder accountHolder = BaseApp.instance.accountHolder;
                // Throws a NullPointerException if there is no account holder, before the logout
                // call runs.
                accountHolder.getClass();
                RaccoonComm.logout();
                accountHolder.accountInfo.setValue(null);
                AppWidgetCenter.get().onWidgetEvent("ACTION_LOGOUT", new Bundle());
                break;
            default:
                // Watchdog loop: checks the heartbeats of the main thread and all registered handlers
                DalsatecHandler.postHeartbeat();
                long id = Looper.getMainLooper().getThread().getId();
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // The loop has no exit, so the default mode occupies its thread for good; an
                // interrupt is only printed.
                while (true) {
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Skipping here also skips the timestamp update at the end of the loop. The
                    // first check after re-enabling therefore usually sees a large gap and takes
                    // the "too long" path.
                    if (!DalsatecHandler.enabled) {
                        continue;
                    }
                    long jElapsedRealtime2 = SystemClock.elapsedRealtime();
                    // If more than 20 s passed since the last check, although each sleep is 5 s,
                    // only a report is logged and no block checks run this round.
                    if (jElapsedRealtime2 - jElapsedRealtime > 15000 + 5000) {
                        Logger.report(null, 5, "DalsatecHandler check heartbeat too long time", null);
                    } else {
                        // For example, a lastReportTime of 100000 and a current time of 112000
                        // give 12000 ms, which is at least 10000 and is reported as a main-thread
                        // block.
                        long mainBlocked = jElapsedRealtime2 - DalsatecHandler.lastReportTime;
                        if (mainBlocked >= 10000) {
                            DalsatecHandler.reportBlock(Looper.getMainLooper().getThread(), mainBlocked);
                        }
                        synchronized (DalsatecHandler.handlers) {
                            for (int index = 0; index < DalsatecHandler.handlers.size(); index++) {
                                DalsatecHandler dalsatecHandler = (DalsatecHandler) ((WeakReference) DalsatecHandler.handlers.get(index)).get();
                                if (dalsatecHandler == null || !dalsatecHandler.thread.isAlive()) {
                                    // Dead or collected handlers are dropped, and index is stepped
                                    // back so the element that shifts into this slot is not
                                    // skipped.
                                    DalsatecHandler.handlers.remove(index);
                                    index--;
                                } else if (id != dalsatecHandler.thread.getId()) {
                                    long lastBeat = dalsatecHandler.startTime;
                                    if (lastBeat != 0 && jElapsedRealtime2 - lastBeat >= 10000) {
                                        DalsatecHandler.reportBlock(dalsatecHandler.thread, jElapsedRealtime2 - lastBeat);
                                    }
                                }
                            }
                        }
                    }
                    jElapsedRealtime = jElapsedRealtime2;
                }
        }
    }
}
