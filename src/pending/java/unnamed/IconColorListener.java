/*
 * One onColorSelected(int) serves the color picker dialog, the color list view and the hex picker
 * callbacks. The kind byte set at construction, not the interface used, picks the IconColorFeature
 * handler.
 */
package unnamed;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;

public final class IconColorListener implements ColorPickerDialog.OnColorSelectedListener, ColorListPickerView.OnColorSelectListener, HexColorPickerDialog.ColorCallback {
    public final IconColorFeature feature;
    public final byte kind;

    public IconColorListener(IconColorFeature iconColorFeature, byte kind) {
        this.kind = kind;
        this.feature = iconColorFeature;
    }

    @Override
    public final void onColorSelected(int color) {
        switch (kind) {
            case 0:
                IconColorFeature.onColorPickerSelected(feature, color);
                return;
            case 1:
                IconColorFeature.onColorPickerChanged(feature, color);
                return;
            // Any kind other than 0 or 1 goes to the palette handler.
            default:
                IconColorFeature.onPaletteColorSelected(feature, color);
                return;
        }
    }
}
