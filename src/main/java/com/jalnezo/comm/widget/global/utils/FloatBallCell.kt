/*
 * Holds one quick-panel slot as a scheme and a name, and converts it to and from a JSONObject.
 */
package com.jalnezo.comm.widget.global.utils

import org.json.JSONObject

data class FloatBallCell(
    val scheme: String = "",
    val name: String = ""
) {
    companion object {
        /**
         * Any missing key reads back as an empty string.
         */
        fun fromJson(obj: JSONObject): FloatBallCell {
            return FloatBallCell(
                scheme = obj.optString("scheme", ""),
                name = obj.optString("name", "")
            )
        }

        fun toJson(cell: FloatBallCell): JSONObject {
            return JSONObject()
                .put("scheme", cell.scheme)
                .put("name", cell.name)
        }
    }
}
