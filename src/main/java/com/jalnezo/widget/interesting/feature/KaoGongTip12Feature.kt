/*
 * Makes two groups of tagged CheckBoxes in the bound layout act as single-choice selectors for a
 * difficulty and a number count stored as integers in a JsonStore style. The companion reads and
 * writes those integers through DialogActionHandler under fixed keys. onInit and onStyleChange
 * check the box whose tag equals the stored value. A user check then clears its group, re-checks
 * the chosen box and passes the tag value to notifyStyle, and an uncheck is reverted.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip12Binding
import unnamed.JsonStore
import unnamed.Logger
import unnamed.DialogActionHandler

/**
 * 考公知识
 */
class KaoGongTip12Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip12Binding>() {
    companion object {
        const val DIFFICULTY_KEY = "difficulty"
        const val NUMBER_COUNT_KEY = "number_count"

        /**
         * Only the store changes here; the views pick the value up when onStyleChange is next
         * called with this style.
         */
        fun applyDifficulty(style: JsonStore, difficulty: Int) {
            DialogActionHandler.putInt(DIFFICULTY_KEY, difficulty, style)
        }

        fun applyNumberCount(style: JsonStore, numberCount: Int) {
            DialogActionHandler.putInt(NUMBER_COUNT_KEY, numberCount, style)
        }

        /**
         * 0 equals the fallback applied to unparsable difficulty tags; the value must be a Number,
         * or the cast throws ClassCastException.
         */
        fun getDifficulty(style: JsonStore): Int =
            (DialogActionHandler.createInstance(0, style, DIFFICULTY_KEY, Int::class.java) as Number).toInt()

        fun getNumberCount(style: JsonStore): Int =
            (DialogActionHandler.createInstance(2, style, NUMBER_COUNT_KEY, Int::class.java) as Number).toInt()
    }

    /**
     * Keeps exactly the tapped box of the difficulty group checked; detaching the listener around
     * each isChecked assignment stops those assignments from calling back into this method.
     */
    private val onDifficultyCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("difficulty isChecked=$isChecked")
            if (isChecked) {
                // Clearing the group unchecks this button too, so it is set back to checked right
                // after.
                clearAllDifficultyCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // For example, tag "2" gives 2, while a missing tag turns into "null" and yields
                // 0.
                val difficulty = buttonView.tag.toString().toIntOrNull() ?: 0
                notifyStyle(DIFFICULTY_KEY, difficulty)
            } else {
                // Reverts the uncheck, so tapping the selected box leaves it selected and does not
                // call notifyStyle.
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    private val onNumberCountCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("numberCount isChecked=$isChecked")
            if (isChecked) {
                clearAllNumberCountCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // Unreadable or null tags yield 2, the same value passed to the lookup in
                // getNumberCount.
                val numberCount = buttonView.tag.toString().toIntOrNull() ?: 2
                notifyStyle(NUMBER_COUNT_KEY, numberCount)
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Detaching before unchecking matters: with the listener attached, its else branch would
     * immediately re-check each box.
     */
    private fun clearAllDifficultyCheck() {
        for (i in (vb.difficultyFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.difficultyFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = false
                checkBox.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
    }

    private fun clearAllNumberCountCheck() {
        for (i in (vb.numberCountFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.numberCountFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = false
                checkBox.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }

    /**
     * The check state is set before the listener is attached, so the initial state neither clears
     * the group nor calls notifyStyle. If the stored count is 4, only boxes tagged "4" are
     * checked; with no matching tag, none is.
     */
    override fun onInit(style: JsonStore) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)
        for (i in (vb.difficultyFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.difficultyFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 0) == difficulty
                checkBox.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
        for (i in (vb.numberCountFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.numberCountFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 2) == numberCount
                checkBox.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }

    /**
     * Here the listeners are already attached, so they are removed around each assignment;
     * otherwise clearing the old choice would be reverted and setting the new one would notify
     * again.
     */
    override fun onStyleChange(style: JsonStore) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)
        for (i in (vb.difficultyFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.difficultyFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 0) == difficulty
                checkBox.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
        for (i in (vb.numberCountFlowLayout.childCount - 1) downTo 0) {
            val checkBox = vb.numberCountFlowLayout.getChildAt(i)
            if (checkBox is CheckBox) {
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = (checkBox.tag.toString().toIntOrNull() ?: 2) == numberCount
                checkBox.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }
}
