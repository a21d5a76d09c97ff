/*
 * One callback object that forwards slider and color-list events to static handlers on
 * CommTemplateColor3Feature, passing along the feature it was built with. The type byte is read
 * only by onColorSelected, where it picks which of three color handlers gets the color. Slider
 * events go to the same handlers whatever the type.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class ColorPickerCallback implements HexColorPickerDialog.ColorCallback, ColorListPickerView.OnColorSelectListener, IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener, ColorPickerDialog.OnColorSelectedListener {
    public final CommTemplateColor3Feature feature;
    /**
     * 0 routes a selected color to the first color handler and 1 to the second; any other value,
     * negatives included, goes to the third.
     */
    public final byte type;

    public ColorPickerCallback(CommTemplateColor3Feature commTemplateColor3Feature, byte type) {
        this.type = type;
        this.feature = commTemplateColor3Feature;
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnChangeListener
    public void onChange(Slider slider, float value, boolean fromUser) {
        // fromUser is passed on unchanged, so the feature can tell drags from changes made in
        // code.
        CommTemplateColor3Feature.onSliderChange(this.feature, slider, value, fromUser);
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnValueSettledListener
    public void onValueSettled(float value) {
        // Receives the final value once the slider settles, separately from the stream of onChange
        // calls.
        CommTemplateColor3Feature.onSliderValueSettled(this.feature, value);
    }

    @Override // com.jalnezo.comm.widget.global.view.ColorListPickerView.OnColorSelectListener
    public void onColorSelected(int color) {
        switch (this.type) {
            case 0:
                CommTemplateColor3Feature.onFirstColorSelected(this.feature, color);
                return;
            case 1:
                CommTemplateColor3Feature.onSecondColorSelected(this.feature, color);
                return;
            default:
                CommTemplateColor3Feature.onThirdColorSelected(this.feature, color);
                return;
        }
    }
}
