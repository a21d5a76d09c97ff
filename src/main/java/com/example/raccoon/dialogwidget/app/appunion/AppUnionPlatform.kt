/*
 * Reports the runtime platform: always the fixed string "android".
 */
package com.example.raccoon.dialogwidget.app.appunion

/**
 * 运行时平台标识：[currentOrNull] 固定返回 `"android"`。
 */
internal object AppUnionPlatform {
    fun currentOrNull(): String? = "android"
}
