/*
 * Applies a preview size to the export screen once a slider settles. A width value goes through
 * the activity's width fitting. A height value is fitted to the current widget's design width and
 * height, or becomes a square when there is no widget info or fitting fails. Both paths end by
 * passing the binding, the shared Point and the computed size to applyPreviewSize.
 */
package unnamed;

import android.graphics.Point;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect;

public final class PreviewSizeListener implements IconThumbSlider.OnValueSettledListener {
    // 0 = width slider, anything else = height slider
    public final byte kind;
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    public final Point point;

    public PreviewSizeListener(WidgetDesignActivity widgetDesignActivity, ActivityDesignViewExportBinding activityDesignViewExportBinding, Point point, byte kind) {
        this.kind = kind;
        this.activity = widgetDesignActivity;
        this.binding = activityDesignViewExportBinding;
        this.point = point;
    }

    @Override // com.jalnezo.comm.widget.global.view.IconThumbSlider.OnValueSettledListener
    public final void onValueSettled(float sliderValue) {
        Point point = this.point;
        ActivityDesignViewExportBinding activityDesignViewExportBinding = this.binding;
        WidgetDesignActivity widgetDesignActivity = this.activity;
        switch (kind) {
            case 0:
                // The float is cast to int before fitting, so a settled value of 120.9 is treated
                // as 120.
                widgetDesignActivity.applyPreviewSize(activityDesignViewExportBinding, point, widgetDesignActivity.fitPreviewSize((int) sliderValue));
                return;
            default:
                int height = (int) sliderValue;
                // The view model's data may hold no value yet. In that case widgetInfo stays null
                // and the square fallback is used, just as when the widget info itself is missing.
                CommDesignViewModel.Data value = widgetDesignActivity.viewModel.data.getValue();
                WidgetInfo widgetInfo = value == null ? null : value.widgetInfo;
                PreviewAspect.Size squareSize;
                if (widgetInfo == null) {
                    squareSize = WidgetDesignActivity.squareSize(height);
                } else {
                    try {
                        // The design width and height, the requested height and the limit 2000 go
                        // to fitToHeight. If it rejects these inputs with
                        // IllegalArgumentException, the catch below takes over.
                        squareSize = PreviewAspect.fitToHeight(widgetInfo.designWidth, widgetInfo.designHeight, height, 2000);
                    } catch (IllegalArgumentException e) {
                        // fall back to a square preview when the widget's aspect cannot be fitted
                        squareSize = WidgetDesignActivity.squareSize(height);
                    }
                }
                // This listener never reads the Point itself; it only passes it on.
                widgetDesignActivity.applyPreviewSize(activityDesignViewExportBinding, point, squareSize);
                return;
        }
    }
}
