/*
 * Shows a bottom sheet of launch actions and turns a chosen action into a callback. onViewCreated
 * gives each action view its own LaunchTypeClickListener, told apart by a byte index; notifyLaunch
 * packs a scheme and an optional name into a Bundle and passes it, with the LaunchType, to
 * mListener. The static getIconRes and getColorRes map a LaunchType to the drawable and color
 * resource shown for it and need no fragment instance. Both return the APP_LIST values when the
 * type is null.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalnezo.comm.widget.global.databinding.CommDialogViewLaunchTypeBinding;

import unnamed.LaunchTypeClickListener;

public class CommLaunchTypeDialogFragment extends BottomSheetDialogFragment {
    /**
     * Receiver of selections, assigned by the caller; while it is null, notifyLaunch drops the
     * selection without building a Bundle.
     */
    public LaunchListener mListener;
    /**
     * Set in onCreateView, so it is usable from onViewCreated onward.
     */
    public CommDialogViewLaunchTypeBinding binding;
    /**
     * Kinds of launch action; a value goes to the listener with each selection and keys the icon
     * and color lookups below.
     */
    public enum LaunchType {
        APP_LIST,
        WECHAT_MINI_APP,
        ALIPAY_MINI_APP,
        APP_SHORTCUT,
        QUICK_START,
        START_WEB,
        OPEN_DESIGN_UI,
        CUSTOM_SCHEMA,
        FLIP_CLOCK,
        LOCK_SCREEN,
        VOLUME_UP,
        VOLUME_DOWN,
        HOME,
        VOLUME_MUTE,
        SETTINGS_WIFI,
        SETTINGS_BLUETOOTH,
        SETTINGS_MOBILE_NETWORK,
        SETTINGS_DISPLAY,
        SETTINGS_LOCATION,
        SETTINGS_BATTERY,
        SETTINGS_SYSTEM,
        NO_ACTION
    }

    public interface LaunchListener {
        /**
         * resultData always holds "scheme" and holds "name" only when a non-empty name was given.
         */
        void onLaunchTypeSelected(CommLaunchTypeDialogFragment dialog, LaunchType launchType, Bundle resultData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = CommDialogViewLaunchTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The index selects which action the shared click listener performs for this fragment.
        binding.appList.setOnClickListener(new LaunchTypeClickListener(this, (byte) 0));
        binding.miniApp.setOnClickListener(new LaunchTypeClickListener(this, (byte) 2));
        binding.alipayMiniApp.setOnClickListener(new LaunchTypeClickListener(this, (byte) 4));
        binding.appShortcutStart.setOnClickListener(new LaunchTypeClickListener(this, (byte) 5));
        binding.startWeb.setOnClickListener(new LaunchTypeClickListener(this, (byte) 6));
        binding.openDesignUi.setOnClickListener(new LaunchTypeClickListener(this, (byte) 7));
        binding.customSchema.setOnClickListener(new LaunchTypeClickListener(this, (byte) 8));
        binding.flipClock.setOnClickListener(new LaunchTypeClickListener(this, (byte) 9));
        binding.lockScreen.setOnClickListener(new LaunchTypeClickListener(this, (byte) 10));
        binding.volumeUp.setOnClickListener(new LaunchTypeClickListener(this, (byte) 12));
        binding.volumeDown.setOnClickListener(new LaunchTypeClickListener(this, (byte) 11));
        binding.goHome.setOnClickListener(new LaunchTypeClickListener(this, (byte) 13));
        binding.volumeMute.setOnClickListener(new LaunchTypeClickListener(this, (byte) 14));

        // The system settings shortcuts get their own indices in the same way as the actions
        // above.
        binding.settingsWifi.setOnClickListener(new LaunchTypeClickListener(this, (byte) 15));
        binding.settingsBluetooth.setOnClickListener(new LaunchTypeClickListener(this, (byte) 16));
        binding.settingsMobileNetwork.setOnClickListener(new LaunchTypeClickListener(this, (byte) 17));
        binding.settingsDisplay.setOnClickListener(new LaunchTypeClickListener(this, (byte) 18));
        binding.settingsLocation.setOnClickListener(new LaunchTypeClickListener(this, (byte) 19));
        binding.settingsBattery.setOnClickListener(new LaunchTypeClickListener(this, (byte) 20));
        binding.settingsSystem.setOnClickListener(new LaunchTypeClickListener(this, (byte) 1));
        binding.noAction.setOnClickListener(new LaunchTypeClickListener(this, (byte) 3));
    }


    /**
     * Builds the result Bundle and forwards it to mListener on the calling thread; scheme is
     * stored as given, null included.
     */
    public void notifyLaunch(LaunchType launchType, String scheme, @Nullable String name) {
        if (mListener == null) {
            return;
        }
        Bundle result = new Bundle();
        result.putString("scheme", scheme);
        // TextUtils.isEmpty is true for both null and "", so e.g. name null or "" gives a Bundle
        // with only "scheme", while name "Maps" adds "name" = "Maps".
        if (!TextUtils.isEmpty(name)) {
            result.putString("name", name);
        }
        mListener.onLaunchTypeSelected(this, launchType, result);
    }

    /**
     * Maps a LaunchType to its drawable resource id; it is static so list rows can show an icon
     * without a dialog instance.
     */
    public static int getIconRes(LaunchType type) {
        int iconRes;
        // A null type is checked before the switch, because switching on a null enum throws a
        // NullPointerException.
        if (type == null) {
            iconRes = R.drawable.round_apps_24;
        } else {
            switch (type) {
                case APP_LIST: {
                    iconRes = R.drawable.round_apps_24;
                    break;
                }
                // Both mini-app types share one icon; getColorRes tells them apart by color.
                case WECHAT_MINI_APP:
                case ALIPAY_MINI_APP: {
                    iconRes = R.drawable.code_blocks_24px;
                    break;
                }
                case APP_SHORTCUT: {
                    iconRes = R.drawable.round_shortcut_24;
                    break;
                }
                case QUICK_START: {
                    iconRes = R.drawable.ic_stars_black_24dp;
                    break;
                }
                case START_WEB: {
                    iconRes = R.drawable.round_public_24;
                    break;
                }
                case OPEN_DESIGN_UI: {
                    iconRes = R.drawable.round_design_services_24;
                    break;
                }
                case CUSTOM_SCHEMA: {
                    iconRes = R.drawable.round_schema_24;
                    break;
                }
                case FLIP_CLOCK: {
                    iconRes = R.drawable.round_watch_later_24;
                    break;
                }
                case LOCK_SCREEN: {
                    iconRes = R.drawable.round_screen_lock_portrait_24;
                    break;
                }
                case VOLUME_UP: {
                    iconRes = R.drawable.round_volume_up_24;
                    break;
                }
                case VOLUME_DOWN: {
                    iconRes = R.drawable.round_volume_down_24;
                    break;
                }
                case HOME: {
                    iconRes = R.drawable.twotone_home_24;
                    break;
                }
                case VOLUME_MUTE: {
                    iconRes = R.drawable.round_volume_off_24;
                    break;
                }
                case SETTINGS_WIFI: {
                    iconRes = R.drawable.round_wifi_24;
                    break;
                }
                case SETTINGS_BLUETOOTH: {
                    iconRes = R.drawable.baseline_bluetooth_24;
                    break;
                }
                case SETTINGS_MOBILE_NETWORK: {
                    iconRes = R.drawable.round_signal_cellular_24;
                    break;
                }
                case SETTINGS_DISPLAY: {
                    iconRes = R.drawable.round_brightness_24;
                    break;
                }
                case SETTINGS_LOCATION: {
                    iconRes = R.drawable.baseline_location_on_24;
                    break;
                }
                case SETTINGS_BATTERY: {
                    iconRes = R.drawable.round_battery_24;
                    break;
                }
                case SETTINGS_SYSTEM: {
                    iconRes = R.drawable.vector_round_settings_24;
                    break;
                }
                case NO_ACTION: {
                    iconRes = R.drawable.round_block_24;
                    break;
                }
                // Every current constant has its own case, so this branch matters only for a
                // constant added later, which then shows the APP_LIST icon.
                default: {
                    iconRes = R.drawable.round_apps_24;
                    break;
                }
            }
        }

        return iconRes;
    }

    /**
     * Maps a LaunchType to its color resource id, using the same null check and fallback pattern
     * as getIconRes.
     */
    public static int getColorRes(LaunchType type) {
        int colorRes;
        // A null type gets the APP_LIST color, matching the icon fallback.
        if (type == null) {
            colorRes = R.color.indigo_400;
        } else {
            switch (type) {
                case APP_LIST: {
                    colorRes = R.color.indigo_400;
                    break;
                }
                case WECHAT_MINI_APP: {
                    colorRes = R.color.green_700;
                    break;
                }
                case ALIPAY_MINI_APP: {
                    colorRes = R.color.blue_500;
                    break;
                }
                case APP_SHORTCUT: {
                    colorRes = R.color.green_500;
                    break;
                }
                case QUICK_START: {
                    colorRes = R.color.light_green_500;
                    break;
                }
                case START_WEB: {
                    colorRes = R.color.teal_400;
                    break;
                }
                case OPEN_DESIGN_UI: {
                    colorRes = R.color.cyan_500;
                    break;
                }
                case CUSTOM_SCHEMA: {
                    colorRes = R.color.deep_purple_400;
                    break;
                }
                case FLIP_CLOCK: {
                    colorRes = R.color.orange_400;
                    break;
                }
                case LOCK_SCREEN: {
                    colorRes = R.color.red_400;
                    break;
                }
                case VOLUME_UP: {
                    colorRes = R.color.light_blue_400;
                    break;
                }
                case VOLUME_DOWN: {
                    colorRes = R.color.purple_400;
                    break;
                }
                // HOME shares blue_500 with ALIPAY_MINI_APP; the two are told apart by icon.
                case HOME: {
                    colorRes = R.color.blue_500;
                    break;
                }
                case VOLUME_MUTE: {
                    colorRes = R.color.blue_grey_500;
                    break;
                }
                case SETTINGS_WIFI: {
                    colorRes = R.color.blue_600;
                    break;
                }
                case SETTINGS_BLUETOOTH: {
                    colorRes = R.color.indigo_500;
                    break;
                }
                case SETTINGS_MOBILE_NETWORK: {
                    colorRes = R.color.teal_500;
                    break;
                }
                case SETTINGS_DISPLAY: {
                    colorRes = R.color.amber_600;
                    break;
                }
                case SETTINGS_LOCATION: {
                    colorRes = R.color.green_600;
                    break;
                }
                case SETTINGS_BATTERY: {
                    colorRes = R.color.orange_600;
                    break;
                }
                case SETTINGS_SYSTEM: {
                    colorRes = R.color.grey_700;
                    break;
                }
                case NO_ACTION: {
                    colorRes = R.color.grey_500;
                    break;
                }
                // Reached only by a constant added later, which then gets the APP_LIST color.
                default: {
                    colorRes = R.color.indigo_400;
                    break;
                }
            }
        }
        return colorRes;
    }

}
