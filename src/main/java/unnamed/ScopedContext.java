/*
 * Pairs an Android Context with a string key in final fields, implementing ScopeKey.
 */
package unnamed;

import android.content.Context;

public class ScopedContext implements ScopeKey {
    public final Context context;
    public final String key;

    public ScopedContext(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
