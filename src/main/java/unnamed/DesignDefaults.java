package unnamed;

import android.content.res.Configuration;

import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

/**
 * Defaults of the widget design and the app's dark mode: the corner radius a widget starts with,
 * and the background / font colours the dark mode gives widgets. The dark-mode values are read
 * from the settings once; the settings screens write both the settings and these fields.
 */
public final class DesignDefaults {

    public static final String TAG = "DesignDefaults";

    /**
     * Corner radius in dp of a widget background whose style has no bg_radius.
     */
    public static final int DEFAULT_RADIUS = 15;

    /**
     * WeChat Open Platform app id of the main package (WXAPI.getAppID), read from the system
     * property wechat.app.id; the default is a placeholder to be replaced by the real id.
     */
    public static final String primaryAppId = System.getProperty("wechat.app.id", "YOUR_WECHAT_APP_ID");

    /**
     * WeChat app id of every other package name (wechat.app.id.fallback), a placeholder by default.
     */
    public static final String fallbackAppId = System.getProperty("wechat.app.id.fallback", "YOUR_WECHAT_FALLBACK_APP_ID");

    /**
     * Background colour of widgets in dark mode (night_bg_color), near-black by default.
     */
    public static int defaultBgColor = FloatBallSettings.prefs.getInt("night_bg_color", 0xFF1A1A1B);

    /**
     * Font colour of widgets in dark mode (night_font_color), white by default.
     */
    public static int defaultFontColor = FloatBallSettings.prefs.getInt("night_font_color", 0xFFFFFFFF);

    /**
     * Night bits of the configuration taken when dark mode was switched on; UNDEFINED while it is
     * off.
     */
    public static int nightMode = FloatBallSettings.prefs.getBoolean("enable_dark_mode", false)
            ? AppContextHolder.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK
            : Configuration.UI_MODE_NIGHT_UNDEFINED;

    public static boolean isDarkMode() {
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Font colour a widget uses when its style sets none: the dark-mode font colour in dark mode,
     * else dark grey.
     */
    public static int defaultFontColor() {
        return isDarkMode() ? defaultFontColor : 0xFF263238;
    }

    /**
     * Screen density in dpi, part of the preview cache keys.
     */
    public static String getDensityTag() {
        return String.valueOf(AppContextHolder.getContext().getResources().getDisplayMetrics().densityDpi);
    }
}
