/*
 * Computes a corner size as an inner RectMeasurer's value plus a fixed offset, never below zero,
 * and compares instances by their inner measurer and offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMeasurer  {

    public final RectMeasurer inner;
    public final float offset;

    public OffsetCornerSize(float offset, RectMeasurer cornerSize) {
        // Flatten nested offsets into a single one
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        // For example, offset 2 wrapped around an OffsetCornerSize(3, X) ends with inner X and
        // offset 5, so wrapping never builds a deeper chain.
        this.inner = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float computeFloat(RectF rect) {
        // An inner value of 4 with offset -6 gives -2, which is clamped to 0.
        return Math.max(0.0f, this.inner.computeFloat(rect) + this.offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize cornerSize = (OffsetCornerSize) o;
        return (this.inner.equals(cornerSize.inner)) && (this.offset == cornerSize.offset);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, this.offset});
    }


}
