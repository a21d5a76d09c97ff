/*
 * Holds the scheme and name bound to one float ball gesture and maps them to and from a
 * JSONObject, reading missing keys as empty strings.
 */
package com.jalnezo.comm.widget.global.utils

import org.json.JSONObject

data class FloatBallGestureConfig(
    val scheme: String = "",
    val name: String = ""
) {
    companion object {
        fun fromJson(obj: JSONObject): FloatBallGestureConfig {
            return FloatBallGestureConfig(
                scheme = obj.optString("scheme", ""),
                name = obj.optString("name", "")
            )
        }

        fun toJson(config: FloatBallGestureConfig): JSONObject {
            return JSONObject()
                .put("scheme", config.scheme)
                .put("name", config.name)
        }
    }
}
