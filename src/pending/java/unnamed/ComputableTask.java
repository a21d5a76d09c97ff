/*
 * Wraps a deferred call on a ComputableLiveData as a Runnable. A kind of 0 runs the first static
 * method, and any other kind value runs the second.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

// Runs one of ComputableLiveData's two actions, chosen by kind.
public final class ComputableTask implements Runnable {
    public final byte kind;
    public final ComputableLiveData liveData;

    public ComputableTask(ComputableLiveData liveData, byte kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        byte k = kind;
        ComputableLiveData live = liveData;
        switch (k) {
            case 0 -> ComputableLiveData.Ͱ(live);
            default -> ComputableLiveData.ͱ(live);
        }
    }
}
