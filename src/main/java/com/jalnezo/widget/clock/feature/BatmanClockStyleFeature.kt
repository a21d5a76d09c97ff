/*
 * Lets the user pick one of four clock layouts, and keeps the highlighted layout in line with the
 * value stored under STYLE_KEY. onInit first marks the selection from the store it is given, then
 * attaches one click listener to each layout. Styles 2 to 4 are checked with
 * ButtonClickAction.isAllowed before anything is sent, while style 1 is never checked. Each
 * accepted click sends font_color as null through notifyStyle and then sends the chosen style
 * value. onStyleChange reads the value back and sets the selected flags from it.
 */
package com.jalnezo.widget.clock.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockBatmanStyleFeatureBinding
import unnamed.JsonStore
import unnamed.ButtonClickAction

/**
 * 数字时钟样式控制
 */
class BatmanClockStyleFeature : AbsVBFeature<AppwidgetClockBatmanStyleFeatureBinding>() {
    companion object {
        const val STYLE_KEY = "batman_clock_style"
        const val STYLE_1 = "style_1"
        const val STYLE_2 = "style_2"
        const val STYLE_3 = "style_3"
        const val STYLE_4 = "style_4"


        @JvmStatic
        fun getStyle(style: JsonStore): String {
            // STYLE_1 is passed as the first argument. The !! throws a NullPointerException if
            // getTyped returns null.
            return style.getTyped(STYLE_1, String::class.java, STYLE_KEY)!!
        }
    }

    override fun onInit(style: JsonStore) {
        // Marks the current selection before any listener exists, so the panel is correct before
        // the first click.
        onStyleChange(style)
        vb.style1Layout.setOnClickListener {
            // Every accepted click sends the same two calls in the same order: it clears
            // font_color, then sends the style.
            notifyStyle("font_color", null)
            notifyStyle(STYLE_KEY, STYLE_1)
        }
        vb.style2Layout.setOnClickListener {
            if (!ButtonClickAction.isAllowed(context)) {
                // Without the permission, restore the current selection
                onStyleChange(this.style)
                return@setOnClickListener
            }
            notifyStyle("font_color", null)
            notifyStyle(STYLE_KEY, STYLE_2)
        }
        vb.style3Layout.setOnClickListener {
            if (!ButtonClickAction.isAllowed(context)) {
                // Without the permission, restore the current selection
                onStyleChange(this.style)
                return@setOnClickListener
            }
            notifyStyle("font_color", null)
            notifyStyle(STYLE_KEY, STYLE_3)
        }
        vb.style4Layout.setOnClickListener {
            if (!ButtonClickAction.isAllowed(context)) {
                // Without the permission, restore the current selection
                onStyleChange(this.style)
                return@setOnClickListener
            }
            notifyStyle("font_color", null)
            notifyStyle(STYLE_KEY, STYLE_4)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val mode: String = getStyle(style)
        // Four separate equality checks, so an unrecognised stored value such as "style_5" leaves
        // all four layouts unselected.
        vb.style1Layout.isSelected = mode == STYLE_1
        vb.style2Layout.isSelected = mode == STYLE_2
        vb.style3Layout.isSelected = mode == STYLE_3
        vb.style4Layout.isSelected = mode == STYLE_4
    }
}
