/*
 * Provides one shared instance that holds thread-pool sizes based on the processor count, plus an
 * executor that posts tasks to the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AsyncExecutors {
    public static final AsyncExecutors INSTANCE = new AsyncExecutors();
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    static {
        // With 4 processors, corePoolSize is 5 and maxPoolSize is 9. Both values are fixed once,
        // when the class is initialized.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        corePoolSize = availableProcessors + 1;
        maxPoolSize = (availableProcessors * 2) + 1;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
