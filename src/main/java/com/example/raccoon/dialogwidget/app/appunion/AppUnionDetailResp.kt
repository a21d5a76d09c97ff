/*
 * Wrapper for the detail call: a `hidden` flag plus the optional `item`.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionDetailResp(
    val hidden: Boolean = false,
    val item: AppUnionDetailItem? = null
)
