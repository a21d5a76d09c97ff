/*
 * Holds the host app id and turns server paths into absolute URLs.
 */
package com.example.raccoon.dialogwidget.app.appunion

import unnamed.ApiFactory

object AppUnionConfig {

    // 基址是设置（服务器名 appunion，见 ApiFactory）
    val BASE_URL: String get() = ApiFactory.baseUrl("appunion")

    const val HOST_APP_ID = "YOUR_HOST_APP_ID"

    /**
     * Null or blank gives null and http(s) URLs pass through unchanged. Otherwise "img/a.png"
     * becomes BASE_URL + "/img/a.png", with the base read fresh on each call.
     */
    fun resolveUrl(path: String?): String? {
        if (path.isNullOrBlank()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path
        }
        return BASE_URL + '/' + path
    }
}
