/*
 * Handles a click on one option of a CommLaunchTypeDialogFragment, with a byte selector fixed at
 * construction choosing the option. Fixed options call the fragment's notifyLaunch directly with a
 * LaunchType and a scheme string. Options that need more input open either a child dialog fragment
 * wired back to the same fragment through a LaunchTypeDialogCallback, or a CommAlertDialog. The
 * lock-screen option first checks whether DeviceReceiver is an active device admin, and shows an
 * activation prompt if it is not. The fragment's child fragment manager, context and arguments are
 * read at click time, so the fragment must still be attached then.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

public final class LaunchTypeClickListener implements View.OnClickListener {
    // Picks which launch type this listener applies
    public final byte selector;
    /**
     * The fragment that receives every result, and that supplies the child fragment manager,
     * context and arguments when a click arrives.
     */
    public final CommLaunchTypeDialogFragment fragment;

    public LaunchTypeClickListener(CommLaunchTypeDialogFragment commLaunchTypeDialogFragment, byte selector) {
        this.selector = selector;
        this.fragment = commLaunchTypeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 19 each map to one option. Any other value, including a negative byte,
        // falls through to the battery settings launch.
        switch (this.selector) {
            case 0:
                // Picker options set the picker's callback field to a LaunchTypeDialogCallback
                // over this fragment before calling show. The field is selectListener, launchHost,
                // controller or host, depending on the picker class.
                AppListDialogFragment appListDialogFragment = new AppListDialogFragment();
                appListDialogFragment.selectListener = new LaunchTypeDialogCallback(this.fragment);
                // Showing on the child fragment manager ties the picker to the launch-type
                // fragment's lifecycle rather than to the activity's.
                appListDialogFragment.show(this.fragment.getChildFragmentManager(), "AppListDialogFragment");
                return;
            case 1:
                // Fixed options pass a LaunchType, a scheme string and null straight to
                // notifyLaunch, and no dialog opens.
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_SYSTEM, "settings://system", null);
                return;
            case 2:
                ShareSchemeFragment shareSchemeFragment = new ShareSchemeFragment();
                shareSchemeFragment.selectListener = new LaunchTypeDialogCallback(this.fragment);
                shareSchemeFragment.show(this.fragment.getChildFragmentManager(), "WechatMiniAppDialogFragment");
                return;
            case 3:
                // LaunchUtils builds the no-action scheme as an object, and only its string form
                // is handed on.
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.NO_ACTION, LaunchUtils.noActionScheme().toString(), null);
                return;
            case 4:
                AlipayMiniAppDialogFragment alipayMiniAppDialogFragment = new AlipayMiniAppDialogFragment();
                alipayMiniAppDialogFragment.launchHost = new LaunchTypeDialogCallback(this.fragment);
                alipayMiniAppDialogFragment.show(this.fragment.getChildFragmentManager(), "AlipayMiniAppDialogFragment");
                return;
            case 5:
                ShortcutPickerDialog shortcutPickerDialog = new ShortcutPickerDialog();
                shortcutPickerDialog.controller = new LaunchTypeDialogCallback(this.fragment);
                shortcutPickerDialog.show(this.fragment.getChildFragmentManager(), "PickShortcutDialogFragment");
                return;
            case 6:
                // With no arguments or no "current_cmd" entry, currentCmd stays null and the address
                // field starts empty.
                String currentCmd = null;
                if (this.fragment.getArguments() != null) {
                    currentCmd = this.fragment.getArguments().getString("current_cmd");
                }
                // Only a "startWeb://" command pre-fills the address, without its prefix
                String webAddress = !TextUtils.isEmpty(currentCmd) && currentCmd.startsWith("startWeb://") ? currentCmd.substring(11) : null;
                CommAlertDialog commAlertDialog = new CommAlertDialog(this.fragment.getContext(), false);
                commAlertDialog.setTitleText("输入网址");
                // With both cancel flags off, back presses and outside taps leave the dialog open,
                // so the address can only be finished through its two buttons.
                commAlertDialog.setCancelable(false);
                commAlertDialog.setCanceledOnTouchOutside(false);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setText(webAddress);
                commAlertDialog.getEditText().setHint("http://www.baidu.com");
                commAlertDialog.setFirstBtn(R.string.cancel, new CancelClickListener((byte) 12));
                // The confirm listener gets the fragment; the dialog reaches it on click.
                commAlertDialog.setSecondlyBtn(R.string.done, new DoneClickListener(null, this.fragment, (byte) 10));
                commAlertDialog.show();
                return;
            case 7:
                // Without arguments, designViewScheme gets a null serial id and a widget id of 0.
                // getArguments is read separately for each value, and each read has its own null
                // check.
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.OPEN_DESIGN_UI, LaunchUtils.designViewScheme(this.fragment.getArguments() == null ? null : this.fragment.getArguments().getString("serial_id"), this.fragment.getArguments() == null ? 0 : this.fragment.getArguments().getInt("system_widget_id")).toString(), null);
                return;
            case 8:
                CustomSchemeDialog customSchemeDialog = new CustomSchemeDialog();
                customSchemeDialog.host = new LaunchTypeDialogCallback(this.fragment);
                customSchemeDialog.show(this.fragment.getChildFragmentManager(), "CustomSchemeDialogFragment");
                return;
            case 9:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.FLIP_CLOCK, "flipClock://", null);
                return;
            case 10:
                // The lock-screen option requires the DeviceReceiver component to be an active
                // device admin. The check uses the context from AppContextHolder rather than the
                // fragment's context.
                if (!((DevicePolicyManager) AppContextHolder.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE)).isAdminActive(new ComponentName(AppContextHolder.getContext(), DeviceReceiver.class))) {
                    CommAlertDialog commAlertDialog2 = new CommAlertDialog(this.fragment.getContext(), false);
                    commAlertDialog2.setTitle(R.string.tips);
                    // Unlike the address dialog, this prompt can be closed by back or by an
                    // outside tap. Its only button reuses the same callback type that the pickers
                    // use.
                    commAlertDialog2.setCancelable(true);
                    commAlertDialog2.setCanceledOnTouchOutside(true);
                    commAlertDialog2.setMessage(R.string.device_manager_detail);
                    commAlertDialog2.setSecondlyBtn(R.string.go_activate, new LaunchTypeDialogCallback(this.fragment));
                    commAlertDialog2.getMsgTextView().setGravity(Gravity.START);
                    commAlertDialog2.show();
                } else {
                    // When the admin is already active, the lock launch is sent at once with no
                    // prompt.
                    this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.LOCK_SCREEN, "lockScreen://now", null);
                }
                return;
            case 11:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.VOLUME_DOWN, "volume_down://adjust", null);
                return;
            case 12:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.VOLUME_UP, "volume_up://adjust", null);
                return;
            case 13:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.HOME, "home://now", null);
                return;
            case 14:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.VOLUME_MUTE, "volume_mute://toggle", null);
                return;
            case 15:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_WIFI, "settings://wifi", null);
                return;
            case 16:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_BLUETOOTH, "settings://bluetooth", null);
                return;
            case 17:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_MOBILE_NETWORK, "settings://mobile", null);
                return;
            case 18:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_DISPLAY, "settings://display", null);
                return;
            case 19:
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_LOCATION, "settings://location", null);
                return;
            default:
                // Selector 20 and every unlisted value end here.
                this.fragment.notifyLaunch(CommLaunchTypeDialogFragment.LaunchType.SETTINGS_BATTERY, "settings://battery", null);
                return;
        }
    }
}
