/*
 * Creates a Handler whose messages are asynchronous, so they are not held back by the looper's
 * sync barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
