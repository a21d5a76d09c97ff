/*
 * Builds a settings screen that reads and writes app preferences through FloatBallSettings.prefs
 * for dark mode, click vibration and widget orientation. It also offers a device-admin switch and
 * links to system screens. onCreate loads the stored values into the views before it registers
 * this activity as click and check listener, so restoring state fires no handlers. onResume
 * re-reads the device-admin state each time the screen comes back. Orientation is picked in a
 * popup list, and the chosen index reaches the companion onOrientationSelected, which stores it
 * and passes it to AppWidgetCenter.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsBinding
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsPopopListBinding
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsPopopListItemBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.AppContextHolder
import unnamed.AppInitializer
import unnamed.DesignDefaults
import unnamed.ItemClickCallback
import unnamed.CategorySpinnerAdapter
import unnamed.MultiActionHandler
import unnamed.ThemeNotifier

/**
 * Acts as its own listener for every clickable row and switch; onClick and onCheckedChanged
 * dispatch by comparing the view against the binding's fields.
 */
class SettingsActivity : BaseAppActivity<ActivitySettingsBinding>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        val mmkv = FloatBallSettings.prefs
        // Both switches default to off when no value has been stored yet.
        vb.darkModeRb.isChecked = mmkv.getBoolean("enable_dark_mode", false)
        vb.vibrateRb.isChecked = mmkv.getBoolean("enable_vibrator", false)

        vb.backImg.setOnClickListener(this)
        vb.cleanCacheLayout.setOnClickListener(this)
        vb.darkModeRb.setOnCheckedChangeListener(this)
        vb.vibrateRb.setOnCheckedChangeListener(this)
        vb.nightColorLayout.setOnClickListener(this)
        vb.widgetOrientation.setOnClickListener(this)


        // Maps the stored orientation to a label: 1 and 2 pick their own entries, and any other
        // value, including the default 0, shows the first entry.
        vb.widgetOrientationDisplayTv.text = resources.getStringArray(R.array.widget_orientation_arr).let { arr ->
            return@let when (mmkv.getInt("widget_orientation", 0)) {
                1 -> arr[1]
                2 -> arr[2]
                else -> arr[0]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is detached while syncing, so setting isChecked does not reach
        // onCheckedChanged, which would open the admin settings or remove the admin.
        vb.deviceManagerRb.setOnCheckedChangeListener(null)
        // Re-read on every resume because admin rights for DeviceReceiver may have been granted or
        // revoked in system settings while this screen was hidden.
        vb.deviceManagerRb.isChecked = (getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).isAdminActive(
            ComponentName(
                AppContextHolder.getContext(), DeviceReceiver::class.java
            )
        )
        vb.deviceManagerRb.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            vb.backImg -> {
                finish()
            }
            vb.nightColorLayout -> {
                startActivity(Intent(this, DarkSettingActivity::class.java))
            }
            vb.cleanCacheLayout -> {
                // Opens the system details page of this package (uri package:<name>), where cache
                // and storage can be cleared.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts(
                        "package", AppContextHolder.getContext().packageName, null
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            vb.widgetOrientation -> {
                val arr = resources.getStringArray(R.array.widget_orientation_arr)
                // Stored values other than 0 and 1 highlight the third entry; for example, a
                // stored 2 marks index 2.
                val selectIndex = when (FloatBallSettings.prefs.getInt("widget_orientation", 0)) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
                // The handler forwards the picked item to onOrientationSelected
                showPopup(arr, selectIndex, MultiActionHandler(this, arr, 7.toByte()))
            }
        }
    }

    /**
     * Shows list as a single-choice popup with the row at select highlighted; the dialog closes
     * right after listener is called for the tapped row.
     */
    private fun showPopup(list: Array<String>, select: Int, listener: ItemClickCallback<in String>) {
        val dialog = AlertDialog.Builder(context).create()
        val binding = ActivitySettingsPopopListBinding.inflate(layoutInflater)
        val adapter = object : CategorySpinnerAdapter<String, ActivitySettingsPopopListItemBinding>() {
            override fun assign(position: Int, s: String, itemBinding: ActivitySettingsPopopListItemBinding) {
                itemBinding.title.text = s
                val color: Int
                // The selected row gets the accent colour and a visible check; other rows get
                // black text and an INVISIBLE check, which keeps its space so the rows stay
                // aligned.
                if (select == position) {
                    color = this@SettingsActivity.getColor(R.color.colorAccent)
                    itemBinding.title.setTextColor(color)
                    itemBinding.check.visibility = View.VISIBLE
                } else {
                    color = this@SettingsActivity.getColor(R.color.black)
                    itemBinding.title.setTextColor(color)
                    itemBinding.check.visibility = View.INVISIBLE
                }
                // The check icon is tinted with the same colour as the title.
                itemBinding.check.imageTintList = ColorStateList.valueOf(color)
            }
        }
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { _, view, position, _ ->
            listener.onItemClick(adapter.getItem(position), view, position)
            dialog.dismiss()
        }
        adapter.initList(list.toMutableList())
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(binding.root)
        // The popup can be dismissed by back or by an outside tap, and listener is not called
        // then.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        dialog.show()
    }

    companion object{
        @JvmStatic
        fun onOrientationSelected(activity: SettingsActivity, data: Array<String>, view: View?, title: String?, position: Int){
            // Clamps position into 0..2 for storage; for example, position 1 stores 1 and shows
            // data[1].
            val i = when (position) {
                0 -> 0
                1 -> 1
                else -> 2
            }
            // Persisted first so later reads in onCreate and onClick see the new choice.
            FloatBallSettings.prefs.putInt("widget_orientation", i)
            activity.vb.widgetOrientationDisplayTv.text = data[position]
            AppWidgetCenter.get().widgetOrientation = i
            ThemeNotifier.notifyChanged()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when {
            buttonView === vb.darkModeRb -> {
                FloatBallSettings.prefs.putBoolean("enable_dark_mode", isChecked)
                if (isChecked) {
                    // Takes the current system night bits, so enabling records whether the device
                    // is in night mode at that moment (UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO).
                    DesignDefaults.nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                } else {
                    DesignDefaults.nightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
                }
                ThemeNotifier.notifyChanged()
            }
            buttonView === vb.vibrateRb -> {
                val mmkv = FloatBallSettings.prefs
                mmkv.putBoolean("enable_vibrator", isChecked)
                mmkv.apply()
                // Both the preference and AppWidgetCenter are updated, so the stored flag and the
                // live click-vibration setting agree.
                AppWidgetCenter.get().enableClickVibrator(isChecked)
            }
            buttonView === vb.deviceManagerRb -> {
                // Turning the switch on only opens the system admin list; it stays checked even if
                // the user backs out, until onResume re-reads the real state.
                if (isChecked) {
                    activeDeviceManager()
                } else {
                    uninstallDeviceManager()
                }
            }
            else -> {}
        }
    }



    private fun activeDeviceManager(){
        // Targets the device-admin screen of the system Settings app by explicit component;
        // startActivity throws ActivityNotFoundException if that activity is absent on the device.
        val comp = ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings")
        val intent = Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        startActivity(intent);
    }

    private fun uninstallDeviceManager() {
        val dpm: DevicePolicyManager =
            getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Removes DeviceReceiver as active admin; this is the same component that onResume checks.
        dpm.removeActiveAdmin(
            ComponentName(
                AppContextHolder.getContext(),
                DeviceReceiver::class.java
            )
        )
    }



}
