/*
 * Wraps another picker callback: it takes the first picked item, decodes its cropped or real file
 * with a power-of-two subsample, scales the bitmap to fit maxSize and writes it to target as PNG.
 * Only after that write returns does the item get target as its compress path; a cancel goes
 * straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Saves the picked (and cropped) picture to target, scaled down so that neither side exceeds
 * maxSize pixels, records target as the picture's compress path and then hands the result on.
 * When nothing could be saved, the callback gets an empty list.
 */
public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    public final Context context;
    public final int maxSize;
    public final File target;
    public final OnResultCallbackListener<LocalMedia> callback;

    public PictureResultListener(Context context, int maxSize, File target, OnResultCallbackListener<LocalMedia> callback) {
        this.context = context;
        this.maxSize = maxSize;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result still reaches callback, as an empty list.
        if (result == null || result.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        // Only the first item is saved; any further items pass on in result unchanged.
        LocalMedia media = result.get(0);
        String source = media.isCut() ? media.getCutPath() : media.getRealPath();
        try {
            save(source);
        } catch (Exception e) {
            Logger.error("PictureResultListener", "save picture failed source=" + source, e);
            callback.onResult(new ArrayList<>());
            return;
        }
        // Set only after save returns without throwing.
        media.setCompressPath(target.getAbsolutePath());
        callback.onResult(result);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void save(String source) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight; no pixels are decoded.
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        // Decode at the largest power-of-two reduction that still leaves both sides >= maxSize.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // E.g. 4000x3000 with maxSize 1000: at 1, 2000 and 1500 are both >= 1000, so it becomes 2;
        // at 2, 3000/4 = 750 fails, so the decode is about 2000x1500.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxSize && bounds.outHeight / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        // A file BitmapFactory cannot decode ends here; its bounds of -1 also kept the loop above
        // from running.
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture");
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSize) {
            // Continuing the example, 2000x1500 gives scale 0.5 and 1000x750; Math.max(1, ...)
            // keeps a very thin image from rounding a side to 0.
            float scale = maxSize / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File parent = target.getParentFile();
        // If mkdirs fails, the failure shows up as the FileOutputStream exception below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
