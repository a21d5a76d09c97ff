/*
 * Picks one store download as the main button for the current device and keeps a direct link as a
 * fallback. selectForDevice splits the list into store and url entries and asks selectPrimaryStore
 * for the primary, which first checks the brand mapping from detectPreferredStore. It then returns
 * both results in a Choice.
 */
package com.example.raccoon.dialogwidget.app.appunion

import unnamed.DeviceBrand

/**
 * 按设备品牌选择单个主下载按钮，并提供官方直链兜底。
 */
object AppUnionDownloadSelector {
    /**
     * A null primary means there is no store entry. A null officialFallback means there is no
     * non-blank url entry, or that entry repeats the primary's url.
     */
    data class Choice(
        val primary: AppUnionDownload?,
        val officialFallback: AppUnionDownload?
    )

    fun selectForDevice(downloads: List<AppUnionDownload>?): Choice {
        if (downloads.isNullOrEmpty()) return Choice(null, null)

        val storeDownloads = downloads.filter { it.kind == "store" }
        val officialFallback = downloads.firstOrNull {
            it.kind == "url" && !it.url.isNullOrBlank()
        }
        val primary = selectPrimaryStore(storeDownloads)

        return Choice(
            primary = primary,
            officialFallback = officialFallback.takeIf { it?.url != primary?.url }
        )
    }

    /**
     * 优先返回设备品牌对应的商店，其次腾讯应用宝，最后退回第一个商店。
     */
    private fun selectPrimaryStore(storeDownloads: List<AppUnionDownload>): AppUnionDownload? {
        val preferredStore = detectPreferredStore()
        if (!preferredStore.isNullOrBlank()) {
            storeDownloads.firstOrNull { it.store.equals(preferredStore, ignoreCase = true) }?.let { return it }
        }
        return storeDownloads.firstOrNull { it.store.equals("tencent", ignoreCase = true) }
            ?: storeDownloads.firstOrNull()
    }

    /**
     * 按设备品牌标识匹配对应的 store 标识，不匹配则返回 null。
     */
    private fun detectPreferredStore(): String? {
        return when (DeviceBrand.brandHash) {
            2141820391 -> "huawei"
            68924490 -> "honor"
            -1675632421,
            78837197 -> "xiaomi"
            2432928,
            343319808,
            -934971466 -> "oppo"
            3620012 -> "vivo"
            -765372454 -> "samsung"
            73239724 -> "meizu"
            else -> null
        }
    }
}
