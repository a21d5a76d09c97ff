/*
 * Edits the text alpha stored under "font_alpha" with a slider, converting between the stored
 * alpha and the slider position through AlphaConverter. onInit wires the slider so that each live
 * move only relabels the number. A settled value goes through setVal, which either notifies the
 * new alpha or, when the gate check fails, calls onStyleChange to pull the slider back to the
 * stored value. The companion functions write and read the same key without any view.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import android.view.View
import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgAlphaBinding
import unnamed.AlphaConverter
import unnamed.JsonStore
import unnamed.ButtonClickAction
import unnamed.DialogActionHandler

/***
 *  设置文字透明度
 */
@Deprecated("")
class CommFontAlphaFeature : AbsVBFeature<CommViewFeatureBgAlphaBinding> {

    /**
     * The no-argument constructor gates edits; the needVip initializer runs before this body, so
     * the true set here is not overwritten.
     */
    constructor() {
        needVip = true
    }

    constructor(needVip: Boolean) {
        this.needVip = needVip
    }

    constructor(title: String?) {
        needVip = true
        this.title = title
    }

    private var needVip = false

    companion object {

        /**
         * 文字透明度
         */
        const val STYLE_KEY = "font_alpha"
        /**
         * Used by onStyleChange when the style has no alpha stored.
         */
        const val DEFAULT_VAL = 255

        @JvmStatic
        fun apply(style: JsonStore, alpha: Int) {
            DialogActionHandler.putInt(STYLE_KEY, alpha, style)
        }

        @JvmStatic
        fun getFontAlpha(style: JsonStore, def: Int): Int {
            return DialogActionHandler.createInstance(def, style, STYLE_KEY, Int::class.java)
        }
    }

    private var title: String? = null


    /**
     * 设置文字透明度
     */

    private fun setVal(progress: Int) {
        if (needVip && !ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        } else {
            // The slider position is turned into an alpha before it is stored, the reverse of the
            // conversion in onStyleChange.
            notifyStyle(STYLE_KEY, AlphaConverter.toAlpha(progress))
        }
    }

    private fun onValueSettled(value: Float) {
        setVal(value.toInt())
    }

    private fun onValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Truncates, so 37.9 shows as 37, which matches the toInt used in onValueSettled.
        vb.sliderNumTv.text = value.toInt().toString()
    }


    override fun onInit(style: JsonStore) {
        if (needVip) {
            vb.featureTitleTv.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
        } else {
            vb.featureTitleTv.visibility = View.VISIBLE
            vb.featureTitleTvVip.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
        }
        vb.commBgAlphaSeekBar.setOnValueSettledListener { value: Float ->
            onValueSettled(
                value
            )
        }
        vb.commBgAlphaSeekBar.addOnValueChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            onValueChanged(
                slider,
                value,
                fromUser
            )
        }
        // Seeds the label from the slider's current position before any change event fires.
        vb.sliderNumTv.text = vb.commBgAlphaSeekBar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // 文字透明度
        val integer: Int = style.getTyped(DEFAULT_VAL, Int::class.java, STYLE_KEY)
        vb.commBgAlphaSeekBar.progress = AlphaConverter.toProgress(integer)
    }
}
