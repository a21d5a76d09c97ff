/*
 * Response of the recommend call: a hidden flag plus an optional item list.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionRecommendResp(
    val hidden: Boolean = false,
    val items: List<AppUnionRecommendItem>? = null,
    val mock: Boolean? = null,
)
