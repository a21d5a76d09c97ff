/*
 * Holds the global float ball settings (icon look, stay and click modes, a quick panel and three
 * gesture actions) and round-trips them through one JSON string. fromJson builds the nested parts
 * through FloatBallPanelConfig and FloatBallGestureConfig. It passes an empty JSONObject for any
 * missing section, so that part falls back to its own defaults. toJson writes the same keys back
 * out. gesture and withGesture address the three gesture slots by string key.
 */
package com.jalnezo.comm.widget.global.utils

import org.json.JSONObject

/**
 * 全局悬浮球配置。
 *
 * 管理 icon、行为设置、快捷面板以及三种手势映射。
 */
data class FloatBallConfig(
    val iconSize: Int = 48,
    val iconAlpha: Int = 50,
    val iconResName: String = "",
    val iconFile: String = "",
    val stayMode: Int = 0,
    val clickMode: Int = 0,
    val panel: FloatBallPanelConfig = FloatBallPanelConfig(),
    val singleClick: FloatBallGestureConfig = FloatBallGestureConfig(),
    val longPress: FloatBallGestureConfig = FloatBallGestureConfig(),
    val doubleClick: FloatBallGestureConfig = FloatBallGestureConfig(),
) {
    /**
     * An unknown key returns a fresh default config rather than null, so it looks the same as an
     * unset gesture.
     */
    fun gesture(key: String): FloatBallGestureConfig = when (key) {
        "single_click" -> singleClick
        "long_press" -> longPress
        "double_click" -> doubleClick
        else -> FloatBallGestureConfig()
    }

    /**
     * Returns a copy with one gesture replaced. An unknown key returns this unchanged, so the new
     * config is dropped.
     */
    fun withGesture(key: String, config: FloatBallGestureConfig): FloatBallConfig = when (key) {
        "single_click" -> copy(singleClick = config)
        "long_press" -> copy(longPress = config)
        "double_click" -> copy(doubleClick = config)
        else -> this
    }

    companion object {
        fun fromJson(str: String?): FloatBallConfig {
            // Null or empty input gives all defaults without any parsing.
            if (str.isNullOrEmpty()) return FloatBallConfig()
            return try {
                // Malformed text throws here, and the catch returns full defaults. Fields that
                // would have parsed are discarded too.
                val obj = JSONObject(str)
                // Each fallback matches the constructor default, so a key missing from stored JSON
                // reads the same as a fresh config. The section keys single_click, long_press and
                // double_click are the same strings that gesture and withGesture accept.
                FloatBallConfig(
                    iconSize = obj.optInt("iconSize", 48),
                    iconAlpha = obj.optInt("iconAlpha", 50),
                    iconResName = obj.optString("iconResName", ""),
                    iconFile = obj.optString("iconFile", ""),
                    stayMode = obj.optInt("stayMode", 0),
                    clickMode = obj.optInt("clickMode", 0),
                    panel = FloatBallPanelConfig.fromJson(
                        obj.optJSONObject("panel") ?: JSONObject()
                    ),
                    singleClick = FloatBallGestureConfig.fromJson(
                        obj.optJSONObject("single_click") ?: JSONObject()
                    ),
                    longPress = FloatBallGestureConfig.fromJson(
                        obj.optJSONObject("long_press") ?: JSONObject()
                    ),
                    doubleClick = FloatBallGestureConfig.fromJson(
                        obj.optJSONObject("double_click") ?: JSONObject()
                    ),
                )
            } catch (e: Exception) {
                FloatBallConfig()
            }
        }

        fun toJson(config: FloatBallConfig): String {
            // Any exception yields an empty string, which fromJson in turn maps back to the
            // defaults.
            return try {
                // These keys mirror the ones fromJson reads. The panel is the exception: on the
                // way back in, its cols and rows are clamped and its cells are padded or trimmed.
                JSONObject()
                    .put("iconSize", config.iconSize)
                    .put("iconAlpha", config.iconAlpha)
                    .put("iconResName", config.iconResName)
                    .put("iconFile", config.iconFile)
                    .put("stayMode", config.stayMode)
                    .put("clickMode", config.clickMode)
                    .put("panel", FloatBallPanelConfig.toJson(config.panel))
                    .put(
                        "single_click",
                        FloatBallGestureConfig.toJson(config.singleClick),
                    )
                    .put(
                        "long_press",
                        FloatBallGestureConfig.toJson(config.longPress),
                    )
                    .put(
                        "double_click",
                        FloatBallGestureConfig.toJson(config.doubleClick),
                    )
                    .toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
