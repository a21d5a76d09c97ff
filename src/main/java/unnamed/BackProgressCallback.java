package unnamed;

import androidx.activity.BackEventCompat;

/**
 * Interface for handling back gesture progress events.
 */
public interface BackProgressCallback {
    /**
     * Called when a back gesture starts.
     * 
     * @param event The back event
     */
    void startBack(BackEventCompat event);

    /**
     * Called during the progress of a back gesture.
     * 
     * @param event The back event
     */
    void progressBack(BackEventCompat event);

    /**
     * Called when a back gesture is committed.
     */
    void commitBack();

    /**
     * Called when a back gesture is cancelled.
     */
    void cancelBack();
}
