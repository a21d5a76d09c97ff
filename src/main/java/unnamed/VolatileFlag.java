/*
 * Holder for a volatile boolean, so writes are visible across threads.
 */
package unnamed;

public final class VolatileFlag {
    public volatile boolean running;
}
