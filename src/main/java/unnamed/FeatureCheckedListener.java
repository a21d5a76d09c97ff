package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature;

/**
 * The check box of CommTemplateBoolean0Feature (kind 2): stores "boolean_0". A VIP-styled box
 * springs back to the stored state when the user has no VIP right.
 */
public final class FeatureCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final CommTemplateBoolean0Feature feature;
    public final JsonStore style;

    public FeatureCheckedListener(CommTemplateBoolean0Feature feature, JsonStore style, byte kind) {
        this.kind = kind;
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (feature.vipStyle && !ButtonClickAction.isAllowed(feature.getContext())) {
            feature.onStyleChange(style);
            return;
        }
        feature.notifyStyle("boolean_0", isChecked);
    }
}
