/*
 * Transformation value object identified by radius and sampling. Its equality, hash and disk cache
 * key all combine both fields, so instances with equal settings match.
 */
package unnamed;

import java.security.MessageDigest;

public final class BlurTransformation extends BaseTransformation {
    public final boolean sampling;
    public final int radius;

    public BlurTransformation(final int radius, final int ignored) {
        this.radius = radius;
        // sampling is set to true by the only constructor.
        this.sampling = true;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation)o).radius == this.radius && ((BlurTransformation)o).sampling == this.sampling;
    }

    @Override
    public final int hashCode() {
        // For radius 25 with sampling true, the hash is 25000 + 10 + 737513610 = 737538620.
        return this.radius * 1000 + 10 * (this.sampling ? 1 : 0) + 737513610;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BlurTransformation(radius=").append(this.radius).append(", sampling=");
        sb.append(this.sampling ? 1 : 0);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // The key is a fixed prefix followed by the radius and the digit for sampling, encoded
        // with CacheKeys.CHARSET. For example, radius 25 appends "251".
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + this.radius + (this.sampling ? 1 : 0)).getBytes(CacheKeys.CHARSET));
    }
}
