/*
 * Click adapter for CommTemplateColor0Feature that forwards the feature and the clicked view to a
 * static handler chosen by type: 0 calls onResetClicked, 1 onPaletteChipClicked, and any other
 * value onWhiteChipClicked. The type is fixed at construction, so each button needs its own
 * instance.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;

public final class TemplateColor0ClickListener implements View.OnClickListener {
    public final CommTemplateColor0Feature feature;
    public final byte type;

    public TemplateColor0ClickListener(CommTemplateColor0Feature feature, byte type) {
        this.type = type;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                CommTemplateColor0Feature.onResetClicked(feature, view);
            }
            break;
            case 1: {
                CommTemplateColor0Feature.onPaletteChipClicked(feature, view);
            }
            break;
            default: {
                CommTemplateColor0Feature.onWhiteChipClicked(feature, view);
            }
            break;
        }
    }
}
