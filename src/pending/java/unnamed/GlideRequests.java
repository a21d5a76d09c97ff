/*
 * Glide RequestManager that hands out GlideRequestBuilder instead of the plain RequestBuilder, and
 * keeps default request options as AppRequestOptions. as() is the factory for every typed builder.
 * The as* and load overloads defer to the base class, which builds through as(), and only narrow
 * the return type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.File;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideRequests extends RequestManager {
    @Override
    @NonNull
    public final GlideRequestBuilder as(@NonNull Class cls) {
        // Every typed builder is created here with this manager's Glide instance and context.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestBuilder asBitmap() {
        return (RequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    public final GlideRequestBuilder asDrawable() {
        // Goes through the overridden as(), so the Drawable builder that the load overloads use is
        // a GlideRequestBuilder too.
        return (RequestBuilder) as(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestBuilder load(@Nullable ImageUrl imageUrl) {
        return (RequestBuilder) super.load(imageUrl);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestBuilder load(@Nullable File file) {
        return (RequestBuilder) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestBuilder load(@Nullable String string) {
        return (RequestBuilder) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestBuilder load(@Nullable byte[] bytes) {
        return (RequestBuilder) super.load(bytes);
    }

    @Override
    public final void setDefaultRequestOptions(@NonNull BaseRequestOptions baseRequestOptions) {
        // Options that are already AppRequestOptions pass through; any other options are copied
        // onto a fresh AppRequestOptions with applyOptions, so the stored defaults keep the app's
        // options type.
        if (baseRequestOptions instanceof AppRequestOptions) {
            super.setDefaultRequestOptions(baseRequestOptions);
        } else {
            super.setDefaultRequestOptions(new AppRequestOptions().applyOptions(baseRequestOptions));
        }
    }

    /**
     * The lifecycle and tree node given to the base class decide when this manager's requests
     * pause, resume and are cleared.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
