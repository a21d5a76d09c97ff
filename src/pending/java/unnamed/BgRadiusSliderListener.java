/*
 * Forwards slider events to a CommBgRadiusFeature. Each change goes to updateValueText with its
 * value and whether the user made it, and a settled value goes to onValueSettled.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

public final class BgRadiusSliderListener implements IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {
   public final CommBgRadiusFeature feature;

   @Override
   public void onChange(final Slider slider, final float value, final boolean fromUser) {
      CommBgRadiusFeature.updateValueText(this.feature, slider, value, fromUser);
   }

   @Override
   public void onValueSettled(final float value) {
      CommBgRadiusFeature.onValueSettled(this.feature, value);
   }

   public BgRadiusSliderListener(final CommBgRadiusFeature feature) {
      this.feature = feature;
   }
}
