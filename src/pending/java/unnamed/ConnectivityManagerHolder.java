/*
 * Fetches the ConnectivityManager system service from the owner's context on first use and caches
 * it for later calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import com.bumptech.glide.util.Preconditions;

public final class ConnectivityManagerHolder {

    public final AppContextOwner owner;
    public volatile Object cached;

    public ConnectivityManagerHolder(AppContextOwner owner) {
        this.owner = owner;
    }

    // 双重检查锁定，首次调用时获取ConnectivityManager并缓存
    public final Object get() {
        // The volatile read skips locking once the value is set, and the second check stops two
        // threads from both fetching. A null service throws through checkNotNull and leaves
        // nothing cached.
        if (cached == null) {
            synchronized (this) {
                if (cached == null) {
                    ConnectivityManager manager = (ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Preconditions.checkNotNull(manager, "Argument must not be null");
                    cached = manager;
                }
            }
        }
        return cached;
    }

}
