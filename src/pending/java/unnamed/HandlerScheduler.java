/*
 * Runs RxJava tasks on an Android Handler's thread: createWorker hands out HandlerWorker instances
 * and scheduleDirect posts one task directly, and both wrap the task in ScheduledRunnable and post
 * it as a delayed Message. Each returned ScheduledRunnable can cancel its own pending message,
 * while a worker tags its messages with itself so that disposing it drops them all at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * An ReactiveX 3.x (RxJava 3) Android Scheduler for posting onto a Handler.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    /**
     * Errors thrown by the task go to RxJavaPlugins instead of propagating into the Handler's
     * Looper.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public final void dispose() {
            // removeCallbacks only drops a post that is still pending; a task that has already
            // started keeps running.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (unit == null) {
                DebugLog.report("unit == null");
                return null;
            }
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with the worker lets dispose() remove all of this worker's
            // pending messages in one removeCallbacksAndMessages call, without touching other
            // workers' messages.
            message.obj = this;
            if (async) {
                // Asynchronous messages are not held back by a Looper's synchronization barriers.
                message.setAsynchronous(true);
            }

            // toMillis truncates, so 1500 microseconds becomes 1 ms.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Re-checks after posting: if dispose ran on another thread between the first check
            // and the send, the just-posted message is removed so the task does not run.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            disposed = true;
            // Setting the flag first makes every later schedule call return EmptyDisposable
            // instead of posting.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Constructor for {@link HandlerScheduler}.
     *
     * @param handler   A {@link Handler} to schedule onto.
     */
    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // As a result, every worker and every direct post sends asynchronous messages.
        this.async = true; // 固定为true
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) {
            DebugLog.report("unit == null");
            return null;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // Without an obj token, no worker's dispose removes this message; only the returned
        // disposable can cancel it.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

}
