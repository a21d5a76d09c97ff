package unnamed;

import android.content.res.Resources;

import com.chenying.huawei.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The gradient backgrounds a RemoteViews background can name as
 * "linearGradient://colors=c1,c2&angle=a": one drawable per colour pair, angle and corner radius
 * 0..32 dp, named comm_bg_gradient_c1_c2_a_radius. colorMap is keyed "c1,c2_a_radius", as
 * StyleRemoteViews looks it up.
 */
public final class GradientColors {
    /**
     * The gradients the weather widgets use as background.
     */
    private static final String[] GRADIENTS = {
            "5c6bc0,303f9f_270", "78909c,455a64_270", "a1887f,6d4c41_270", "90a4ae,546e7a_270",
            "bdbdbd,616161_270", "9575cd,5e35b1_270", "64b5f6,1e88e5_270", "42a5f5,1976d2_270",
    };

    public static final Map<String, Integer> colorMap = new HashMap<>();

    static {
        Resources resources = AppContextHolder.getContext().getResources();
        String packageName = R.class.getPackage().getName();
        for (String gradient : GRADIENTS) {
            for (int radius = 0; radius < ClickTracker.ROUND_DRAWABLES.length; radius++) {
                String key = gradient + "_" + radius;
                int id = resources.getIdentifier("comm_bg_gradient_" + key.replace(',', '_'), "drawable", packageName);
                if (id != 0) {
                    colorMap.put(key, id);
                }
            }
        }
    }
}
