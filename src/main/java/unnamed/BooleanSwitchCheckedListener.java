package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature;

/**
 * The switch of CommTemplateBooleanSwitch0Feature (kind 3). The switch is a VIP item: without the
 * right it springs back to the stored state; otherwise the new state is stored as
 * "boolean_switch_0".
 */
public final class BooleanSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final CommTemplateBooleanSwitch0Feature feature;
    public final JsonStore style;

    public BooleanSwitchCheckedListener(CommTemplateBooleanSwitch0Feature feature, JsonStore style, byte kind) {
        this.kind = kind;
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (feature.isVip && !ButtonClickAction.isAllowed(feature.getContext())) {
            feature.onStyleChange(style);
            return;
        }
        feature.notifyStyle("boolean_switch_0", isChecked);
    }
}
