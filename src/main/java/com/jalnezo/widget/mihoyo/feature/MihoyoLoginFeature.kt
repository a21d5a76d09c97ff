/*
 * Shows whether an account is logged in, based on the cookie string kept in ConfigStore under
 * "mihoyo_cookie", and offers login and clear actions. The login row opens MihoyoLoginActivity and
 * then calls notifyStyle. onStyleChange reruns setText, so the label follows the stored cookie.
 * Clear empties the cookie and removes the chosen role from the style before notifying, so a role
 * picked under the old account does not remain.
 */
package com.jalnezo.widget.mihoyo.feature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureLoginBinding
import unnamed.ConfigStore
import unnamed.JsonStore
import java.util.Locale
import unnamed.CookieParser

class MihoyoLoginFeature : AbsVBFeature<AppwidgetMihoyoViewFeatureLoginBinding>() {
    // Shows the logged-in account id, or hides the label when no login cookie is stored
    private fun setText() {
        val cookie = ConfigStore.configStore.getString("mihoyo_cookie", "")
        // && binds tighter than ||. The label is hidden when the cookie is empty or contains
        // neither "login_ticket=" nor "account_id_v2", so either marker alone is enough to show
        // it.
        if (TextUtils.isEmpty(cookie) || !cookie.contains("login_ticket=") && !cookie.contains("account_id_v2")) {
            vb.wrapApk.visibility = View.GONE
            vb.apkLabel.text = ""
            return
        }
        val format = String.format(Locale.getDefault(), getString(R.string.already_login_placeholder),
                CookieParser.parseCookies().let {
                    val accountId = it["account_id_v2"]
                    if (TextUtils.isEmpty(accountId)) it["login_uid"] else accountId
                })
        vb.apkLabel.text = format
        vb.wrapApk.visibility = View.VISIBLE
    }

    override fun onInit(style: JsonStore) {
        setText()
        vb.chooseLayout.setOnClickListener {
            val intent = Intent(context, MihoyoLoginActivity::class.java)
            // The result code and data are ignored. Whatever the login screen did, the label is
            // rebuilt from whatever cookie is now stored.
            superFragment.startActivityForResultWith(intent) { resultCode: Int, data: Intent? ->
                notifyStyle()
            }
        }
        vb.clear.setOnClickListener {
            ConfigStore.configStore.putString("mihoyo_cookie", "")
            // MihoyoGameRolesFeature.KEY and RpgGameRolesFeature.KEY are both "role", so this
            // clears the role for either game.
            this@MihoyoLoginFeature.style.remove(MihoyoGameRolesFeature.KEY)
            notifyStyle()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        super.onStyleChange(style)
        setText()
    }
}
