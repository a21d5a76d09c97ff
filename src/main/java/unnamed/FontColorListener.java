package unnamed;

import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/**
 * Implements both the list picker and HexColorPickerDialog callbacks. Every kind sets the font
 * colour to the received int, so kind changes nothing here.
 */
public final class FontColorListener implements ColorListPickerView.OnColorSelectListener, HexColorPickerDialog.ColorCallback {

    public final CommFontColorFeature feature;
    public final byte kind;

    public FontColorListener(CommFontColorFeature commFontColorFeature, byte kind) {
        this.kind = kind;
        this.feature = commFontColorFeature;
    }

    @Override
    public final void onColorSelected(int color) {
        switch (this.kind) {
            case 0:
                this.feature.setFontColor(color);
                return;
            case 1:
                this.feature.setFontColor(color);
                return;
            default:
                this.feature.setFontColor(color);
        }
    }
}
