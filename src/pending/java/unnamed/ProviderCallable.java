/*
 * Callable that, when run, passes its type, context, flags and a one-element list holding its
 * FontRequest to ProviderFactory.create, and returns the result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import androidx.core.provider.FontRequest;

public final class ProviderCallable implements Callable {
    public final FontRequest targets;
    public final int flags;
    public final String type;
    public final Context context;

    public ProviderCallable(String type, Context context, FontRequest dataProvider, int flags) {
        this.type = type;
        this.context = context;
        this.targets = dataProvider;
        this.flags = flags;
    }

    @Override
    public final Object call() throws Exception {
        // Immutable one-element list; a null provider is rejected.
        Object[] items = {this.targets};
        ArrayList list = new ArrayList<>(1);
        Object item = items[0];
        // A null FontRequest is caught here, at call time rather than at construction, with
        // NullPointerException before the factory runs.
        Objects.requireNonNull(item);
        list.add(item);
        List targetList = Collections.unmodifiableList(list);
        // The callable adds no handling, so any exception from create passes to whoever runs
        // call().
        return ProviderFactory.create(this.type, this.context, targetList, this.flags);
    }
}
