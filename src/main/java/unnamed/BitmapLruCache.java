/*
 * Weighs each entry by its bitmap's byte count, so the cache limit counts bytes, not entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
