/*
 * Has the same four-layout picker as the Batman style feature, but stores its value under
 * bikini_bottom_clock_style. onInit marks the stored selection, then attaches a listener to each
 * layout. Layouts 2 to 4 first ask ButtonClickAction.isAllowed and, if refused, redraw from
 * this.style without sending anything. An accepted click clears font_color through notifyStyle
 * before sending the new style string. onStyleChange turns the stored string into selected flags.
 */
package com.jalnezo.widget.clock.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockBikiniBottomStyleFeatureBinding
import unnamed.JsonStore
import unnamed.ButtonClickAction

/**
 * 数字时钟样式控制
 */
class BikiniBottomClockStyleFeature : AbsVBFeature<AppwidgetClockBikiniBottomStyleFeatureBinding>() {
    companion object {
        const val STYLE_KEY = "bikini_bottom_clock_style"
        const val STYLE_1 = "style_1"
        const val STYLE_2 = "style_2"
        const val STYLE_3 = "style_3"
        const val STYLE_4 = "style_4"


        @JvmStatic
        fun getStyle(style: JsonStore): String {
            // Reads STYLE_KEY with STYLE_1 as the first argument. A null result throws at the !!.
            return style.getTyped(STYLE_1, String::class.java, STYLE_KEY)!!
        }
    }

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
        vb.style1Layout.setOnClickListener {
            // Style 1 has no isAllowed check, so it can always be chosen. It still resets
            // font_color first.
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
        // At most one flag is true, because the four constants differ. A value matching none of
        // them clears all four.
        vb.style1Layout.isSelected = mode == STYLE_1
        vb.style2Layout.isSelected = mode == STYLE_2
        vb.style3Layout.isSelected = mode == STYLE_3
        vb.style4Layout.isSelected = mode == STYLE_4
    }
}
