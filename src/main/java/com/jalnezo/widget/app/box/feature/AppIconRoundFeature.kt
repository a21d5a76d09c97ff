/*
 * Provides the slider for the app icon corner radius, stored as an Int under "progress_1" in the
 * style JsonStore. onInit picks the title view and sets the slider range and listeners.
 * onStyleChange reloads the value from the style and hides the whole row unless the icon shape is
 * "block". Dragging only refreshes the number label, and the value is written through notifyStyle
 * once the slider settles. The companion functions read and write the same key without a view.
 */
package com.jalnezo.widget.app.box.feature

import android.view.View
import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding
import unnamed.DialogActionHandler
import unnamed.JsonStore
import unnamed.ButtonClickAction

/**
 * Description: APP图标-图片圆角
 */
class AppIconRoundFeature(
    // 该特性是否需要VIP能力
    private val vip: Boolean,
    private val title: String,
    private var def: Int,
    private var min: Int,
    private var max: Int
) :
    AbsVBFeature<CommViewFeatureTemplateProgressBinding>() {

    /**
     * Two-argument form: starts at 14 within 0..20.
     */
    constructor(vip: Boolean, title: String) : this(vip, title, 14, 0, 20)

    companion object {
        // Shared by apply, getProgress, onStyleChange and setVal, so renaming it strands radius
        // values already saved.
        const val STYLE_KEY = "progress_1"

        @JvmStatic
        fun apply(style: JsonStore?, value: Int) {
            DialogActionHandler.putInt(STYLE_KEY, value, style)
        }

        @JvmStatic
        fun getProgress(style: JsonStore, def: Int): Int {
            // Returns def when the key is absent from style.
            return DialogActionHandler.createInstance(def, style, STYLE_KEY, Int::class.java).toInt()
        }
    }

    override fun onInit(style: JsonStore) {
        // Only one title view is visible at a time, the VIP one when vip is true.
        if (vip) {
            vb.featureTitleTvNormal.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
            vb.featureTitleTvVip.text = title
        } else {
            vb.featureTitleTvVip.visibility = View.GONE
            vb.featureTitleTvNormal.visibility = View.VISIBLE
            vb.featureTitleTvNormal.text = title
        }
        vb.templateSeekbar.max = max
        vb.templateSeekbar.min = min
        // Only the settled listener saves the value, so intermediate drag positions are never
        // written to the style.
        vb.templateSeekbar.setOnValueSettledListener { value -> onValueSettled(value) }
        vb.templateSeekbar.addOnValueChangeListener { slider, value, _ -> updateValueLabel(slider, value) }
        vb.sliderNumTv.text = vb.templateSeekbar.progress.toString() + ""
    }

    override fun onStyleChange(style: JsonStore) {
        // Falls back to def when the key is missing; the !! throws if getTyped still returns null.
        val progress = style.getTyped(def, Int::class.java, STYLE_KEY)!!
        vb.templateSeekbar.progress = progress
        // 外观：圆角只在圆角方块（block）时生效
        val shape = AppShapeFeature.get(style)
        // Any other shape, including null, hides the row.
        vb.root.visibility = if ("block" == shape) View.VISIBLE else View.GONE
    }

    private fun onValueSettled(value: Float) {
        // Fractions are truncated, e.g. 12.7 is saved as 12.
        setVal(value.toInt())
    }

    private fun updateValueLabel(slider: Slider, value: Float) {
        vb.sliderNumTv.text = value.toInt().toString()
    }

    private fun setVal(progress: Int) {
        // If VIP is required but not allowed, onStyleChange moves the slider back to the stored
        // value and nothing is written.
        if (vip && !ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        }
        notifyStyle(STYLE_KEY, progress)
    }
}
