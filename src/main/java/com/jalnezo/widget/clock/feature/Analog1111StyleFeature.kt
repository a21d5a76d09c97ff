package com.jalnezo.widget.clock.feature

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureAnalog1111StyleBinding
import unnamed.JsonStore
import unnamed.RadioCheckedListener

/**
 * 时钟#1 浅色或深色样式
 */
class Analog1111StyleFeature : AbsVBFeature<AppwidgetClockFeatureAnalog1111StyleBinding>() {
    companion object {
        const val STYLE_KEY = "analog_1111_style"

        /**
         * Dark until the light button is picked.
         */
        @JvmStatic
        fun isLight(style: JsonStore): Boolean {
            return style.getTyped(false, Boolean::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: JsonStore) {
        // The listener is attached after the stored choice is checked, so restoring it posts no
        // change.
        vb.clockStyle1111.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.clockStyle1111.setOnCheckedChangeListener(RadioCheckedListener(this, 1.toByte()))
    }

    override fun onStyleChange(style: JsonStore) {
        vb.clockStyle1111.check(if (isLight(style)) R.id.clock_style_1111_show_rb else R.id.clock_style_1111_hide_rb)
    }
}
