package com.example.raccoon.dialogwidget.app.appunion

/**
 * 下载方式：商店（store）或直链（url）
 */
data class AppUnionDownload(
    val kind: String,
    val store: String? = null,
    val label: String,
    val url: String? = null
)
