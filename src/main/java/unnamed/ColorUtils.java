package unnamed;

/**
 * Colour alpha and blending helpers.
 */
public final class ColorUtils {

    /**
     * The colour with its alpha replaced (0..255), e.g. (0xFF112233, 0x80) gives 0x80112233.
     */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * The colour fraction (0..1) of the way from one colour to the other.
     */
    public static int interpolateColor(float fraction, int from, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, fraction);
    }
}
