package unnamed;

/**
 * What DispatchHandler runs once a permission request leaves no permission denied.
 */
public interface PendingTask {
    void run();
}
