package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Options subclass whose overrides narrow the return type to {@code AppRequestOptions}.
 */
public final class AppRequestOptions extends LoadOptions {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Delegates to cloneOptions, so clone() and cloneOptions() produce the same kind of copy.
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final BaseLoadOptions apply(BaseLoadOptions val) {
        // Each narrowing cast assumes the superclass returns an AppRequestOptions, either this
        // instance or a copy of it. Any other type throws ClassCastException.
        return (AppRequestOptions) super.apply(val);
    }

    @Override
    public final BaseLoadOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final BaseLoadOptions cloneOptions() {
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final BaseLoadOptions decode(Class val) {
        return (AppRequestOptions) super.decode(val);
    }

    @Override
    public final BaseLoadOptions diskCacheStrategy(DiskCacheStrategy val) {
        return (AppRequestOptions) super.diskCacheStrategy(val);
    }

    @Override
    public final BaseLoadOptions downsample(DownsampleStrategy val) {
        return (AppRequestOptions) super.downsample(val);
    }

    @Override
    public final BaseLoadOptions lock() {
        // Does not call super; it only sets the flag and returns this instance.
        locked = true;
        return this;
    }

    @Override
    public final BaseLoadOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseLoadOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseLoadOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseLoadOptions override(int loadingResId, int errorResId) {
        return (AppRequestOptions) super.override(loadingResId, errorResId);
    }

    @Override
    public final BaseLoadOptions placeholderRes(int resourceId) {
        return (AppRequestOptions) super.placeholderRes(resourceId);
    }

    @Override
    public final BaseLoadOptions placeholderDrawable(Drawable drawable) {
        return (AppRequestOptions) super.placeholderDrawable(drawable);
    }

    @Override
    public final BaseLoadOptions priority(Priority loadingResId) {
        return (AppRequestOptions) super.priority(loadingResId);
    }

    @Override
    public final BaseLoadOptions set(OptionKey val, Object val2) {
        return (AppRequestOptions) super.set(val, val2);
    }

    @Override
    public final BaseLoadOptions signature(CharsetConstants val) {
        return (AppRequestOptions) super.signature(val);
    }

    @Override
    public final BaseLoadOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final BaseLoadOptions skipMemoryCache(boolean value) {
        return (AppRequestOptions) super.skipMemoryCache(value);
    }

    @Override
    public final BaseLoadOptions transform(ImageTransform transformation) {
        // Goes through applyTransform with the flag true instead of super.transform.
        return (AppRequestOptions) applyTransform(transformation, true);
    }

    @Override
    public final BaseLoadOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    /**
     * Takes a LoadOptions and returns the narrowed type, so callers need no cast.
     */
    public final AppRequestOptions applyOptions(LoadOptions val) {
        return (AppRequestOptions) super.apply(val);
    }
}
