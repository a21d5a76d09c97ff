/*
 * Lets the user pick a dice count from one to four with four radio buttons, stored under dice_num.
 * A button's position in ids, plus one, is the count it stands for. onStyleChange checks and
 * labels the button for the stored count, and the group listener writes the chosen count back
 * through notifyStyle.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.RadioButton
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFeatureDiceNumBinding
import unnamed.DialogActionHandler
import unnamed.JsonStore
import java.util.Locale

class DiceNumFeature : AbsVBFeature<AppwidgetInterestingFeatureDiceNumBinding>() {

    override fun onInit(style: JsonStore) {
        // The listener is cleared while onStyleChange checks a button, so the initial selection is
        // not reported back as a user change.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null)

        onStyleChange(style)
        vb.colNumToggleGroup.setOnCheckedChangeListener { _, i ->
            // 未匹配到选项时默认 3 个
            var num = 3
            for (id in ids) {
                if (i == id) {
                    // For example, col_2_rb sits at index 1 and yields a count of 2.
                    num =
                        ids.indexOf(id) + 1
                    break
                }
            }
            notifyStyle(STYLE_KEY, num)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val num: Int = getNum(style)

        for (id in ids) {
            val rb: RadioButton = vb.colNumToggleGroup.findViewById(id)
            val n: Int = ids.indexOf(id) + 1
            // A stored count outside 1..4 matches no button, so this loop checks nothing and every
            // label stays a bare digit.
            if (num == n) {
                rb.text = String.format(Locale.getDefault(), "%d个", n)
                rb.isChecked = true
            } else {
                rb.text = n.toString()
            }
        }
    }

    private val ids: IntArray = intArrayOf(R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb)

    companion object {
        private const val STYLE_KEY = "dice_num"

        fun getNum(style: JsonStore): Int {
            return DialogActionHandler.createInstance(3, style, STYLE_KEY, Int::class.java)
        }
    }
}
