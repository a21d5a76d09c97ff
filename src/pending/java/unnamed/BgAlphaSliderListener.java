/*
 * Adapts IconThumbSlider callbacks to the static handlers of CommBgAlphaFeature. It passes along
 * the held feature, so one object serves both value changes and the settled value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class BgAlphaSliderListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {
    public final CommBgAlphaFeature feature;

    public BgAlphaSliderListener(CommBgAlphaFeature commBgAlphaFeature) {
        this.feature = commBgAlphaFeature;
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnChangeListener
    public void onChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The slider, value and fromUser flag pass through unchanged, so the handler can tell user
        // drags from programmatic changes.
        CommBgAlphaFeature.updateValueText(this.feature, slider, value, fromUser);
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnValueSettledListener
    public void onValueSettled(float value) {
        CommBgAlphaFeature.onValueSettled(this.feature, value);
    }
}
