/*
 * Abstract source of a non-null Context and HostCallback that subclasses supply.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class DialogHost {
    @NonNull
    public abstract Context getContext();

    @NonNull
    public abstract HostCallback getCallback();
}
