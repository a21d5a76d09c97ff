/*
 * Keeps the width and height sliders on the export screen in step while they move. Every change
 * first writes the slider's own value into its label. A user-driven change then computes a fitted
 * size, writes it into the other slider, and writes it back into the moving slider if fitting
 * changed that value. The boolean array is shared with the partner instance and guards these
 * programmatic setProgress calls. Unlike the settle listener, this one never applies the size to
 * the preview.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect;

public final class SliderChangeListener implements IconThumbSlider.OnChangeListener {
    // 0 = width slider, anything else = height slider
    public final byte kind;
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    // flags[0] is set while one slider adjusts the other, to avoid re-entrant updates
    public final boolean[] flags;

    public SliderChangeListener(WidgetDesignActivity widgetDesignActivity, ActivityDesignViewExportBinding activityDesignViewExportBinding, boolean[] flags, byte kind) {
        this.kind = kind;
        this.activity = widgetDesignActivity;
        this.binding = activityDesignViewExportBinding;
        this.flags = flags;
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnChangeListener
    public final void onChange(Slider slider, float sliderValue, boolean fromUser) {
        boolean[] flags = this.flags;
        ActivityDesignViewExportBinding activityDesignViewExportBinding = this.binding;
        WidgetDesignActivity widgetDesignActivity = this.activity;
        switch (kind) {
            case 0:
                // The label updates on every change, programmatic ones included, so the labels
                // also follow the setProgress calls made below.
                activityDesignViewExportBinding.widthSliderNumTv.setText(String.valueOf((int) sliderValue));
                // Resizing happens only when fromUser is true and no cross-adjustment is running. Calling
                // setProgress on the other slider re-enters its listener, and the flag stops the
                // loop, so both listeners must share the same array.
                if (fromUser && !flags[0]) {
                    flags[0] = true;
                    // The drag value is truncated to an int and fitted by the activity, so the
                    // fitted height always reaches the height slider.
                    PreviewAspect.Size fitPreviewSize = widgetDesignActivity.fitPreviewSize((int) sliderValue);
                    activityDesignViewExportBinding.seekbarHeight.setProgress(fitPreviewSize.getHeight());
                    activityDesignViewExportBinding.heightSliderNumTv.setText(String.valueOf(fitPreviewSize.getHeight()));
                    // The width slider is moved back only when fitting changed the width. For
                    // example, dragging to 500 with a fitted width of 480 sets both sliders, while
                    // a fitted width of 500 moves only the height.
                    if (fitPreviewSize.getWidth() != (int) sliderValue) {
                        activityDesignViewExportBinding.seekbarWidth.setProgress(fitPreviewSize.getWidth());
                        activityDesignViewExportBinding.widthSliderNumTv.setText(String.valueOf(fitPreviewSize.getWidth()));
                    }
                    flags[0] = false;
                    return;
                }
                return;
            default:
                activityDesignViewExportBinding.heightSliderNumTv.setText(String.valueOf((int) sliderValue));
                if (fromUser && !flags[0]) {
                    flags[0] = true;
                    // The fitting here matches the settle listener: it uses the design proportions
                    // when widget info exists and a square otherwise, including when fitToHeight
                    // throws IllegalArgumentException.
                    int height = (int) sliderValue;
                    CommDesignViewModel.Data value = widgetDesignActivity.viewModel.data.getValue();
                    WidgetInfo widgetInfo = value == null ? null : value.widgetInfo;
                    PreviewAspect.Size squareSize;
                    if (widgetInfo == null) {
                        squareSize = WidgetDesignActivity.squareSize(height);
                    } else {
                        try {
                            squareSize = PreviewAspect.fitToHeight(widgetInfo.designWidth, widgetInfo.designHeight, height, 2000);
                        } catch (IllegalArgumentException e) {
                            // fall back to a square preview when the widget's aspect cannot be fitted
                            squareSize = WidgetDesignActivity.squareSize(height);
                        }
                    }
                    // The width slider always takes the fitted width. The height slider is touched
                    // only if fitting changed the height, so a request of 300 that fits to height
                    // 300 moves only the width slider.
                    activityDesignViewExportBinding.seekbarWidth.setProgress(squareSize.getWidth());
                    activityDesignViewExportBinding.widthSliderNumTv.setText(String.valueOf(squareSize.getWidth()));
                    if (squareSize.getHeight() != height) {
                        activityDesignViewExportBinding.seekbarHeight.setProgress(squareSize.getHeight());
                        activityDesignViewExportBinding.heightSliderNumTv.setText(String.valueOf(squareSize.getHeight()));
                    }
                    flags[0] = false;
                    return;
                }
                return;
        }
    }
}
