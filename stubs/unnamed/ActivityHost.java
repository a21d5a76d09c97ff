// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: IStartActivityDelegate, what starts a
// settings page for a result.
package unnamed;

import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);

    /** Starts the page with no result wanted. */
    default void startActivity(Intent intent) {
        startActivityForResult(intent, -1);
    }
}
