package unnamed;

/**
 * An action queued to run later on the main thread (TaskRunner type 7 runs it).
 */
public final class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public static void perform(PendingAction pending) {
        pending.action.run();
    }
}
