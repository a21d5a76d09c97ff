package com.example.raccoon.dialogwidget.app.appunion

/**
 * 推荐列表中的一行应用
 *
 *  - [name]：应用名称，绑定到 [R.id.app_union_item_name]
 *  - [tagline]：推荐语，绑定到 [R.id.app_union_item_tagline]，为空时隐藏
 *  - [icon_url]：图标 URL，由 [AppUnionIconLoader] 加载
 */
data class AppUnionRecommendItem(
    val id: String,
    val name: String,
    val icon_url: String? = null,
    val tagline: String? = null
)
