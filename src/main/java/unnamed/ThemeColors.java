/*
 * Gets the widget's font colour and scales only its alpha.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * 小部件主题色的派生色。
 */
public final class ThemeColors {

    /**
     * 字体颜色，透明度降到原来的 90%（次要文字用）。
     */
    public static int getColor90(WidgetRenderResource res) {
        int color = FontColorUtils.getFontColor(res);
        // Integer division: alpha 255 becomes 229, not 230.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * 9 / 10);
    }
}
