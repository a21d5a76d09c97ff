/*
 * Routes IconThumbSlider events to static CommTemplateProgress2Feature methods for the held
 * feature. Each change updates the slider label, and a settled value goes to onSliderSettled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class TemplateProgressSliderListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {
    public final CommTemplateProgress2Feature feature;

    public TemplateProgressSliderListener(CommTemplateProgress2Feature commTemplateProgress2Feature) {
        this.feature = commTemplateProgress2Feature;
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnChangeListener
    public void onChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The slider, value and fromUser flag pass through unchanged, so the label handler can
        // tell user drags from programmatic moves.
        CommTemplateProgress2Feature.updateSliderLabel(this.feature, slider, value, fromUser);
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnValueSettledListener
    public void onValueSettled(float value) {
        CommTemplateProgress2Feature.onSliderSettled(this.feature, value);
    }
}
