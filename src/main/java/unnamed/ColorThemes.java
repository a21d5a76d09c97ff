package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The colour themes offered by the heat-map and network-stats style pickers, keyed by the tag of
 * each picker chip. Each theme has the ten shades 50 to 900 of a Material palette; brown gives the
 * widgets' default heat-map colours.
 */
public final class ColorThemes {
    public static final Map<String, ColorTheme> themes = new HashMap<>();

    static {
        themes.put("brown", new ColorTheme("#efebe9", "#d7ccc8", "#bcaaa4", "#a1887f", "#8d6e63", "#795548", "#6d4c41", "#5d4037", "#4e342e", "#3e2723"));
        themes.put("red", new ColorTheme("#ffebee", "#ffcdd2", "#ef9a9a", "#e57373", "#ef5350", "#f44336", "#e53935", "#d32f2f", "#c62828", "#b71c1c"));
        themes.put("orange", new ColorTheme("#fff3e0", "#ffe0b2", "#ffcc80", "#ffb74d", "#ffa726", "#ff9800", "#fb8c00", "#f57c00", "#ef6c00", "#e65100"));
        themes.put("green", new ColorTheme("#e8f5e9", "#c8e6c9", "#a5d6a7", "#81c784", "#66bb6a", "#4caf50", "#43a047", "#388e3c", "#2e7d32", "#1b5e20"));
        themes.put("blue", new ColorTheme("#e3f2fd", "#bbdefb", "#90caf9", "#64b5f6", "#42a5f5", "#2196f3", "#1e88e5", "#1976d2", "#1565c0", "#0d47a1"));
        themes.put("purple", new ColorTheme("#f3e5f5", "#e1bee7", "#ce93d8", "#ba68c8", "#ab47bc", "#9c27b0", "#8e24aa", "#7b1fa2", "#6a1b9a", "#4a148c"));
    }
}
