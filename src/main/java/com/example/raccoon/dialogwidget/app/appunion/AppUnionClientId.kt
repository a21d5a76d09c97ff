/*
 * Gives a stable random client id kept in the "config" MMKV store: the first read with nothing
 * stored creates and saves a UUID, and later reads return it.
 */
package com.example.raccoon.dialogwidget.app.appunion

import com.tencent.mmkv.MMKV
import java.util.UUID

object AppUnionClientId {

    private const val KEY = "app_union_client_id"
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("config") }

    fun get(): String {
        var value = mmkv.getString(KEY, "")
        if (value.isNullOrBlank()) {
            value = UUID.randomUUID().toString()
            mmkv.putString(KEY, value)
        }
        return value
    }
}
