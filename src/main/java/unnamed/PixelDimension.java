/*
 * A fixed-length measurement: computeFloat ignores the RectF it gets and returns the pixel value
 * set at construction. For example, new PixelDimension(12f) gives 12.0 for any rectangle, equals
 * compares that float, and toString prints 12.0px.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** 像素单位的测量，返回固定值 */
public final class PixelDimension implements RectMeasurer {
    public final float pixels;

    public PixelDimension(float pixels) {
        this.pixels = pixels;
    }

    /** 上下文参数无实际作用，直接返回初始化时设置的像素值 */
    @Override
    public float computeFloat(RectF context) {
        return pixels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PixelDimension)) return false;
        PixelDimension u = (PixelDimension) o;
        return pixels == u.pixels;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{pixels});
    }

    @Override
    public String toString() {
        return pixels + "px";
    }
}
