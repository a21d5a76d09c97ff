/*
 * Supplies RxJava workers whose threads come from one static thread factory, with its priority
 * read from a system property when the class loads. Each createWorker call wraps that factory in a
 * new NewThreadWorker.
 */
package unnamed;

import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;

public final class NewThreadScheduler extends Scheduler {

    public static final RxThreadFactory THREAD_FACTORY;

    static {
        // The property is clamped to 1..10; e.g. 15 becomes MAX_PRIORITY, and unset gives
        // NORM_PRIORITY.
        int priority = Math.max(Thread.MIN_PRIORITY,
                Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx3.newthread-priority",
                        Thread.NORM_PRIORITY)));
        // Built once at class load, so changing the property afterwards does not affect the
        // priority.
        THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        // All instances share this static factory.
        this.threadFactory = THREAD_FACTORY;
    }

    @Override
    public Worker createWorker() {
        // Every worker uses the one shared static factory.
        return new NewThreadWorker(threadFactory);
    }
}
