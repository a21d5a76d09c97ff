/*
 * A Glide bitmap transformation that rotates an image by a set number of degrees. Equality, the
 * hash and the disk cache key all derive from that angle, so instances with the same degrees share
 * cached results while different angles get separate cache entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RotateTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.jalnezo.comm.widget.global.extend.RotateTransformation".getBytes(Key.CHARSET);
    public float degrees;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches how
        // hashCode hashes the boxed Float.
        return object != null && RotateTransformation.class == object.getClass() && Float.compare(((RotateTransformation) object).degrees, degrees) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(degrees);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap rotated;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotates the whole source bitmap with filtering, and the output size follows from the
        // rotation rather than outWidth and outHeight; for example, turning a 200x100 image by 90
        // degrees yields 100x200.
        rotated = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        return rotated;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the angle's four raw float bytes after the class ID, so each angle gets its own
        // key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(degrees).array());
    }
}
