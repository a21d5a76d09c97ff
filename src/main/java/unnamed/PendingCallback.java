package unnamed;

import android.content.Context;

/**
 * What to run once a permission request has finished (DispatchTask type 5 runs action when the
 * requesting fragment is still valid). dispose drops it when the request is cancelled.
 */
public final class PendingCallback {
    public Context context;
    public Runnable action;
    /*请求已发出，正在等待结果*/
    public boolean waiting;

    public PendingCallback(Context context, Runnable action) {
        this.context = context;
        this.action = action;
    }

    /**
     * The request went out; the callback now waits for its result.
     */
    public void idle() {
        waiting = true;
    }

    public void dispose() {
        waiting = false;
        context = null;
        action = null;
    }
}
