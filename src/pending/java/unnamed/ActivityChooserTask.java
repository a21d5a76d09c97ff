package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

/**
 * Walks the candidate lists and launches the first non-empty list that
 * {@link ChooserUtils#canHandle} rejects. When no such list is left, the
 * owner's task is posted again after a short delay.
 */
public final class ActivityChooserTask implements Runnable {
    public final Activity activity;
    public final FragmentFactory callback;
    public final PermissionDescription action;
    // Candidate lists that are checked one after another
    public final Iterator candidates;
    public final ActivityOwner owner;

    /**
     * Creates a new activity chooser task.
     *
     * @param owner The ActivityOwner whose task is reposted when nothing is left
     * @param candidates Iterator over the candidate lists
     * @param activity The activity used for checking and launching
     * @param callback Callback passed on when launching
     * @param action Description passed on when launching
     */
    public ActivityChooserTask(ActivityOwner owner, Iterator candidates, Activity activity, 
                              FragmentFactory callback, PermissionDescription action) {
        this.owner = owner;
        this.candidates = candidates;
        this.activity = activity;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Advances the shared iterator, so a list skipped or chosen here is not offered again if this
     * task runs later.
     */
    @Override
    public final void run() {
        List filteredList;
        List selectedList = null;
        
        // Find the first non-empty list that the activity does not already handle
        while (true) {
            boolean hasMoreCandidates = candidates.hasNext();
            
            // If no more candidates, stop looking
            if (!hasMoreCandidates) {
                break;
            }

            // The cast is unchecked: an element that is not a List throws ClassCastException here.
            filteredList = (List) candidates.next();
            
            // Skip if list is null, empty, or already handled by this activity
            if (filteredList == null || filteredList.isEmpty() || ChooserUtils.canHandle(activity, filteredList)) {
                continue;
            }

            selectedList = filteredList;
            break;
        }

        // If we have a valid list, launch the chooser
        if (selectedList != null && !selectedList.isEmpty()) {
            // Launch the chooser with the prepared list and callback
            ActivityOwner.launchChooser(this.activity, selectedList, this.callback, this.action, this);
        } else {
            // No list left, delay and retry
            DispatchTask task = new DispatchTask((byte) 7, this.owner);
            // The retry is posted on MainHandlerHolder.HANDLER with a 100 ms delay instead of
            // running inline, so it never runs within this call.
            MainHandlerHolder.HANDLER.postDelayed(task, 100L);
        }
    }
}
