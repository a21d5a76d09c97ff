/*
 * Declares a dropdown style option for the life timer type, stored under KEY. It offers four
 * choices with the values life, year, month and day, and the static getter lets other code read
 * the stored choice without an instance.
 */
package com.jalnezo.widget.time.feature

import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature
import com.jalnezo.comm.widget.global.feature.DropdownOption
import kotlin.jvm.JvmStatic
import unnamed.JsonStore

class Life3TimeTypeFeature : AbsDropdownSelectorFeature() {

    companion object {
        const val KEY = "life_3_time_type"

        /**
         * 生活时间选择类型
         */
        @JvmStatic
        fun getSelectedValue(style: JsonStore): String? {
            // Returns null when nothing has been selected, because null is passed as the default.
            return style.getTyped(null, String::class.java, KEY) as String?
        }
    }

    override val styleKey: String
        get() = KEY

    override val options: List<DropdownOption>
        get() = listOf(
            DropdownOption(
                "人生倒计时",
                "life"
            ),
            DropdownOption(
                "年倒计时",
                "year"
            ),
            DropdownOption(
                "月倒计时",
                "month"
            ),
            DropdownOption(
                "日倒计时",
                "day"
            ),
        )

}
