/*
 * Lets the user choose one bonded Bluetooth device and stores its address and name in the widget
 * style, then shows the chosen name. showPickDialog fills a dialog with one row per device from
 * getBondedDeviceInfos. Tapping a row writes "bluetooth_address" and "bluetooth_name" together
 * through notifyStyle and closes the dialog. onStyleChange then shows or hides the name row from
 * "bluetooth_name". Device details come from public adapter calls plus reflective calls to hidden
 * BluetoothDevice methods, and failures there are logged rather than thrown.
 */
package com.jalnezo.comm.widget.global.feature;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePickBluetoothBinding;
import com.jalnezo.comm.widget.global.databinding.DialogPickBluetoothBinding;
import com.jalnezo.comm.widget.global.databinding.DialogPickBluetoothItemBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FeatureClickListener;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.PermissionRegistry;

public class CommPickBluetoothFeature extends AbsVBFeature<CommViewFeaturePickBluetoothBinding> {


    @Override
    public final void onInit(JsonStore env) {

        // The byte codes are passed to FeatureClickListener together with this feature; the
        // trailing comments name the actions they stand for.
        vb.clear.setOnClickListener(new FeatureClickListener(this, (byte) 0) );  // 点击清除
        vb.selectAction.setOnClickListener(new FeatureClickListener(this, (byte) 1) ); // 点击选择

    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // 更新蓝牙名称显示
        String bluetoothName = style.getTyped(null, String.class, "bluetooth_name");
        // A null or empty name hides the whole row, so clearing the name is enough to hide a
        // previous choice.
        if (TextUtils.isEmpty(bluetoothName)) {
            vb.wrapApk.setVisibility(View.GONE);
        } else {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.bluetoothName.setText(bluetoothName);
        }
    }


    /**
     * 展示选择蓝牙 的 弹窗
     */
    public final void showPickDialog() {
        DialogPickBluetoothBinding wrap = DialogPickBluetoothBinding.inflate(LayoutInflater.from(getContext()));
        // Empties the inflated container so it holds only the device rows added below.
        wrap.layout.removeAllViews();

        // The dialog is built and shown before the rows are added; rows appended to the same root
        // afterwards still appear in it.
        final CommAlertDialog dialog = new CommAlertDialog(this.getContext(), false).setTitle(R.string.pick_bluetooth)
                .setContentView(wrap.getRoot())
                .setFirstBtn(R.string.close, new CommAlertDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommAlertDialog d, View v) {
                    }
                }).show();

        // 遍历所有已配对的蓝牙设备并添加到列表
        for (final BluetoothDeviceInfo info : getBondedDeviceInfos()) {
            DialogPickBluetoothItemBinding binding = DialogPickBluetoothItemBinding.inflate(LayoutInflater.from(getContext()));
            binding.nameTv.setText(info.name);
            // The address is kept as the view tag, although the click handler reads it from the
            // captured info instead.
            binding.nameTv.setTag(info.address);
            binding.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 设置蓝牙地址与名称
                    HashMap<String, Object> multiStyle = new HashMap<>();
                    multiStyle.put("bluetooth_address", info.address);
                    multiStyle.put("bluetooth_name", info.name);
                    // Both keys go in one map, so address and name are updated in a single
                    // notification rather than two.
                    notifyStyle(multiStyle);
                    dialog.dismiss();

                }
            });
            wrap.layout.addView(binding.getRoot());
        }

    }

    /**
     * 获取已配对的蓝牙设备列表
     */
    public static ArrayList<BluetoothDeviceInfo> getBondedDeviceInfos() {
        // Returns null on hardware without Bluetooth, which is handled by returning an empty list.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            return new ArrayList<>();
        }


        ArrayList<BluetoothDeviceInfo> result = new ArrayList<>();
        try {
            // A failed method lookup or call is logged; every bonded device is still listed.
            try {
                Method isHFPRestrictedMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", new Class[]{});
                isHFPRestrictedMethod.setAccessible(true);
            } catch (Exception e) {
                Logger.error("CommPickBluetoothFeature", "error", e);
            }
            // 获取已配对的蓝牙设备列表
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {

                if (device != null) {
                    String name = device.getName();
                    String address = device.getAddress();
                    BluetoothDeviceInfo info = new BluetoothDeviceInfo();
                    info.address = address;
                    info.name = name;
                    // Both hidden methods are looked up and invoked reflectively. If either lookup
                    // or call fails, connected stays false and level stays 0 unless they were
                    // already set. Connected is assigned before the battery read, so a battery
                    // failure still keeps the connected flag.
                    try {
                        // 获取电量
                        Method getBatteryLevelMethod = BluetoothDevice.class.getDeclaredMethod("getBatteryLevel");
                        getBatteryLevelMethod.setAccessible(true);

                        // 获取是否连接中
                        Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                        isConnectedMethod.setAccessible(true);

                        // A null result from isConnected would throw on unboxing; the catch
                        // handles it and leaves connected false.
                        info.connected = (boolean) isConnectedMethod.invoke(device);
                        // Assigning to the int field unboxes this value, so a null battery level
                        // throws and leaves the level at 0.
                        Integer level = (Integer) getBatteryLevelMethod.invoke(device);
                        info.level = level;
                    } catch (Exception e) {
                        Logger.error("CommPickBluetoothFeature", "error", e);
                    }
                    // Added whether or not the reflective calls worked, so every non-null bonded
                    // device appears, possibly with default connected and level values.
                    result.add(info);
                }
            }

            return result;
        } catch (Exception e) {
            // Any exception while enumerating the bonded devices returns the partial list built so
            // far instead of propagating.
            Logger.error("CommPickBluetoothFeature", "error", e);
            return result;
        }
    }

    public static boolean hasBluetoothPermission(Context context) {
        // From API 31 (S) on, the answer comes from the connect permission entry's isGranted.
        // Older versions return true with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionRegistry.getBluetoothConnectPermission().isGranted(context);
        }
        return true;
    }

    /**
     * Mutable holder filled field by field in getBondedDeviceInfos. name can be null because
     * BluetoothDevice.getName may return null.
     */
    public static final class BluetoothDeviceInfo {
        public String address;
        public String name;
        public boolean connected;
        public int level;

        @Override
        public final String toString() {
            return "BluetoothDeviceInfo{" +
                    "address='" + address + '\'' +
                    ", name='" + name + '\'' +
                    ", isConnected=" + connected +
                    ", level=" + level +
                    '}';
        }
    }


}
