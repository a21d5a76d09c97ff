package unnamed;

/**
 * One swatch of ColorListPickerView, e.g. "#ff5722".
 */
public final class ColorItem {
    public String color;
}
