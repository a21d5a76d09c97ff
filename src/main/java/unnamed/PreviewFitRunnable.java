package unnamed;

import android.graphics.Point;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * Posted with a delay when the export panel opens before the preview has a size: fits the export
 * size to the preview's width once it is laid out.
 */
public final class PreviewFitRunnable implements Runnable {
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    public final Point exportSize;
    public final byte kind;

    public PreviewFitRunnable(WidgetDesignActivity activity, ActivityDesignViewExportBinding binding, Point exportSize, byte kind) {
        this.activity = activity;
        this.binding = binding;
        this.exportSize = exportSize;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.fitPreviewToWidth(binding, exportSize);
    }
}
