package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * Kind 3 closes the design menu popup when its background is tapped; kind 4 folds or unfolds the
 * options of the export panel.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ExpandClickListener(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            ((PopupWindow) target).dismiss();
            return;
        }
        ActivityDesignViewExportBinding binding = (ActivityDesignViewExportBinding) target;
        boolean expand = binding.exportWrapDesign.getVisibility() != View.VISIBLE;
        binding.exportWrapDesign.setVisibility(expand ? View.VISIBLE : View.GONE);
        v.setSelected(expand);
    }
}
