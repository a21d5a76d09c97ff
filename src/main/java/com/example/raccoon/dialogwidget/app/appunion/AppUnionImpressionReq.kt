/*
 * Groups impressions for one platform and client into one request.
 */
package com.example.raccoon.dialogwidget.app.appunion

data class AppUnionImpressionReq(
    val platform: String,
    val client_id: String,
    val impressions: List<AppUnionImpression>
)
