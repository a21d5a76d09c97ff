/*
 * A settings row for picking a role in the "hkrpg_cn" game that shows that role's nickname. A
 * click opens RpgChooseGameRoleActivity. An OK result carries the role as a JSON string, which is
 * passed unparsed to notifyStyle under KEY. On style change, getRole reads the stored string and
 * parses it, and the row shows the nickname or blank text.
 */
package com.jalnezo.widget.mihoyo.feature

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureGameRoleBinding
import unnamed.JsonStore
import unnamed.Logger

class RpgGameRolesFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureGameRoleBinding>() {

    companion object {
        /**
         * It has the same value as MihoyoGameRolesFeature.KEY, so choosing a role here replaces a
         * role chosen there, and the reverse.
         */
        const val KEY = "role"

        fun getRole(style: JsonStore): GameRoleList.Role? {
            val value = style.getTyped(null, String::class.java, KEY) as String?
            return try {
                // A null stored value gives null from Gson with no exception. Malformed JSON is
                // caught, logged under this class's tag and turned into null.
                Gson().fromJson(value, GameRoleList.Role::class.java) as GameRoleList.Role?
            } catch (e: Exception) {
                Logger.error("RpgGameRolesFeature", "error", e)
                null
            }
        }
    }

    override fun onInit(style: JsonStore) {
        vb.chooseLayout.setOnClickListener {
            val intent = Intent(context, RpgChooseGameRoleActivity::class.java)
            superFragment.startActivityForResultWith(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val json = data.getStringExtra("data")
                    // The parsed role is used only for logging. The JSON text itself is what gets
                    // stored.
                    val role = Gson().fromJson(json, GameRoleList.Role::class.java) as GameRoleList.Role
                    Logger.info(role.nickname)
                    notifyStyle(KEY, json)
                }
            }
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val role = getRole(style)
        // No stored role, or one that cannot be parsed, leaves the detail text blank.
        if (role == null) {
            vb.detailTv.text = ""
        } else {
            vb.detailTv.text = role.nickname
        }
    }
}
