package unnamed;

/**
 * One shade of a colour theme, as a "#rrggbb" string.
 */
public final class ThemeColor {
    public final String value;

    public ThemeColor(String value) {
        this.value = value;
    }
}
