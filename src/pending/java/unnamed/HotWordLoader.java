/*
 * A Callable that returns HotWordManageFragment.loadHotWords when its type is 0 and reloadHotWords
 * for any other type, so one class covers both jobs for an executor.
 */
package unnamed;

import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

import java.util.concurrent.Callable;

public final class HotWordLoader implements Callable {
    public final byte type;

    public HotWordLoader(byte type) {
        this.type = type;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return HotWordManageFragment.loadHotWords();
            default:
                return HotWordManageFragment.reloadHotWords();
        }
    }
}
