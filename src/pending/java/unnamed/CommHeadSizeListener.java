/*
 * Forwards slider events to static handlers on CommHeadSizeFeature, passing the stored feature
 * first. One instance can serve as both the change listener and the settled listener of an
 * IconThumbSlider, and it keeps no state besides that feature.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class CommHeadSizeListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {

    public final CommHeadSizeFeature feature;

    public CommHeadSizeListener(CommHeadSizeFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onChange(Slider slider, float value, boolean fromUser) {
        CommHeadSizeFeature.onValueChanged(feature, slider, value, fromUser);
    }

    @Override
    public void onValueSettled(float value) {
        CommHeadSizeFeature.onValueSettled(feature, value);
    }
}
