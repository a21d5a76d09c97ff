package unnamed;

/**
 * This interface specifies what failures may be handled by a callback of asynchronous action.
 */
public interface FailureCallback {
    /**
     * Failure callback with an exception that is thrown asynchronously.
     */
    void onFailure(Exception reason);
}
