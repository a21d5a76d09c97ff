/*
 * Screen for choosing the night-mode background and font colors with a live preview. Each view
 * event goes to a static handler in the companion object, which receives the activity and passes
 * the chosen value to DarkSettingViewModel. The view model stores the value and updates its
 * backgroundColor or fontColor live data, and the observers registered here repaint the preview.
 * onCreate therefore creates the view model and loads its config before wiring the color controls.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsDarkBinding
import com.google.android.material.slider.Slider
import com.dalsatec.core.activity.BaseVBActivity
import kotlin.math.roundToInt
import unnamed.AlphaConverter
import unnamed.AppInitializer
import unnamed.ColorPickerDialog
import unnamed.HexColorPickerDialog
import unnamed.DesignDefaults

class DarkSettingActivity : BaseVBActivity<ActivitySettingsDarkBinding>() {
    /**
     * Assigned in onCreate; every handler except onBackClicked reads it, so they cannot run before
     * that assignment.
     */
    private lateinit var viewModel: DarkSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        vb.backImg.setOnClickListener {
            onBackClicked(this, it)
        }
        viewModel = getActivityScopeViewModel(DarkSettingViewModel::class.java)
        // Fills the live data before the observers are attached, so the preview starts from the
        // saved colors.
        viewModel.loadConfig()
        viewModel.backgroundColor.observe(this) {
            applyBgColorPreview(this, it)
        }
        viewModel.fontColor.observe(this) {
            applyFontColorPreview(this, it)
        }

        vb.bgColorPicker.loadColors {
            onBgColorChanged(this, it)
        }

        vb.bgColorPaletteChip.setOnClickListener {
            showBgColorPalette(this, it)
        }

        vb.bgColorLibChip.setOnClickListener {
            showBgColorLibrary(this, it)
        }
        vb.bgColorResetTv.setOnClickListener {
            resetBgColor(this, it)
        }

        // The settled callback writes the new alpha to the view model, while the change listener
        // below only refreshes the number label.
        vb.commBgAlphaSeekBar.setOnValueSettled {
            onBgAlphaChanged(this, it)
        }
        vb.commBgAlphaSeekBar.addOnChangeListener { slider, value, fromUser ->
            onBgAlphaSliderChanged(this, slider, value, fromUser)
        }
        // Shows the starting slider value before any change event has fired.
        vb.sliderNumTv.text = vb.commBgAlphaSeekBar.progress.toString()

        vb.fontColorPicker.loadColors {
            handleFontColorChanged(this, it)
        }

        vb.fontColorPalette.setOnClickListener {
            showFontColorPalette(this, it)
        }

        vb.fontColorLib.setOnClickListener {
            showFontColorLibrary(this, it)
        }
        vb.fontColorResetTv.setOnClickListener {
            resetFontColor(this, it)
        }


    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: DarkSettingActivity, it: View) {
            activity.finish()
        }

        @JvmStatic
        fun resetBgColor(activity: DarkSettingActivity, it: View) {
            activity.viewModel.resetBgColor()
        }

        @JvmStatic
        fun onBgAlphaChanged(activity: DarkSettingActivity, it: Float) {
            // The slider value is rounded and converted by AlphaConverter into an alpha;
            // applyBgColorPreview uses AlphaConverter.toProgress for the reverse direction.
            activity.viewModel.updateBackgroundAlpha(AlphaConverter.toAlpha(it.roundToInt()))
        }

        @JvmStatic
        fun onBgAlphaSliderChanged(
            activity: DarkSettingActivity,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // fromUser is ignored, so the label also follows progress that is set from code, as in
            // applyBgColorPreview.
            activity.vb.sliderNumTv.text = value.roundToInt().toString()
        }

        @JvmStatic
        fun handleFontColorChanged(activity: DarkSettingActivity, it: Int) {
            activity.viewModel.updateFontColor(it)
        }

        @JvmStatic
        fun showFontColorLibrary(activity: DarkSettingActivity, it: View) {
            ColorPickerDialog(activity.context) { color ->
                handleFontColorLibrarySelected(activity, color)
            }.show()
        }

        @JvmStatic
        fun handleFontColorLibrarySelected(activity: DarkSettingActivity, it: Int) {
            activity.viewModel.updateFontColor(it)
        }

        @JvmStatic
        fun resetFontColor(activity: DarkSettingActivity, it: View) {
            activity.viewModel.resetFontColor()
        }

        @JvmStatic
        fun showBgColorLibrary(activity: DarkSettingActivity, it: View) {
            ColorPickerDialog(activity.context) { color ->
                handleBgColorSelected(activity,color)
            }.show()
        }

        @JvmStatic
        fun handleBgColorSelected(activity: DarkSettingActivity,it: Int) {
            activity.viewModel.updateBackgroundColor(it)
        }

        @JvmStatic
        fun showFontColorPalette(activity: DarkSettingActivity,it: View) {
            // The palette dialog opens on the font color currently held in DesignDefaults.
            HexColorPickerDialog(activity.context, DesignDefaults.defaultFontColor) { color ->
                handleFontColorPaletteSelected(activity,color)
            }.show()
        }

        @JvmStatic
        fun applyFontColorPreview(activity: DarkSettingActivity,it: Int?) {
            // Live data can hold null before a value is set; in that case nothing is repainted.
            it ?: return
            activity.vb.exampleWidgetText1.setTextColor(it)
            activity.vb.exampleWidgetText2.setTextColor(it)
        }

        @JvmStatic
        fun handleFontColorPaletteSelected(activity: DarkSettingActivity,it: Int) {
            activity.viewModel.updateFontColor(it)
        }

        @JvmStatic
        fun showBgColorPalette(activity: DarkSettingActivity,it: View) {
            HexColorPickerDialog(activity.context, DesignDefaults.defaultBgColor) { color ->
                handleBgColorPaletteSelected(activity,color)
            }.show()
        }

        @JvmStatic
        fun handleBgColorPaletteSelected(activity: DarkSettingActivity,it: Int) {
            activity.viewModel.updateBackgroundColor(it)
        }

        @JvmStatic
        fun applyBgColorPreview(activity: DarkSettingActivity,it: Int?) {
            it ?: return
            // The tint is forced opaque by setting the top byte, and the color's alpha is applied
            // separately as image alpha; for example, 0x80202020 gives tint 0xFF202020 with
            // imageAlpha 128.
            activity.vb.exampleWidgetBg.imageTintList = ColorStateList.valueOf(it or -0x1000000)
            activity.vb.exampleWidgetBg.imageAlpha = Color.alpha(it)
            // Moves the slider to the color's alpha, so the slider stays in step after a reset or
            // a color pick.
            activity.vb.commBgAlphaSeekBar.progress = AlphaConverter.toProgress(
                Color.alpha(it)
            )
        }

        @JvmStatic
        fun onBgColorChanged(activity: DarkSettingActivity,it: Int) {
            activity.viewModel.updateBackgroundColor(it)
        }
    }
}
