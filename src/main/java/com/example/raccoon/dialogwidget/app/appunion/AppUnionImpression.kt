/*
 * One impression record: app id, idempotency key and a visibility flag.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionImpression(
    val app_id: String,
    val idempotency_key: String,
    val visible: Boolean
)
