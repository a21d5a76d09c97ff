/*
 * Shows a titled slider whose integer value is kept in a style store under STYLE_KEY. onInit sets
 * the title, the range and the listeners. The settled value goes through setVal to notifyStyle,
 * and onStyleChange moves the stored value, or def, back onto the slider. When vip is true, each
 * commit first asks ButtonClickAction.isAllowed and restores the stored value if refused. The
 * companion reads and writes the same key without a view.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View
import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding
import unnamed.ButtonClickAction
import unnamed.JsonStore
import unnamed.DialogActionHandler

/**
 * 进度条
 */
class CommTemplateProgress0Feature : AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    private val vip: Boolean
    private val title: String
    private var def: Int = 0
    private var min: Int = 0
    private var max: Int = 0

    /**
     * The short form uses a default of 14 on a 0..20 range.
     */
    constructor(vip: Boolean, title: String) : this(vip, title, 14, 0, 20)

    constructor(vip: Boolean, title: String, def: Int, min: Int, max: Int) {
        this.vip = vip
        this.title = title
        this.def = def
        this.min = min
        this.max = max
    }

    private fun onSeekValueChanged(value: Float) {
        setVal(value.toInt())
    }

    private fun updateSliderLabel(slider: Slider, value: Float, fromUser: Boolean) {
        vb.sliderNumTv.text = value.toInt().toString()
    }

    override fun onInit(style: JsonStore) {

        if (vip) {
            vb.featureTitleTvNormal.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
            vb.featureTitleTvVip.text = title
        } else {
            vb.featureTitleTvVip.visibility = View.GONE
            vb.featureTitleTvNormal.visibility = View.VISIBLE
            vb.featureTitleTvNormal.text = title
        }

        // The range comes from the constructor, while def is used only as the fallback in
        // onStyleChange.
        vb.templateSeekbar.max = max
        vb.templateSeekbar.min = min
        vb.templateSeekbar.setOnValueSettledListener { value -> onSeekValueChanged(value) }
        vb.templateSeekbar.addOnValueChangeListener { slider, value, fromUser ->
            updateSliderLabel(slider, value, fromUser)
        }

        // Seeds the label before any style is applied; later values come from the change listener.
        vb.sliderNumTv.text = vb.templateSeekbar.getProgress().toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // Falls back to def when STYLE_KEY has no entry.
        var createInstance = style.getTyped(def, Int::class.javaPrimitiveType, STYLE_KEY)
        vb.templateSeekbar.progress = createInstance as Int

    }


    private fun setVal(progress: Int) {

        if (vip) {

            if (!ButtonClickAction.isAllowed(context)) {
                // Reloading the stored value puts the slider back to what the store holds, so the
                // refused value is dropped.
                onStyleChange(style)
                return
            }
        }
        notifyStyle(STYLE_KEY, progress)
    }


    companion object {

        /**
         * This key is the only thing that sets this class apart from CommTemplateProgress1Feature.
         */
        const val STYLE_KEY = "progress_0"


        @JvmStatic
        fun getProgress(style: JsonStore, def: Int): Int {
            return DialogActionHandler.createInstance(def, style, STYLE_KEY, Int::class.javaPrimitiveType) as Int
        }


        @JvmStatic
        fun apply(style: JsonStore, progress: Int) {
            DialogActionHandler.putInt(STYLE_KEY, progress, style)
        }
    }
}
