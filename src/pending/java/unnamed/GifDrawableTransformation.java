/*
 * Adapts a bitmap transformation to GIF resources by transforming only the stored first frame,
 * then giving the frame loader both the wrapped transformation and the transformed frame.
 * Equality, hash and disk cache key all come from the wrapped transformation alone, so two
 * instances wrapping equal transformations match for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A {@link Transformation} that applies a wrapped {@link Transformation}
 * to the first frame of a {@link GifDrawable} and sets it on the
 * {@link GifDrawable}'s frame loader.
 */
public final class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        // Checks for a null wrapped transformation up front, since equals, hashCode and transform
        // all call methods on it.
        DeviceUtils.requireNonNullMessage(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public TypedResource<GifDrawable> transform(Context context,
                                                TypedResource<GifDrawable> resource,
                                                int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        // Wraps the loader's first frame in a pooled resource so the wrapped transformation can
        // take it like any other bitmap resource.
        TypedResource<Bitmap> firstFrameBitmapResource =
                new PooledBitmapResource(bitmapPool, gifDrawable.state.frameLoader.firstFrame);
        TypedResource<Bitmap> transformedBitmapResource =
                wrapped.transform(context, firstFrameBitmapResource, outWidth, outHeight);
        // The temporary wrapper is recycled only when the transformation returned a different
        // resource; if it returned the same one, the next line still reads from it.
        if (firstFrameBitmapResource != transformedBitmapResource) {
            firstFrameBitmapResource.recycle();
        }
        Bitmap transformedFirstFrame = transformedBitmapResource.get();
        gifDrawable.state.frameLoader.setFrameTransformation(wrapped, transformedFirstFrame);
        // Returns the original GIF resource; the result of the transformation is kept in the frame
        // loader, not in a new resource.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
