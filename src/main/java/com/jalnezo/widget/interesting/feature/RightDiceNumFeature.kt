/*
 * Shows four radio buttons for a count from 1 to 4. It reads the stored count from the style under
 * STYLE_KEY and writes the user's pick back through notifyStyle. onInit renders the stored value
 * while the change listener is detached and attaches it afterwards, so only user taps reach
 * onColNumChecked.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.RadioButton
import android.widget.RadioGroup
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFeatureDiceNumRightBinding
import unnamed.JsonStore
import java.util.Locale
import unnamed.DialogActionHandler

class RightDiceNumFeature : AbsVBFeature<AppwidgetInterestingFeatureDiceNumRightBinding>(){

    override fun onInit(style: JsonStore) {
        // Detached so that checking a button in onStyleChange does not fire the listener and send
        // the stored value back through notifyStyle.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.colNumToggleGroup.setOnCheckedChangeListener { group, checkedId ->
            onColNumChecked(this, group, checkedId)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val num = getNum(style)
        for (i in ids.indices) {
            val rb = vb.colNumToggleGroup.findViewById<RadioButton>(ids[i])
            // Button i stands for count i+1. For example, num 2 checks ids[1] and labels it "2个",
            // while the others show "1", "3" and "4". A num outside 1..4 checks no button.
            if (num == (1 + i)) {
                rb.text = String.format(Locale.getDefault(), "%d个", num)
                rb.isChecked = true
            } else {
                rb.text = (1 + i).toString()
            }
        }
    }

    companion object {
        private const val STYLE_KEY = "dice_num_right"

        fun getNum(style: JsonStore): Int {
            return (DialogActionHandler.createInstance(3, style, STYLE_KEY, Int::class.java) as Number).toInt()
        }

        private fun onColNumChecked(feat: RightDiceNumFeature, group: RadioGroup, checkedId: Int) {
            // Falls back to 3 when the checked id matches no button
            var num = 3
            // The position in ids gives the count, so the order of ids must match the buttons 1 to
            // 4; col_3_rb yields 3.
            for (i in feat.ids.indices) {
                if (checkedId == feat.ids[i]) {
                    num = 1 + i
                    break
                }
            }
            feat.notifyStyle(STYLE_KEY, num)
        }
    }

    private val ids = intArrayOf(
        R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb
    )
}
