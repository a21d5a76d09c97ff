package com.example.raccoon.dialogwidget.app.appunion

/**
 * 应用联盟列表的头部信息：名称、副标题、logo 地址与是否隐藏。
 */
data class AppUnionInfoResp(
    val name: String? = null,
    val subtitle: String? = null,
    val logo_url: String? = null,
    val hidden: Boolean = false
)
