package com.jalnezo.comm.widget.global.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器，激活后小部件的“锁屏”动作才能调用 DevicePolicyManager.lockNow。
 */
public class DeviceReceiver extends DeviceAdminReceiver {
}
