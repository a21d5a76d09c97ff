package unnamed;

import android.content.Context;

public interface ResourceTransform<T> extends CharsetConstants {
    /**
     * Returns a handle for the given resource fitted to width by height.
     */
    ResourceHandle<T> transform(Context context, ResourceHandle<T> resource, int width, int height);
}
