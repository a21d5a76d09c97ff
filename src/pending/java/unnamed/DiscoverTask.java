/*
 * A Runnable whose type selects a static DiscoverFragment call on the stored fragment: type 0
 * calls resetTabsToFirst, and any other type calls addScrollListenerDeferred.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

public final class DiscoverTask implements Runnable {
    public final byte type;
    public final DiscoverFragment fragment;

    public DiscoverTask(DiscoverFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DiscoverFragment.resetTabsToFirst(fragment);
                break;
            default:
                DiscoverFragment.addScrollListenerDeferred(fragment);
                break;
        }
    }
}
