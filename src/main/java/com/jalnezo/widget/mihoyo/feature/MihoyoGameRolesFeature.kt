/*
 * A settings row for picking a game role that shows the chosen role's nickname. A click opens
 * GenshinChooseGameRoleActivity. An OK result carries the role as a JSON string, which is handed
 * unparsed to notifyStyle under KEY. On each style change, getRole reads that string back from the
 * style and parses it, and the row shows the nickname or clears the text.
 */
package com.jalnezo.widget.mihoyo.feature

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureGameRoleBinding
import unnamed.JsonStore
import unnamed.Logger

class MihoyoGameRolesFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureGameRoleBinding>() {

    companion object {
        /**
         * It has the same value as RpgGameRolesFeature.KEY, so both features read and write one
         * style entry.
         */
        const val KEY = "role"

        @JvmStatic
        fun getRole(style: JsonStore): GameRoleList.Role? {
            val value = style.getTyped(null, String::class.java, KEY) as String?
            return try {
                // Gson returns null for a null string, so a missing entry gives null without
                // reaching the catch. Malformed JSON throws and is logged, and that also yields
                // null.
                Gson().fromJson(value, GameRoleList.Role::class.java) as GameRoleList.Role?
            } catch (e: Exception) {
                Logger.error("MihoyoGameRolesFeature", "error", e)
                null
            }
        }
    }

    override fun onInit(style: JsonStore) {
        vb.chooseLayout.setOnClickListener {
            val intent = Intent(context, GenshinChooseGameRoleActivity::class.java)
            superFragment.startActivityForResultWith(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val json = data.getStringExtra("data")
                    // Parsing here only feeds the log line. The raw JSON string, not the parsed
                    // object, is what gets passed on.
                    val role = Gson().fromJson(json, GameRoleList.Role::class.java) as GameRoleList.Role
                    Logger.info(role.nickname)
                    notifyStyle(KEY, json)
                }
            }
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val role = getRole(style)
        // A missing or unreadable role leaves the row's text empty.
        if (role == null) {
            vb.detailTv.text = ""
        } else {
            vb.detailTv.text = role.nickname
        }
    }
}
