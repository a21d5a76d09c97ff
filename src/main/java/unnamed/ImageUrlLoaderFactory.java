/*
 * Plugs ImageUrl into Glide as a model that yields an InputStream. build returns a loader that
 * accepts every ImageUrl and keys each load by the model itself. Each load runs an IconFetcher,
 * which finds the drawable through IconPackManager or the package manager. It then turns the
 * drawable into a bitmap with BitmapUtils and gives Glide a stream over the PNG-encoded bytes. Any
 * exception during those steps is reported through onLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns an ImageUrl into the PNG bytes of the app's icon: the icon pack's drawable for the app
 * when a pack is named and has one, else the app's own icon.
 */
public final class ImageUrlLoaderFactory implements ModelLoaderFactory<ImageUrl, InputStream> {

    private final Context context;

    public ImageUrlLoaderFactory(Context context) {
        // Only the application context is kept, so the factory does not hold on to an activity or
        // other short-lived context it was created with.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public ModelLoader<ImageUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<ImageUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull ImageUrl model, int width, int height, @NonNull Options options) {
                // The width, height and options are not passed on; the cache key depends only on
                // the model's two package names.
                return new LoadData<>(new ObjectKey(model), new IconFetcher(context, model));
            }

            @Override
            public boolean handles(@NonNull ImageUrl model) {
                // Returning true claims every ImageUrl for this loader.
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    private static final class IconFetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final ImageUrl model;

        IconFetcher(Context context, ImageUrl model) {
            this.context = context;
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                Drawable icon;
                IconPackManager manager = new IconPackManager(context);
                // A null or empty pack name skips the pack lookup, and so does a null result from
                // getAppInfo; in both cases the app's own icon is used.
                IconPackManager.AppInfo pack = TextUtils.isEmpty(model.iconPackPackage) ? null : manager.getAppInfo(model.iconPackPackage);
                if (pack != null) {
                    // The pack's filter is asked about a single package, and its result is then
                    // read back by that same package name.
                    icon = manager.loadAppFilter(pack, new ArrayList<>(Collections.singletonList(model.packageName))).get(model.packageName).getDrawable();
                } else {
                    // For a package that is not installed, getApplicationIcon throws
                    // NameNotFoundException, which the catch below turns into a failed load.
                    icon = context.getPackageManager().getApplicationIcon(model.packageName);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value has no effect; the bytes are held only in
                // memory.
                BitmapUtils.drawableToBitmap(icon).compress(Bitmap.CompressFormat.PNG, 100, out);
                callback.onDataReady(new ByteArrayInputStream(out.toByteArray()));
            } catch (Exception e) {
                // Any exception from the lookup, drawing or encoding ends the load through
                // onLoadFailed instead of escaping into Glide.
                callback.onLoadFailed(e);
            }
        }

        /**
         * There is nothing to release, because the stream is backed by a byte array that loadData
         * has already filled.
         */
        @Override
        public void cleanup() {
        }

        /**
         * loadData completes synchronously, so no work is left running that could be stopped.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide that the bytes were produced on the device, not fetched over the
            // network.
            return DataSource.LOCAL;
        }
    }
}
