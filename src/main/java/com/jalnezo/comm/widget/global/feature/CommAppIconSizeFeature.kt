/*
 * Shows a labelled slider for an integer stored under app_icon_size and sends each settled value
 * back through the feature base. The companion functions read and write that key on a JsonStore
 * without any view, through DialogActionHandler. onInit picks the title view by the vip flag, sets
 * the slider range and wires two listeners: value changes only redraw the number label, while a
 * settled value goes to setVal. onStyleChange pushes the stored value, or def when the key is
 * absent, into the slider.
 */
package com.jalnezo.comm.widget.global.feature

import androidx.core.view.isVisible
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppIconSizeBinding
import unnamed.DialogActionHandler
import unnamed.JsonStore
import unnamed.ButtonClickAction

class CommAppIconSizeFeature(
    private val vip: Boolean,
    private val title: String,
    private var def: Int,
    private var min: Int,
    private var max: Int
) : AbsVBFeature<CommViewFeatureAppIconSizeBinding>() {

    /**
     * Defaults are a stored value of 14 when the key is missing and a slider range of 0 to 20.
     */
    constructor(vip: Boolean, title: String) : this(vip, title, 14, 0, 20)

    companion object {

        const val STYLE_KEY = "app_icon_size"

        @JvmStatic
        fun apply(style: JsonStore?, value: Int) {
            DialogActionHandler.putInt(STYLE_KEY, value, style)
        }

        @JvmStatic
        fun getProgress(style: JsonStore, def: Int): Int {
            return DialogActionHandler.createInstance(
                def,
                style,
                STYLE_KEY,
                Int::class.java
            ) as Int
        }

    }

    override fun onInit(style: JsonStore) {
        if (vip) {
            vb.featureTitleTvNormal.isVisible = false
            vb.featureTitleTvVip.isVisible = true
            vb.featureTitleTvVip.text = title
        } else {
            vb.featureTitleTvVip.isVisible = false
            vb.featureTitleTvNormal.isVisible = true
            vb.featureTitleTvNormal.text = title
        }

        vb.appIconSizeCs.max = max
        vb.appIconSizeCs.min = min

        vb.appIconSizeCs.setOnValueSettledListener { value -> setVal(value.toInt()) }
        vb.appIconSizeCs.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }

        // Seeds the label from the slider's current progress, because the change listener only
        // fires on later moves.
        vb.sliderNumTv.text = vb.appIconSizeCs.progress.toString()

    }

    private fun setVal(progress: Int) {
        if (vip) {
            if (!ButtonClickAction.isAllowed(context)) {
                // Without VIP the slider snaps back to the stored value
                onStyleChange(style)
                return
            }
        }

        // Reached only when vip is false or the isAllowed check passes. The key and the integer go
        // to notifyStyle unchanged.
        notifyStyle(STYLE_KEY, progress)
    }


    override fun onStyleChange(style: JsonStore) {
        val iconSize = style.getTyped(def, Int::class.java, STYLE_KEY) as Int
        vb.appIconSizeCs.progress = (iconSize)
    }
}
