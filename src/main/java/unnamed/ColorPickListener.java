package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/**
 * A colour picked for the background feature (kind 0, the palette row) becomes its background
 * colour.
 */
public final class ColorPickListener implements ColorListPickerView.OnColorSelectListener, HexColorPickerDialog.ColorCallback {
    public final byte kind;
    public final CommBgColorFeature feature;

    public ColorPickListener(CommBgColorFeature feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onColorSelected(int color) {
        feature.setBgColor(color);
    }
}
