package unnamed;

import android.graphics.Point;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * The preset width buttons of the export panel: preset 0 is 1600 px, 1 is 1000 px, 2 is 440 px;
 * the height follows the widget's aspect.
 */
public final class WidthClickListener implements View.OnClickListener {
    public final byte preset;
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    public final Point exportSize;

    public WidthClickListener(WidgetDesignActivity activity, ActivityDesignViewExportBinding binding, Point exportSize, byte preset) {
        this.preset = preset;
        this.activity = activity;
        this.binding = binding;
        this.exportSize = exportSize;
    }

    @Override
    public void onClick(View v) {
        int width = preset == 0 ? 1600 : preset == 1 ? 1000 : 440;
        activity.applyPreviewSize(binding, exportSize, activity.fitPreviewSize(width));
    }
}
