/*
 * Copies a slider's current value into a text label of the export screen as it moves. The float is
 * truncated toward zero, so 12.7 shows as "12".
 */
package unnamed;

import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

/**
 * Mode 0 writes to the DPI label and every other mode writes to the radius label. The fromUser flag is
 * ignored.
 */
public final class SliderLabelUpdater implements IconThumbSlider.OnChangeListener {

    /**
     * Fixed at construction, so one instance always writes to the same label.
     */
    public final byte mode;

    public final ActivityDesignViewExportBinding binding;

    public SliderLabelUpdater(ActivityDesignViewExportBinding binding, byte mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChange(Slider slider, float value, boolean fromUser) {
        String str;

        switch (this.mode) {
            case 0: {
                // Truncation toward zero also turns -0.5 into "0".
                str = String.valueOf((int) value);

                this.binding.dpiSliderNumTv.setText(str);
                return;
            }
            default: {
                str = String.valueOf((int) value);

                this.binding.radiusSliderNumTv.setText(str);
            }
        }
    }
}
