/*
 * Builds a fixed table of Material colour groups once, when the class loads, and serves one
 * group's colours by name. Each group() call splits a space-separated list of ten hex strings. It
 * pairs each string by position with a shade label and stores the pairs under the group name.
 * getShades later reads one group back as plain colour strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Material colour groups (shades 50 to 900) for the colour pickers: groups by name, in grid order,
 * and the shared list ColorListPickerView fills once.
 */
public final class ColorPalette {
    /**
     * A LinkedHashMap keeps insertion order, so iterating it follows the order of the group calls
     * below, with red first and blue_grey last.
     */
    public static final LinkedHashMap<String, IndexedItems> groups = new LinkedHashMap<>();
    public static final ArrayList<String> colors = new ArrayList<>();
    /**
     * These labels are matched by position to each group's values: index 0 is "50" and index 9 is
     * "900".
     */
    private static final String[] SHADES = {"50", "100", "200", "300", "400", "500", "600", "700", "800", "900"};

    static {
        // Each call must pass at most ten values. An eleventh would run past SHADES and throw.
        // Reusing a name replaces the earlier group.
        group("red", "#ffebee #ffcdd2 #ef9a9a #e57373 #ef5350 #f44336 #e53935 #d32f2f #c62828 #b71c1c");
        group("pink", "#fce4ec #f8bbd0 #f48fb1 #f06292 #ec407a #e91e63 #d81b60 #c2185b #ad1457 #880e4f");
        group("purple", "#f3e5f5 #e1bee7 #ce93d8 #ba68c8 #ab47bc #9c27b0 #8e24aa #7b1fa2 #6a1b9a #4a148c");
        group("deep_purple", "#ede7f6 #d1c4e9 #b39ddb #9575cd #7e57c2 #673ab7 #5e35b1 #512da8 #4527a0 #311b92");
        group("indigo", "#e8eaf6 #c5cae9 #9fa8da #7986cb #5c6bc0 #3f51b5 #3949ab #303f9f #283593 #1a237e");
        group("blue", "#e3f2fd #bbdefb #90caf9 #64b5f6 #42a5f5 #2196f3 #1e88e5 #1976d2 #1565c0 #0d47a1");
        group("light_blue", "#e1f5fe #b3e5fc #81d4fa #4fc3f7 #29b6f6 #03a9f4 #039be5 #0288d1 #0277bd #01579b");
        group("cyan", "#e0f7fa #b2ebf2 #80deea #4dd0e1 #26c6da #00bcd4 #00acc1 #0097a7 #00838f #006064");
        group("teal", "#e0f2f1 #b2dfdb #80cbc4 #4db6ac #26a69a #009688 #00897b #00796b #00695c #004d40");
        group("green", "#e8f5e9 #c8e6c9 #a5d6a7 #81c784 #66bb6a #4caf50 #43a047 #388e3c #2e7d32 #1b5e20");
        group("light_green", "#f1f8e9 #dcedc8 #c5e1a5 #aed581 #9ccc65 #8bc34a #7cb342 #689f38 #558b2f #33691e");
        group("lime", "#f9fbe7 #f0f4c3 #e6ee9c #dce775 #d4e157 #cddc39 #c0ca33 #afb42b #9e9d24 #827717");
        group("yellow", "#fffde7 #fff9c4 #fff59d #fff176 #ffee58 #ffeb3b #fdd835 #fbc02d #f9a825 #f57f17");
        group("amber", "#fff8e1 #ffecb3 #ffe082 #ffd54f #ffca28 #ffc107 #ffb300 #ffa000 #ff8f00 #ff6f00");
        group("orange", "#fff3e0 #ffe0b2 #ffcc80 #ffb74d #ffa726 #ff9800 #fb8c00 #f57c00 #ef6c00 #e65100");
        group("deep_orange", "#fbe9e7 #ffccbc #ffab91 #ff8a65 #ff7043 #ff5722 #f4511e #e64a19 #d84315 #bf360c");
        group("brown", "#efebe9 #d7ccc8 #bcaaa4 #a1887f #8d6e63 #795548 #6d4c41 #5d4037 #4e342e #3e2723");
        group("grey", "#fafafa #f5f5f5 #eeeeee #e0e0e0 #bdbdbd #9e9e9e #757575 #616161 #424242 #212121");
        group("blue_grey", "#eceff1 #cfd8dc #b0bec5 #90a4ae #78909c #607d8b #546e7a #455a64 #37474f #263238");
    }

    private static void group(String name, String shades) {
        // The values must be separated by exactly one space. A double space would give an empty
        // entry and shift the labels.
        String[] values = shades.split(" ");
        ArrayList<ListItem> items = new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            // For example, red at index 5 gives the item ("500", "#f44336").
            items.add(new ListItem(SHADES[i], values[i]));
        }
        groups.put(name, new IndexedItems(items));
    }

    /**
     * The colour strings of one group, lightest first.
     */
    public static ArrayList<String> getShades(String name) {
        // The name must be a key of groups. An unknown name makes get return null, and the loop
        // then throws.
        ArrayList<String> list = new ArrayList<>();
        for (Object item : groups.get(name).items) {
            // The cast relies on group() having filled each IndexedItems with ListItem objects.
            // The result keeps shade order, so getShades("grey") runs from "#fafafa" to "#212121".
            list.add(((ListItem) item).color);
        }
        return list;
    }
}
