package unnamed;

/**
 * A listener told of each new value of an event source (BatteryMonitor's battery state).
 */
public abstract class EventCallback<T> {
    public abstract void call(T value);
}
