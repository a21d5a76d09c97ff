/*
 * Connects an IconThumbSlider to one CommTemplateProgress1Feature, passing each value change and
 * each settled value to the feature's static handlers, with the stored feature as the first
 * argument.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

//进度条帮助类

public final class ProgressSliderListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {

    public final CommTemplateProgress1Feature feature;

    public ProgressSliderListener(CommTemplateProgress1Feature template1Feature) {
        this.feature = template1Feature;
    }

    @Override
    public void onChange(Slider slider, float value, boolean fromUser) {
        // Passes fromUser through unchanged to the label update.
        CommTemplateProgress1Feature.updateSliderLabel(feature, slider, value, fromUser);
    }

    @Override
    public void onValueSettled(float value) {
        CommTemplateProgress1Feature.onSeekValueChanged(feature, value);
    }
}
