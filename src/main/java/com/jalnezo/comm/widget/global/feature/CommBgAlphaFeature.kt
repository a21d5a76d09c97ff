/*
 * Shows a slider for the background alpha stored under bg_alpha, converting between slider
 * progress and stored alpha with AlphaConverter. The stored value is in alpha units, with 255 as
 * the fallback, while the slider works in whatever units toProgress returns. onInit chooses the
 * normal or VIP title, seeds the slider from the style, then attaches listeners. A settled value
 * goes through setVal, which may refuse it and restore the stored value instead.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import androidx.core.view.isVisible
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgAlphaBinding
import unnamed.AlphaConverter
import unnamed.DialogActionHandler
import unnamed.JsonStore
import unnamed.ButtonClickAction

class CommBgAlphaFeature : AbsVBFeature<CommViewFeatureBgAlphaBinding> {

    /**
     * Only the Boolean constructor can clear this. It decides both which title view shows and
     * whether setVal runs the isAllowed check.
     */
    private var needVip = true
    private var title: String? = null

    constructor(needVip: Boolean) {
        this.needVip = needVip
    }

    constructor() {
        needVip = true
    }

    constructor(title: String?) {
        needVip = true
        this.title = title
    }

    companion object {
        const val STYLE_KEY = "bg_alpha"
        const val DEFAULT_VAL: Int = 255

        @JvmStatic
        fun apply(style: JsonStore?, alpha: Int) {
            DialogActionHandler.putInt(STYLE_KEY, alpha, style)
        }

        @JvmStatic
        fun getAlpha(style: JsonStore, defVal: Int): Int {
            return DialogActionHandler.createInstance(
                defVal,
                style,
                STYLE_KEY,
                Int::class.java
            ) as Int
        }

    }

    override fun onInit(style: JsonStore) {
        if (needVip) {
            vb.featureTitleTv.isVisible = false
            vb.featureTitleTvVip.isVisible = true
        } else {
            vb.featureTitleTv.isVisible = true
            vb.featureTitleTvVip.isVisible = false
        }

        // A null or empty title keeps whatever text the layout gives both title views.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
            vb.featureTitleTvVip.text = title
        }

        // The settled listener is cleared before onStyleChange seeds the progress and attached
        // only afterwards. The initial progress is therefore set while no settled listener can
        // reach setVal.
        vb.commBgAlphaSeekBar.setOnValueSettledListener(null)

        onStyleChange(style)

        vb.commBgAlphaSeekBar.setOnValueSettledListener { value -> setVal(value.toInt()) }
        vb.commBgAlphaSeekBar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }

        vb.sliderNumTv.text = vb.commBgAlphaSeekBar.progress.toString()
    }


    private fun setVal(progress: Int) {
        if (needVip) {
            if (!ButtonClickAction.isAllowed(context)) {
                // Without VIP the slider snaps back to the stored value
                onStyleChange(style)
                return
            }
        }

        // The value is stored in alpha units, so onStyleChange must map it back with toProgress
        // before it reaches the slider.
        val alpha = AlphaConverter.toAlpha(progress)
        notifyStyle(STYLE_KEY, alpha)
    }


    override fun onStyleChange(style: JsonStore) {
        val alpha = getAlpha(style, 255)
        vb.commBgAlphaSeekBar.progress = (AlphaConverter.toProgress(alpha))
    }
}
