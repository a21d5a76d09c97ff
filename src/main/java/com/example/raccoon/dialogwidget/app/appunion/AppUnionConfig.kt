package com.example.raccoon.dialogwidget.app.appunion

object AppUnionConfig {

    const val BASE_URL = "https://appunion.example"

    const val HOST_APP_ID = "YOUR_HOST_APP_ID"

    fun resolveUrl(path: String?): String? {
        if (path.isNullOrBlank()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path
        }
        return BASE_URL + '/' + path
    }
}
