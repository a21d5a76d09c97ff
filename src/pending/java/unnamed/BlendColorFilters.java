/*
 * Builds a ColorFilter from a color and a BlendModeCompat. It uses BlendModeColorFilter on API 29
 * and above and PorterDuffColorFilter below that. Either path returns null when the converter
 * finds no matching mode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.core.graphics.BlendModeCompat;

public final class BlendColorFilters {
    public static ColorFilter createColorFilter(int color, BlendModeCompat blendModeCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The converted mode is held as Object, and the cast to BlendMode happens inside
            // BlendModeApi29.create.
            Object blendMode = BlendModeConverter.Api29BlendModeConverter.toBlendMode(blendModeCompat);
            return blendMode != null ? BlendModeApi29.create(color, blendMode) : null;
        } else {
            PorterDuff.Mode mode = BlendModeConverter.toPorterDuffMode(blendModeCompat);
            return mode != null ? new PorterDuffColorFilter(color, mode) : null;
        }
    }

    /**
     * References BlendMode and BlendModeColorFilter from a separate class that is reached only
     * after the Q check.
     */
    public static final class BlendModeApi29 {
        public static ColorFilter create(int color, Object blendMode) {
            return (ColorFilter) new BlendModeColorFilter(color, (BlendMode) blendMode);
        }
    }
}
