/*
 * Holds a cached thread pool, created at class load in the shared INSTANCE, that adds threads on
 * demand and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IoExecutor {
    public static final IoExecutor INSTANCE;
    public final ExecutorService executor;

    static {
        INSTANCE = new IoExecutor();
    }

    public IoExecutor() {
        this.executor = Executors.newCachedThreadPool();
    }
}
