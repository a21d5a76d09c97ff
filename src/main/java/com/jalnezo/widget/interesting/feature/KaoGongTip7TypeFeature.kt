/*
 * Makes the CheckBoxes in flowLayout act as a single-choice picker of question type: each box's
 * tag holds its type number, and the checked box is the one whose tag equals the stored type.
 * Changes made in code detach the shared listener first so they do not re-enter it. A user tap on
 * another box clears the rest, shows tipTv and stores the new type through notifyStyle, while a
 * tap on the checked box is undone.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding
import unnamed.JsonStore
import unnamed.Logger
import unnamed.DialogActionHandler

class KaoGongTip7TypeFeature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding>() {

    /**
     * Unchecks every box with the listener detached; otherwise the listener's else branch would
     * react to each uncheck by checking the box again.
     */
    private fun clearAllCheck() {
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val checkBox = vb.flowLayout.getChildAt(i) as? CheckBox ?: continue
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = false
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    private fun hasCheck(): Boolean{
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val checkBox = vb.flowLayout.getChildAt(i) as? CheckBox ?: continue
            if (checkBox.isChecked) {
                return true
            }
        }
        return false
    }

    private val onCheckedChangeListener = object: CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("isChecked=${isChecked}")
            // Other methods uncheck boxes only with the listener detached, so an unchecked event
            // here comes from tapping the selected box, and the else branch checks it again so a
            // selection cannot be cleared by tapping it.
            if (isChecked) {
                clearAllCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // A tag that is not an integer maps to type 0 (TYPE_ADD_SUB).
                val type = buttonView.tag.toString().toIntOrNull() ?: 0
                vb.tipTv.visibility = View.VISIBLE
                notifyStyle(
                    STYLE_KEY,
                    type
                )
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Boxes are set before the listener is attached, so the initial state stores nothing.
     */
    override fun onInit(style: JsonStore) {
        val type = getQuestionType(style)
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val checkBox = vb.flowLayout.getChildAt(i) as? CheckBox ?: continue
            checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 0) == type
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val type = getQuestionType(style)
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val checkBox = vb.flowLayout.getChildAt(i) as? CheckBox ?: continue
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 0) == type
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    companion object{

        fun apply(style: JsonStore, newType: Int) {
            DialogActionHandler.putInt(STYLE_KEY, newType, style)
        }

        const val TYPE_ADD_SUB = 0

        const val TYPE_MULTIPLY = 1

        const val TYPE_MULTIPLY_11 = 2

        const val TYPE_MULTIPLY_15 = 3

        const val TYPE_THREE_DIGIT_MULTIPLY = 4

        const val TYPE_TWO_DIGIT_DIVIDE = 5

        const val TYPE_THREE_DIGIT_DIVIDE_ONE = 6

        const val TYPE_THREE_DIGIT_DIVIDE_TWO = 7

        const val TYPE_TWO_DIGIT_MULTIPLY_ONE = 8

        const val TYPE_ELEVEN_TO_NINETEEN_MULTIPLY_ONE_TO_NINE = 9

        const val TYPE_TWO_DIGIT_DIVIDE_TWO = 10

        const val TYPE_SPEED_ESTIMATION = 11

        const val STYLE_KEY = "question_type"

        /**
         * Values outside 0..11, the range of the TYPE_ constants, fall back to TYPE_ADD_SUB: a
         * stored 12 reads as 0, and a stored 11 stays 11.
         */
        fun getQuestionType(style: JsonStore): Int {
            val type = style.getTyped(TYPE_ADD_SUB, Int::class.java, STYLE_KEY)
            return if (type < 0 || type >= 12) TYPE_ADD_SUB else type
        }

    }
}
