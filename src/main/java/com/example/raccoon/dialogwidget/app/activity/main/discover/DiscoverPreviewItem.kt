package com.example.raccoon.dialogwidget.app.activity.main.discover

import unnamed.DiscoverItem

/** 可绑定预览项；[span] 为基准跨度，实际卡片宽度由 Binder 动态计算 */
class DiscoverPreviewItem(
    val widgetEnumInterface: DiscoverItem,
    val span: Int,
    val band: DiscoverPreviewBand,
) : DiscoverListItem()
