package unnamed;

import com.dalsatec.core.BaseApplication;

/**
 * Runs Callback.onRun on the background thread; onStart runs first on the calling thread, and
 * onFinish (with the result) or onError (with what onRun threw) run afterwards on the main thread.
 * creationException marks where the loader was made and is logged when onRun fails.
 */
public final class AsyncLoader<P, R> {
    public Exception creationException;
    public Callback<P, R> callback;

    @SafeVarargs
    public final void execute(P... params) {
        callback.onStart();
        BaseApplication.postBackground(() -> {
            try {
                R result = callback.onRun(params);
                BaseApplication.postMain(() -> callback.onFinish(result));
            } catch (Exception e) {
                Logger.error("AsyncLoader", String.valueOf(e), creationException);
                BaseApplication.postMain(() -> callback.onError(e));
            }
        });
    }

    public interface Callback<P, R> {
        void onStart();

        R onRun(P... params);

        void onError(Exception e);

        void onFinish(R result);
    }
}
