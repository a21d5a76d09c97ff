/*
 * Body posted by `AppUnionApi.reportClick`; one instance describes one click event.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionClickReq(
    val platform: String,
    val client_id: String,
    val app_id: String,
    val idempotency_key: String
)
