/*
 * An immutable pair, compared on both fields because it is a data class.
 */
package com.jalnezo.comm.widget.global.feature

data class DropdownOption(
    val title: String, // 显示给用户的文字
    val value: String  // 选项的值
)
