/*
 * A Glide transformation that returns the given resource unchanged whatever the target size. It
 * holds no state, so the shared IDENTITY_TRANSFORMATION instance can be reused anywhere.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation IDENTITY_TRANSFORMATION = new IdentityTransformation<>();

    public IdentityTransformation() {
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so applying this transform leaves cache keys as they were.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
