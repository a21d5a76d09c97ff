/*
 * Edits the head size stored under "head_size" with a slider. Unlike the font features there is no
 * needVip flag, so each settled value is checked with ButtonClickAction.isAllowed before it is
 * notified, and a failed check reloads the stored size into the slider. Live moves only relabel
 * the number, and onStyleChange falls back to def when the key is missing.
 */
package com.jalnezo.comm.widget.global.feature

import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadSizeBinding
import unnamed.JsonStore
import unnamed.ButtonClickAction
import unnamed.DialogActionHandler

/**
 * 头像大小调整
 */
class CommHeadSizeFeature : AbsVBFeature<CommViewFeatureHeadSizeBinding> {

    /**
     * min keeps its field default of 0, which gives a 0 to 40 range with 14 as the default.
     */
    constructor() {
        this.max = 40
        this.def = 14
    }

    constructor(min: Int, max: Int, def: Int) {
        this.min = min
        this.max = max
        this.def = def
    }

    private var min: Int = 0
    private var max: Int = 0
    private var def: Int = 0

    companion object {
        const val STYLE_KEY = "head_size"

        @JvmStatic
        fun apply(style: JsonStore, headSize: Int) {
            DialogActionHandler.putInt(STYLE_KEY, headSize, style)
        }

        @JvmStatic
        fun getHeadSize(style: JsonStore, def: Int): Int {
            return DialogActionHandler.createInstance(def, style, STYLE_KEY, Int::class.java)
        }
    }

    private fun setVal(progress: Int) {
        if (ButtonClickAction.isAllowed(context)) {
            notifyStyle(STYLE_KEY, progress)
        } else {
            onStyleChange(style)
        }
    }

    private fun onValueSettled(value: Float) {
        // Truncates, so a settled 22.8 is stored as 22.
        setVal(value.toInt())
    }

    private fun onValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        vb.sliderNumTv.text = value.toInt().toString()
    }

    override fun onInit(style: JsonStore) {
        vb.commHeadSizeSeekbar.max = max
        vb.commHeadSizeSeekbar.min = min
        vb.commHeadSizeSeekbar.setOnValueSettledListener { value: Float ->
            onValueSettled(
                value
            )
        }
        vb.commHeadSizeSeekbar.addOnValueChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            onValueChanged(
                slider,
                value,
                fromUser
            )
        }
        vb.sliderNumTv.text = vb.commHeadSizeSeekbar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        val integer: Int = style.getTyped(def, Int::class.java, STYLE_KEY)
        // Sets the slider from the stored value, or from def, with no conversion or clamping in
        // this class.
        vb.commHeadSizeSeekbar.progress = integer
    }
}
