/*
 * Implements the picture selector's ImageEngine with Glide. Each load method first checks the
 * context with ActivityCompatHelper.assertValidRequest and only then starts a Glide request into
 * the given ImageView. The pause and resume methods forward to Glide's request manager for that
 * context, and InstanceHolder exposes one shared instance.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class GlideImageEngine implements ImageEngine {
    /**
     * Holder-class idiom: INSTANCE is created on first access to InstanceHolder, and JVM class
     * initialization makes that happen once even across threads.
     */
    public static final class InstanceHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        // When the check fails the method returns without loading, leaving the ImageView
        // unchanged; the same holds in every method below.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Decodes at half of 180x180 and applies CenterCrop before RoundedCorners(8), so the
            // rounding lands on the cropped square.
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f).transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Grid thumbnails decode at 200x200 with a plain center crop and no sizeMultiplier, so
            // unlike album covers they load at the full override size.
            com.bumptech.glide.Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // The caller's limits become Glide's target size, with no explicit transform or
            // placeholder.
            com.bumptech.glide.Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void pauseRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Requests for this context stay paused until resumeRequests is called for it.
            com.bumptech.glide.Glide.with(context).pauseRequests();
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            com.bumptech.glide.Glide.with(context).resumeRequests();
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // No override, so Glide sizes the load from the ImageView itself.
            com.bumptech.glide.Glide.with(context).load(url).into(imageView);
        }
    }
}
