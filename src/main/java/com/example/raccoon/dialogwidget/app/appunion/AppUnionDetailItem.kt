/*
 * Detail of one app as carried by `AppUnionDetailResp`; only `id` and `name` lack defaults, and
 * every other field defaults to null.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionDetailItem(
    val id: String,
    val name: String,
    val icon_url: String? = null,
    val tagline: String? = null,
    val description: String? = null,
    val category: String? = null,
    val supported_platforms: List<String>? = null,
    val downloads: List<AppUnionDownload>? = null
)
