/*
 * Lets the user pick a font size on a slider bounded by min and max, and stores the rounded slider
 * value under "font_size" with no conversion. onInit sets the title visibility from needVip,
 * applies the bounds and registers the listeners. Live moves only update the number label. A
 * settled value passes through setVal, which either notifies the style or, when needVip is set and
 * the gate check fails, reloads the stored size into the slider. onStyleChange falls back to
 * defVal when the key is absent.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import android.view.View
import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontSizeBinding
import unnamed.JsonStore
import unnamed.ButtonClickAction
import kotlin.math.roundToInt
import unnamed.DialogActionHandler

/**
 * 文字大小设置
 */
class CommFontSizeFeature : AbsVBFeature<CommViewFeatureFontSizeBinding> {
    /**
     * 默认字体大小及最小值和最大值
     */
    private var defVal: Int = 0

    /**
     * Bounds given to the slider in onInit; constructors without min and max keep 10 and 30.
     */
    private var min: Int = 10
    private var max: Int = 30

    /**
     * Only the constructors that take a needVip argument can leave this false; every other
     * constructor sets it to true.
     */
    private var needVip = false

    private var title: String? = null

    companion object {
        /**
         * 字号
         */
        const val STYLE_KEY = "font_size"
        const val DEF_VAL = 14

        fun apply(style: JsonStore, value: Int) {
            DialogActionHandler.putInt(STYLE_KEY, value, style)
        }

        @JvmStatic
        fun getFontSize(style: JsonStore, defVal: Int): Int {
            return DialogActionHandler.createInstance(defVal, style, STYLE_KEY, Int::class.java)
        }
    }

    /**
     * 默认14，最小10，最大30
     */
    constructor() {
        needVip = true
        defVal = DEF_VAL
        this.min = 10
        this.max = 30
    }

    constructor(defVal: Int) {
        needVip = true
        this.min = 10
        this.max = 30
        this.defVal = defVal
    }

    constructor(needVip: Boolean, defVal: Int) {
        this.min = 10
        this.max = 30
        this.needVip = needVip
        this.defVal = defVal
    }

    constructor(defVal: Int, min: Int, max: Int) {
        needVip = true
        this.defVal = defVal
        this.min = min
        this.max = max
    }

    constructor(needVip: Boolean, defVal: Int, min: Int, max: Int) {
        this.needVip = needVip
        this.defVal = defVal
        this.min = min
        this.max = max
    }

    constructor(defVal: Int, min: Int, max: Int, title: String?) {
        needVip = true
        this.defVal = defVal
        this.min = min
        this.max = max
        this.title = title
    }

    constructor(needVip: Boolean, defVal: Int, min: Int, max: Int, title: String?) {
        this.needVip = needVip
        this.defVal = defVal
        this.min = min
        this.max = max
        this.title = title
    }


    private fun setVal(progress: Int) {
        if (needVip && !ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        } else {
            notifyStyle(STYLE_KEY, progress)
        }
    }

    private fun onValueSettled(value: Float) {
        // Rounds to the nearest value, so a settled 14.6 is stored as 15, the same number the
        // label showed.
        setVal(value.roundToInt())
    }

    private fun onValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        vb.sliderNumTv.text = value.roundToInt().toString()
    }


    override fun onInit(style: JsonStore) {
        if (needVip) {
            vb.featureTitleTv.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
        } else {
            vb.featureTitleTv.visibility = View.VISIBLE
            vb.featureTitleTvVip.visibility = View.GONE
        }
        // An empty or null title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
        }

        vb.commFontSizeSeekbar.max = max
        vb.commFontSizeSeekbar.min = min
        vb.commFontSizeSeekbar.setOnValueSettled { value: Float ->
            onValueSettled(
                value
            )
        }
        vb.commFontSizeSeekbar.addOnChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            onValueChanged(slider, value, fromUser)
        }

        vb.sliderNumTv.text = vb.commFontSizeSeekbar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // 文字大小
        val integer: Int = style.getTyped(defVal, Int::class.java, STYLE_KEY)
        // The stored value becomes the slider position directly, for example 14 by default from
        // the no-argument constructor.
        vb.commFontSizeSeekbar.progress = integer
    }
}
