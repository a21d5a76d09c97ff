/*
 * Stores an air-conditioner temperature under air_condition_temp, lets up and down buttons change
 * it in steps of 0.5, and shows the value followed by °C.
 */
package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureTempBinding
import unnamed.JsonStore

class AirConditionTempFeature : AbsVBFeature<AppwidgetInterestingViewFeatureTempBinding>() {
    override fun onInit(style: JsonStore) {
        vb.wrapSeekbarUp.setOnClickListener {
            // Each click writes through apply and then notifies, even when apply rejects the
            // value.
            apply(style, getStyle(style) + 0.5f)
            notifyStyle()
        }
        vb.wrapSeekbarDown.setOnClickListener {
            apply(style, getStyle(style) - 0.5f)
            notifyStyle()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.tempValTv.text = getStyle(style).toString() + "°C"
    }


    companion object {
        const val STYLE_KEY = "air_condition_temp"

        @JvmStatic
        fun apply(style: JsonStore, temp: Float) {
            // Values outside 12 to 36 are dropped: 35.5 plus 0.5 stores 36, while a further step
            // gives 36.5, which is rejected, so 36 stays.
            if (temp < 12 || temp > 36) return
            style.put(STYLE_KEY, temp)
        }

        @JvmStatic
        fun getStyle(style: JsonStore): Float {
            // The value is 26 when the key is missing.
            return style.getTyped(26f, Float::class.java, STYLE_KEY)
        }
    }
}
