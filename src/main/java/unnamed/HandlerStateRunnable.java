/*
 * Carries a DalsatecHandler and an action code so the handler's timing state can be updated later
 * by whatever runs it; run() switches on the code.
 */
package unnamed;

import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * action 0 and 2 stamp startTime with elapsedRealtime; 1 and every other value decrement pendingCount
 * and reset startTime to 0.
 */
public final class HandlerStateRunnable implements Runnable {
	public final byte action;
	public final DalsatecHandler handler;

	public HandlerStateRunnable(DalsatecHandler handler,byte action) {
		this.action = action;
		this.handler = handler;
	}

	@Override
	public final void run() {
		DalsatecHandler handler = this.handler;
		switch(action) {
			case 0:
				handler.getClass();
				// elapsedRealtime counts from boot including deep sleep, so the stamp is
				// unaffected by wall-clock changes.
				handler.startTime = SystemClock.elapsedRealtime();
				return;
			case 1:
				handler.pendingCount.getAndDecrement();
				handler.startTime = 0L;
				return;
			case 2:
				handler.startTime = SystemClock.elapsedRealtime();
				return;
			default:
				handler.pendingCount.getAndDecrement();
				handler.startTime = 0L;
				return;
		}
	}
}
