/*
 * Creates threads in one of two ways chosen by the type byte; arg holds what the chosen way needs,
 * so its runtime type must match the type byte.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WidgetThreadFactory implements ThreadFactory {
    public final Serializable arg;
    public final byte type;

    public WidgetThreadFactory(Serializable serializable, byte type) {
        this.type = type;
        this.arg = serializable;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                // Type 0 casts arg to String for the thread name, which fails with
                // ClassCastException if it is anything else, and sets priority 10,
                // Thread.MAX_PRIORITY.
                Thread thread = new Thread(runnable, (String) this.arg);
                thread.setPriority(10);
                return thread;
            default:
                // Any other type casts arg to AtomicInteger and hands that same counter to
                // WidgetPreviewLoader.createThread on every call.
                return WidgetPreviewLoader.createThread((AtomicInteger) this.arg, runnable);
        }
    }
}
