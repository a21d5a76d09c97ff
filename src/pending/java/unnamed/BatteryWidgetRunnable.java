/*
 * Runnable that calls one of two static BluetoothBatteryWidget notifiers on the widget it holds.
 */
package unnamed;

import com.jalnezo.widget.battery.BluetoothBatteryWidget;

public final class BatteryWidgetRunnable implements Runnable {
    public final byte switchingField;
    public final BluetoothBatteryWidget widget;

    public BatteryWidgetRunnable(final BluetoothBatteryWidget widget, final byte switchingField) {
        this.switchingField = switchingField;
        this.widget = widget;
    }

    @Override
    public final void run() {
        // Only 0 selects the ACL-delay notifier. Every other value, such as 1, selects the
        // bond-delay notifier.
        switch (this.switchingField) {
            default: {
                BluetoothBatteryWidget.notifyAfterBondDelay(this.widget);
                break;
            }
            case 0: {
                BluetoothBatteryWidget.notifyAfterAclDelay(this.widget);
            }
        }
    }
}
