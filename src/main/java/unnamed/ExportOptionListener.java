/*
 * Turns radio-group choices on the export screen into activity state. Kind 0 writes the image
 * compression format. Any other kind writes whether the export uses the item view, logs that
 * choice and then asks the view model to redraw the design UI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

public final class ExportOptionListener implements RadioGroup.OnCheckedChangeListener {
    // 0 = file format group, anything else = export view type group
    public final byte kind;
    public final WidgetDesignActivity activity;

    public ExportOptionListener(WidgetDesignActivity widgetDesignActivity, byte kind) {
        this.kind = kind;
        this.activity = widgetDesignActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WidgetDesignActivity widgetDesignActivity = this.activity;
        switch (kind) {
            case 0:
                if (checkedId == R.id.rb_file_format_png) {
                    widgetDesignActivity.exportFormat = Bitmap.CompressFormat.PNG;
                    return;
                } else {
                    widgetDesignActivity.exportFormat = Bitmap.CompressFormat.JPEG;
                    return;
                }
            default:
                if (checkedId == R.id.rbOnDesign) {
                    widgetDesignActivity.onItemView = false;
                } else if (checkedId == R.id.rbOnItem) {
                    widgetDesignActivity.onItemView = true;
                }
                // The log prints 1 when exporting on the item view and 0 when exporting on the
                // design view.
                Logger.log("mExportViewType=" + (widgetDesignActivity.onItemView ? 1 : 0));
                widgetDesignActivity.viewModel.updateDesignUI();
                return;
        }
    }
}
