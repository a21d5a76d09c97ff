/*
 * Binds a two-button radio group to the ac_mode style key, which holds either wind or warm. onInit
 * and onStyleChange set the checked button from the store, and a user change posts the new mode
 * back through postNotifyStyle.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.RadioGroup
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureAcModeBinding
import unnamed.JsonStore

class AirConditionModeFeature : AbsVBFeature<AppwidgetInterestingViewFeatureAcModeBinding>() {
    override fun onInit(style: JsonStore) {
        // The listener is detached while the initial state is applied, so that setting the check
        // does not post a style change back.
        vb.squareToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.squareToggleGroup.setOnCheckedChangeListener(this::onRadioCheckedChanged)
    }

    private fun onRadioCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A checked id other than lRb or nRb posts nothing.
        if (checkedId == vb.lRb.id) {
            postNotifyStyle(STYLE_KEY, "wind")
        } else if (checkedId == vb.nRb.id) {
            postNotifyStyle(STYLE_KEY, "warm")
        }
    }

    override fun onStyleChange(style: JsonStore) {
        // Only wind selects lRb; warm or any other stored text selects nRb. A missing key reads as
        // DEF_VAL, so it shows as wind.
        if (mode(style) == "wind") {
            vb.squareToggleGroup.check(vb.lRb.id)
        } else {
            vb.squareToggleGroup.check(vb.nRb.id)
        }
    }

    companion object {
        const val STYLE_KEY = "ac_mode"
        const val DEF_VAL = "wind";

        @JvmStatic
        fun apply(style: JsonStore, mode: String?) {
            style.put(STYLE_KEY, mode)
        }

        @JvmStatic
        fun mode(style: JsonStore): String {
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)
        }
    }
}
