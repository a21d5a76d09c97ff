package unnamed;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;

/**
 * Kind decides which IconColorFeature handler receives a chosen color.
 */
public final class IconColorListener implements ColorPickerDialog.OnColorSelectedListener, ColorListPickerView.OnColorSelectListener, HexColorPickerDialog.ColorCallback {
    public final IconColorFeature feature;
    public final byte kind;

    public IconColorListener(IconColorFeature iconColorFeature, byte kind) {
        this.kind = kind;
        this.feature = iconColorFeature;
    }

    @Override
    public final void onColorSelected(int i) {
        // Kinds 0 and 1 go to the picker handlers; any other value goes to the palette handler.
        switch (kind) {
            case 0:
                IconColorFeature.onColorPickerSelected(feature, i);
                return;
            case 1:
                IconColorFeature.onColorPickerChanged(feature, i);
                return;
            default:
                IconColorFeature.onPaletteColorSelected(feature, i);
                return;
        }
    }
}
