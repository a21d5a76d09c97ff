/*
 * Turns a settled slider value into a preview size and hands it to the activity along with the
 * export panel's binding and point. The two axes reach that size by different routes: width
 * through the activity's own fit, height through the widget's design size.
 */
package unnamed;

import android.graphics.Point;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect;

/**
 * When the width (axis 0) or height (axis 1) slider of the export panel settles, the preview takes
 * that size with the widget's aspect kept, or a square when it cannot be fitted.
 */
public final class SizeSettleListener implements IconThumbSlider.OnValueSettledListener {
    public final byte axis;
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    public final Point exportSize;

    public SizeSettleListener(WidgetDesignActivity activity, ActivityDesignViewExportBinding binding, Point exportSize, byte axis) {
        this.axis = axis;
        this.activity = activity;
        this.binding = binding;
        this.exportSize = exportSize;
    }

    @Override
    public void onValueSettled(float value) {
        // The slider value is cut toward zero, so 240.9 becomes 240.
        int length = (int) value;
        PreviewAspect.Size size;
        if (axis == 0) {
            size = activity.fitPreviewSize(length);
        } else {
            // The view model may hold no data yet, or data without widget info. In either case the
            // preview falls back to a square.
            CommDesignViewModel.Data data = activity.viewModel.data.getValue();
            WidgetInfo info = data == null ? null : data.widgetInfo;
            if (info == null) {
                size = WidgetDesignActivity.squareSize(length);
            } else {
                try {
                    // Any IllegalArgumentException from fitToHeight also falls back to a square of
                    // the chosen length instead of letting the settle fail.
                    size = PreviewAspect.fitToHeight(info.designWidth, info.designHeight, length, 2000);
                } catch (IllegalArgumentException e) {
                    size = WidgetDesignActivity.squareSize(length);
                }
            }
        }
        // Both branches end here, so every settle resizes the preview exactly once.
        activity.applyPreviewSize(binding, exportSize, size);
    }
}
