package unnamed;

import androidx.core.graphics.ColorUtils;

import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;

/**
 * Font colour of a widget: the style's font_color (or the default) with the style's font_alpha
 * (255 when unset) as its alpha.
 */
public final class FontColorUtils {

    /**
     * Falls back to the theme font colour of the render (lastWidth, set by WidgetStyler).
     */
    public static int getFontColor(WidgetRenderResource res) {
        return getFontColor(res.config, res.lastWidth);
    }

    public static int getFontColor(WidgetRenderResource res, int defColor) {
        return getFontColor(res.config, defColor);
    }

    /**
     * E.g. font_color 0x00FF0000 with font_alpha 128 gives 0x80FF0000; with neither set and a
     * default of 0xFFFFFF it gives 0xFFFFFFFF.
     */
    public static int getFontColor(JsonStore style, int defColor) {
        int color = CommFontColorFeature.getFontColor(style, defColor);
        return ColorUtils.setAlphaComponent(color, CommFontAlphaFeature.getFontAlpha(style, 255));
    }
}
