/*
 * Binds one titled slider to an integer stored under STYLE_KEY, and its companion helpers write
 * and read that integer without a view. onInit shows either the VIP or the normal title and sets
 * the slider range. It then attaches two listeners: moving the slider only refreshes the number
 * label, while a settled value goes through setVal. setVal passes the value to notifyStyle, or,
 * for a VIP row that ButtonClickAction rejects, reloads the stored value instead. onStyleChange
 * moves the slider to the stored value, or to def when nothing is stored.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding
import unnamed.ButtonClickAction
import unnamed.DialogActionHandler
import unnamed.JsonStore

class CommTemplateProgress2Feature(
    private val vip: Boolean,
    private val title: String,
    private var def: Int,
    private var min: Int,
    private var max: Int
) : AbsVBFeature<CommViewFeatureTemplateProgressBinding>() {

    /**
     * This shorter form uses def 14 and a range of 0 to 20.
     */
    constructor(vip: Boolean, title: String) : this(vip, title, 14, 0, 20)

    companion object {
        const val STYLE_KEY = "progress_2"

        @JvmStatic
        fun apply(style: JsonStore, value: Int) {
            DialogActionHandler.putInt(STYLE_KEY, value, style)
        }

        @JvmStatic
        fun getProgress(style: JsonStore, def: Int): Int {
            return DialogActionHandler.createInstance<Int>(def, style, STYLE_KEY, Int::class.java) as Int
        }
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
        vb.templateSeekbar.max = max
        vb.templateSeekbar.min = min
        vb.templateSeekbar.setOnValueSettledListener { value ->
            setVal(value.toInt())
        }
        // 1. 监听实时变动：只负责更新 UI
        vb.templateSeekbar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }
        // Seeds the label from the slider's current progress, because the change listener only
        // updates it on later moves.
        vb.sliderNumTv.text = vb.templateSeekbar.getProgress().toString()
    }

    private fun setVal(progress: Int) {
        if (vip && !ButtonClickAction.isAllowed(context)) {
            // 如果不是 Pro 用户，强制将滑块拉回之前的存档位置
            onStyleChange(style!!)
            return
        }
        notifyStyle(STYLE_KEY, progress)
    }

    override fun onStyleChange(style: JsonStore) {
        val integer = style.getTyped(def, Int::class.java, STYLE_KEY) as Int
        vb.templateSeekbar.setProgress(integer)
    }
}
