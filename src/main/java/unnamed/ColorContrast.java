package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Text colour that stays readable on a given fill colour.
 */
public final class ColorContrast {

    /**
     * Black on light fills, white on dark ones (alpha ignored).
     */
    public static int getContrastColor(int color) {
        return ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
