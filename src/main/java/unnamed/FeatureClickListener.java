package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;

import java.util.HashMap;

/**
 * Kind 0 clears the Bluetooth device of CommPickBluetoothFeature; kind 1 picks one from the paired
 * devices, after the connect permission and, when Bluetooth is off, after the system asked to
 * turn it on (ActivityPickListener 2 then opens the list); kind 6 asks for notification access
 * for NotificationFeature.
 */
public final class FeatureClickListener implements View.OnClickListener {
    public final byte kind;
    public final BaseFragmentHelper feature;

    public FeatureClickListener(BaseFragmentHelper feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                HashMap<String, Object> values = new HashMap<>();
                values.put("bluetooth_address", "");
                values.put("bluetooth_name", "");
                feature.notifyStyle(values);
                return;
            }
            case 1: {
                CommPickBluetoothFeature bluetoothFeature = (CommPickBluetoothFeature) feature;
                if (!CommPickBluetoothFeature.hasBluetoothPermission(bluetoothFeature.getContext())) {
                    bluetoothFeature.requestBluetoothConnectPermissions(() -> onClick(v));
                    return;
                }
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null && !adapter.isEnabled()) {
                    bluetoothFeature.getSuperFragment().startActivityForResultWith(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            new ActivityPickListener(bluetoothFeature, (byte) 2));
                } else {
                    bluetoothFeature.showPickDialog();
                }
                return;
            }
            default:
                ((NotificationFeature) feature).requestBindNotificationListenerServicePermission(new ToastRunnable((byte) 2));
        }
    }
}
