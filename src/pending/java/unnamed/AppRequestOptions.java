/*
 * Extends Glide's RequestOptions so that builder calls keep producing this subclass. Nearly every
 * override calls the same parent method and casts the result to AppRequestOptions, so a parent
 * that returned another type would throw ClassCastException. Two overrides take a different route:
 * lock sets the inherited flag itself, and transform goes through applyTransform. The return types
 * stay declared as BaseRequestOptions, so applyOptions is the only method whose signature gives
 * callers the subclass without a cast.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass whose overrides narrow the return type to {@code AppRequestOptions}.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Answered by the parent's cloneOptions rather than Object.clone, so this body itself
        // never raises CloneNotSupportedException.
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions val) {
        // Each delegate below follows one pattern: call the same parent method, then cast the
        // returned options to this class.
        return (AppRequestOptions) super.apply(val);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final BaseRequestOptions cloneOptions() {
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final BaseRequestOptions decode(Class val) {
        return (AppRequestOptions) super.decode(val);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy val) {
        return (AppRequestOptions) super.diskCacheStrategy(val);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy val) {
        return (AppRequestOptions) super.downsample(val);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the inherited locked field directly instead of calling super.lock, so only that
        // flag changes, and the same instance is returned.
        locked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int loadingResId, int errorResId) {
        return (AppRequestOptions) super.override(loadingResId, errorResId);
    }

    @Override
    public final BaseRequestOptions placeholderRes(int resourceId) {
        return (AppRequestOptions) super.placeholderRes(resourceId);
    }

    @Override
    public final BaseRequestOptions placeholderDrawable(Drawable drawable) {
        return (AppRequestOptions) super.placeholderDrawable(drawable);
    }

    @Override
    public final BaseRequestOptions priority(Priority loadingResId) {
        return (AppRequestOptions) super.priority(loadingResId);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key val) {
        return (AppRequestOptions) super.signature(val);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean value) {
        return (AppRequestOptions) super.skipMemoryCache(value);
    }

    @Override
    public final BaseRequestOptions transform(ImageTransform transformation) {
        // Unlike the other overrides, this does not call super.transform; it passes the
        // transformation to the inherited applyTransform with true as the second argument.
        return (AppRequestOptions) applyTransform(transformation, true);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    /**
     * Takes a RequestOptions and returns the narrowed type, so callers need no cast.
     */
    public final AppRequestOptions applyOptions(RequestOptions val) {
        // Its parameter type is RequestOptions, narrower than apply's BaseRequestOptions, and the
        // work is done by the parent's apply.
        return (AppRequestOptions) super.apply(val);
    }
}
