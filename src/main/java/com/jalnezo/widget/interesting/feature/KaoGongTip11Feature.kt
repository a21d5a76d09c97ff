/*
 * Turns two groups of CheckBoxes in the bound layout into single-choice pickers, one for
 * difficulty and one for number count, with each box carrying its value as a numeric tag. The
 * companion keeps both values as integers in a JsonStore style. onInit and onStyleChange check the
 * boxes whose tag matches the stored values. After that, a newly checked box clears the rest of
 * its group, stays checked and sends its tag value to notifyStyle, while unchecking a box is
 * reverted.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip11Binding
import unnamed.JsonStore
import unnamed.Logger
import unnamed.DialogActionHandler

/**
 * 考公知识
 */
class KaoGongTip11Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip11Binding>() {
    companion object {
        const val DIFFICULTY_KEY = "difficulty"
        const val NUMBER_COUNT_KEY = "number_count"

        /**
         * Writes only the store; the check boxes show the new value once onStyleChange runs with
         * this style.
         */
        fun applyDifficulty(style: JsonStore, difficulty: Int) {
            DialogActionHandler.putInt(DIFFICULTY_KEY, difficulty, style)
        }

        fun applyNumberCount(style: JsonStore, numberCount: Int) {
            DialogActionHandler.putInt(NUMBER_COUNT_KEY, numberCount, style)
        }

        /**
         * The 0 passed here matches the fallback used for difficulty tags that do not parse; a
         * non-numeric result fails the Number cast with ClassCastException.
         */
        fun getDifficulty(style: JsonStore): Int =
            (DialogActionHandler.createInstance(0, style, DIFFICULTY_KEY, Int::class.java) as Number).toInt()

        fun getNumberCount(style: JsonStore): Int =
            (DialogActionHandler.createInstance(2, style, NUMBER_COUNT_KEY, Int::class.java) as Number).toInt()
    }

    /**
     * Gives the difficulty group radio-button behaviour; each programmatic isChecked change is
     * wrapped in detaching and reattaching a listener so that it does not re-enter this method.
     */
    private val onDifficultyCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("difficulty isChecked=$isChecked")
            if (isChecked) {
                // This also unchecks buttonView itself, which is why it is checked again just
                // below.
                clearAllDifficultyCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // A tag of "3" gives 3; a null tag becomes the string "null" and, like any
                // non-numeric tag, falls back to 0.
                val difficulty = buttonView.tag.toString().toIntOrNull() ?: 0
                notifyStyle(DIFFICULTY_KEY, difficulty)
            } else {
                // Unchecking a checked box is undone, so a tap on the selected box keeps it
                // selected and sends nothing.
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
                // A null or non-numeric tag gives 2 here, the same value passed to the lookup in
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
     * The listener is removed before each uncheck; if it stayed attached, its else branch would
     * check every box again.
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
     * Boxes are set before the listener is attached, so setup triggers neither clearing nor
     * notifyStyle. With a stored difficulty of 1, the boxes tagged "1" are checked; if no tag
     * matches, none is.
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
     * The listeners are already attached after onInit, so each change is made with them detached;
     * otherwise unchecking the old selection would be reverted, and checking the new one would
     * call notifyStyle again.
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
