package unnamed;

import java.util.ArrayList;

/**
 * A colour theme: its shades from lightest (index 0) to darkest (index 9).
 */
public final class ColorTheme {
    public final ArrayList<ThemeColor> colors = new ArrayList<>();

    public ColorTheme(String... shades) {
        for (String shade : shades) {
            colors.add(new ThemeColor(shade));
        }
    }
}
