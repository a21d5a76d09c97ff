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

    public FontColorListener(CommFontColorFeature commFontColorFeature, byte b) {
        this.kind = b;
        this.feature = commFontColorFeature;
    }

    @Override
    public final void onColorSelected(int i) {
        switch (this.kind) {
            case 0:
                CommFontColorFeature commFontColorFeature = this.feature;
                commFontColorFeature.setFontColor(i);
                return;
            case 1:
                CommFontColorFeature commFontColorFeature2 = this.feature;
                commFontColorFeature2.setFontColor(i);
                return;
            default:
                CommFontColorFeature commFontColorFeature3 = this.feature;
                commFontColorFeature3.setFontColor(i);
        }
    }
}
