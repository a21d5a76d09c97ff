/*
 * Shows the timer types as checkboxes in flowLayout and makes them act as a single-choice group
 * keyed by each checkbox's tag string. onStyleChange checks the box whose tag equals the stored
 * type and attaches the shared listener to every box. When a box is checked, the listener clears
 * the other boxes and reports the chosen tag through notifyStyle; it does not let the clicked box
 * be unchecked.
 */
package com.jalnezo.widget.time.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureTimerTypeBinding
import kotlin.jvm.JvmStatic
import unnamed.ButtonClickAction
import unnamed.JsonStore

class TimerTypeFeature : AbsVBFeature<AppwidgetTimeViewFeatureTimerTypeBinding>() {

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
    }

    override fun onStyleChange(style: JsonStore) {
        val type = get(style)
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val childAt = vb.flowLayout.getChildAt(i)
            if (childAt is CheckBox) {
                childAt.isChecked = childAt.tag.toString() == type
                childAt.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    private val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // When ButtonClickAction.isAllowed refuses, re-rendering from the style undoes the
            // toggle the user just made.
            if (!ButtonClickAction.isAllowed(context)) {
                onStyleChange(style)
                return
            }
            // Checking clears every box, then re-checks this one with its listener detached so the
            // change does not re-enter this method; unchecking is reverted, so a click never
            // leaves the clicked box empty.
            if (isChecked) {
                // 重置其他checkbox
                clearAllCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                notifyStyle(STYLE_KEY, buttonView.tag.toString())
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Each box's listener is removed while it is unchecked and then restored, so clearing does not
     * fire onCheckedChanged once per box.
     */
    fun clearAllCheck() {
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val childAt = vb.flowLayout.getChildAt(i)
            if (childAt is CheckBox) {
                childAt.setOnCheckedChangeListener(null)
                childAt.isChecked = false
                childAt.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    companion object {
        const val STYLE_KEY = "timer_type"

        @JvmStatic
        fun get(style: JsonStore): String {
            // "life" is passed to getTyped along with the key; onStyleChange checks whichever box
            // has a tag equal to the returned string.
            return style.getTyped("life", String::class.java, STYLE_KEY)
        }

        @JvmStatic
        fun apply(style: JsonStore, value: String) {
            style.put(STYLE_KEY, value)
        }
    }
}
