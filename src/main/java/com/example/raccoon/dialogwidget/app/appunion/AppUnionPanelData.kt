package com.example.raccoon.dialogwidget.app.appunion

/**
 * 推荐面板数据：头部信息与推荐应用列表
 */
data class AppUnionPanelData(
    val info: AppUnionInfoResp,
    val items: List<AppUnionRecommendItem>
)
