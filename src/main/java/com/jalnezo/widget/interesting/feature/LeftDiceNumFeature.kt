/*
 * Shows four radio buttons for choosing a count from 1 to 4, where each button's position in ids
 * plus one gives its value, and saves the choice through notifyStyle.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.RadioButton
import android.widget.RadioGroup
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFeatureDiceNumLeftBinding
import unnamed.JsonStore
import unnamed.RadioCheckedListener
import java.util.Locale
import unnamed.DialogActionHandler

class LeftDiceNumFeature : AbsVBFeature<AppwidgetInterestingFeatureDiceNumLeftBinding>() {

    private val ids = intArrayOf(
        R.id.col_1_rb,
        R.id.col_2_rb,
        R.id.col_3_rb,
        R.id.col_4_rb,
    )

    override fun onInit(style: JsonStore) {
        // The listener is removed while onStyleChange checks the stored button, so the first
        // render does not reach RadioCheckedListener.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.colNumToggleGroup.setOnCheckedChangeListener(RadioCheckedListener(this, 28.toByte()))
    }

    override fun onStyleChange(style: JsonStore) {
        val num = getNum(style)

        for (i in ids.indices) {
            val radioButton = vb.colNumToggleGroup.findViewById<RadioButton>(ids[i])
            val titleNum = i + 1
            // Only the selected button gets the "个" suffix; a stored 3 labels the buttons 1, 2,
            // "3个", 4. A value outside 1..4 sets no button checked here.
            if (num == titleNum) {
                radioButton.text = String.format(Locale.getDefault(), "%d个", titleNum)
                radioButton.isChecked = true
            } else {
                radioButton.text = titleNum.toString()
            }
        }
    }

    companion object {
        private const val STYLE_KEY = "dice_num_left"

        fun getNum(style: JsonStore): Int {
            val num = DialogActionHandler.createInstance<Int>(
                3,
                style,
                STYLE_KEY,
                Int::class.java
            )
            return num
        }

        @JvmStatic
        fun onDiceNumChecked(feature: LeftDiceNumFeature, group: RadioGroup, checkedId: Int) {
            // Maps the checked id to its position plus one, so col_2_rb gives 2; an id not found
            // in ids keeps 3.
            var num = 3

            for (i in feature.ids.indices) {
                if (checkedId == feature.ids[i]) {
                    num = i + 1
                    break
                }
            }
            feature.notifyStyle(STYLE_KEY, num)
        }
    }
}
