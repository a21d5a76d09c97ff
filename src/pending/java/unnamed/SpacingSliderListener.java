/*
 * Forwards IconThumbSlider events to static handlers on ListItemSpacingFeature, always passing the
 * stored feature first. Each change goes to the label update with the slider and the fromUser
 * flag.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class SpacingSliderListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {
    public final ListItemSpacingFeature feature;

    @Override
    public void onChange(Slider slider, float value, boolean fromUser) {
        ListItemSpacingFeature.updateSliderLabel(feature, slider, value, fromUser);
    }

    @Override
    public void onValueSettled(float value) {
        // A settled value is forwarded without the slider.
        ListItemSpacingFeature.onSpacingSettled(feature, value);
    }

    public SpacingSliderListener(ListItemSpacingFeature feature) {
        this.feature = feature;
    }
}
