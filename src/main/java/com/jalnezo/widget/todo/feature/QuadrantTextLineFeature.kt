/*
 * Dropdown panel for the number of title lines in the quadrant widget; the chosen option value,
 * "1" or "2", is kept under KEY and getSelectedValue turns it back into an Int.
 */
package com.jalnezo.widget.todo.feature

import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature
import com.jalnezo.comm.widget.global.feature.DropdownOption
import kotlin.jvm.JvmStatic
import unnamed.JsonStore

class QuadrantTextLineFeature(title: String) : AbsDropdownSelectorFeature(title) {

    companion object {
        // 四象限标题行数 1=单行显示 2=双行显示
        const val KEY = "quadrant_text_line"

        /**
         * A missing value reads as 1, and text that is not a number makes parseInt throw.
         */
        @JvmStatic       // <- 加上这个注解，java调用不需要 .Companion
        fun getSelectedValue(style: JsonStore): Int =
            Integer.parseInt((style.getTyped(null, String::class.java, KEY)) ?: "1")
    }

    override val styleKey: String get() {
        return KEY
    }

    override val options: List<DropdownOption> get() {
        return listOf(
            DropdownOption("单行显示", "1"),
            DropdownOption("双行显示", "2")
        )
    }
}
