/*
 * Declares a Glide Key that turns a resource into another of the same type for a target width and
 * height.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransform<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
