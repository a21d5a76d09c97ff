/*
 * A ThreadFactory that lets a wrapped factory create each thread, then renames it and marks it as
 * a daemon. Each name combines the prefix, a value read from the event source when the thread is
 * created, and a number taken from the supplied AtomicLong, which other factories may share.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implementation of {@link ThreadFactory} which wraps an existing ThreadFactory and changes the name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final AtomicLong threadCounter;
    public final com.launchdarkly.eventsource.u370 eventSource;

    public NamedThreadFactory(com.launchdarkly.eventsource.u370 eventSource, ThreadFactory delegate, String namePrefix, AtomicLong threadCounter) {
        this.eventSource = eventSource;
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = delegate.newThread(r);
        // The format is prefix-[value]-n, using Locale.ROOT so the digits do not vary by locale;
        // getAndIncrement hands out 0, 1, 2 and so on if the counter starts at 0, with no repeats
        // across threads.
        thread.setName(String.format(Locale.ROOT, "%s-[%s]-%d", this.namePrefix, eventSource.Ϳ, this.threadCounter.getAndIncrement()));
        // Daemon threads do not keep the JVM alive on their own.
        thread.setDaemon(true);
        return thread;
    }
}
