/*
 * Holds the night-mode background and font colors for the settings screen. Each change writes the
 * color to the live data, FloatBallSettings.prefs and DesignDefaults, then calls
 * ThemeNotifier.notifyChanged.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.graphics.Color
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import unnamed.BaseViewModel
import unnamed.ColorUtils
import unnamed.DesignDefaults
import unnamed.ThemeNotifier
import unnamed.ValueLiveData

class DarkSettingViewModel : BaseViewModel() {
    var backgroundColor: ValueLiveData<Int> =
        ValueLiveData<Int>()
    var fontColor: ValueLiveData<Int> =
        ValueLiveData<Int>()


    /**
     * Starts from DesignDefaults rather than reading the preferences.
     */
    fun loadConfig() {
        backgroundColor.value = DesignDefaults.defaultBgColor
        fontColor.value = DesignDefaults.defaultFontColor
    }

    fun resetBgColor() {
        FloatBallSettings.prefs.putInt("night_bg_color", -15066597)
        DesignDefaults.defaultBgColor = -15066597
        backgroundColor.setValue(-15066597)
        ThemeNotifier.notifyChanged()
    }

    fun resetFontColor() {
        FloatBallSettings.prefs.putInt("night_font_color", -1)
        DesignDefaults.defaultFontColor = -1
        fontColor.setValue(-1)
        ThemeNotifier.notifyChanged()
    }

    fun updateBackgroundAlpha(bgAlpha: Int) {
        // When the live data is still empty, DesignDefaults supplies the current color that is
        // passed with the new alpha.
        val curBgColor: Int = backgroundColor.getValue() ?: DesignDefaults.defaultBgColor
        val newBgColor: Int = ColorUtils.withAlpha(curBgColor, bgAlpha)
        backgroundColor.setValue(newBgColor)
        FloatBallSettings.prefs.putInt("night_bg_color", newBgColor)
        DesignDefaults.defaultBgColor = newBgColor
        ThemeNotifier.notifyChanged()
    }

    fun updateBackgroundColor(color: Int) {
        val curBgColor: Int = backgroundColor.getValue()?: DesignDefaults.defaultBgColor
        // The current alpha is carried over, so a color picked after the slider is set to alpha
        // 128 is passed on with 128, not with its own alpha.
        val curAlpha: Int = Color.alpha(curBgColor)
        val newBgColor: Int = ColorUtils.withAlpha(color, curAlpha)
        backgroundColor.setValue(newBgColor)
        FloatBallSettings.prefs.putInt("night_bg_color", newBgColor)
        DesignDefaults.defaultBgColor = newBgColor
        ThemeNotifier.notifyChanged()
    }

    fun updateFontColor(fontColor: Int) {
        // Only the live data copy is forced opaque; prefs and DesignDefaults store the value
        // unchanged, so 0x00FF0000 previews as 0xFFFF0000.
        this.fontColor.setValue(-0x1000000 or fontColor)
        FloatBallSettings.prefs.putInt("night_font_color", fontColor)
        DesignDefaults.defaultFontColor = fontColor
        ThemeNotifier.notifyChanged()
    }
}
