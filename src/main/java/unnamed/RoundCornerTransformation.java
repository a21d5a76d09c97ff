/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners,
 * using the bitmap pool for both steps. equals, hashCode and the disk cache key depend only on the
 * class, so Glide treats every instance as the same transformation.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Movie poster shape: center-cropped to the target size with 16dp corners, as the Douban widget
 * draws its covers.
 */
public final class RoundCornerTransformation extends BitmapTransformation {
    /**
     * Fixed bytes fed to the cache digest; they must change whenever the drawing changes, or
     * cached bitmaps of the old shape are reused.
     */
    public static final byte[] ID_BYTES = "com.jalnezo.comm.widget.global.extend.RoundCornerTransformation".getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is 16 dp converted with the system display density; at density 3 it is 48 px.
        int radius = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof RoundCornerTransformation;
    }

    @Override
    public int hashCode() {
        return RoundCornerTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
