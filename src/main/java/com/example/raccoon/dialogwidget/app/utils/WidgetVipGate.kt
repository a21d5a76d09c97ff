/*
 * Gates a widget action behind login and VIP status. checkThen runs the action at once when no VIP
 * is needed or the user already has it. Otherwise it shows a CommAlertDialog that either leads to
 * the login or VIP page or runs a trial callback instead. The two helpers repeat the dialogs'
 * dismiss-and-navigate button actions as standalone functions.
 */
package com.example.raccoon.dialogwidget.app.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import kotlin.jvm.JvmStatic
import unnamed.AlphaConverter

object WidgetVipGate {

    /**
     * Passes the same callback for both the passed and the trial outcome, for callers that do not
     * tell the two apart.
     */
    @JvmStatic
    fun checkThen(
        context: Context,
        needVip: Boolean,
        title: CharSequence,
        onPassed: Runnable,
    ) = checkThen(context, needVip, title, onPassed, onPassed)

    @JvmStatic
    fun checkThen(
        context: Context,
        needVip: Boolean,
        title: CharSequence,
        onPassed: Runnable,
        onTrial: Runnable,
    ) {
        if (!needVip) {
            onPassed.run()
            return
        }
        // Login is checked before VIP, so a logged-out user gets the login dialog even though that
        // user also lacks VIP.
        if (!RaccoonComm.isLogin()) {
            // Both buttons dismiss the dialog before acting. The login button only opens
            // LoginActivity and does not run onPassed afterwards, and no cancel listener is
            // attached here.
            CommAlertDialog(context, false)
                .setTitleText(title)
                .setMessage(R.string.on_trial_widget_login_tips)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setFirstBtnText(R.string.go_login)
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                .setFirstBtnOnClickEvent { d, _ -> d.dismiss(); context.startActivity(Intent(context, LoginActivity::class.java)) }
                .setSecondlyBtnText(R.string.on_trial)
                .setSecondlyBtnOnClickEvent { d, _ -> d.dismiss(); onTrial.run() }
                .show()
            return
        }
        if (!RaccoonComm.isVip()) {
            CommAlertDialog(context, false)
                .setTitleText(title)
                .setMessage(R.string.on_trial_widget_vip_tips)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setFirstBtnText(R.string.unlock_vip)
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                .setFirstBtnOnClickEvent { d, _ -> d.dismiss(); context.startActivity(AlphaConverter.buildVipIntent(context)) }
                .setSecondlyBtnText(R.string.on_trial)
                .setSecondlyBtnOnClickEvent { d, _ -> d.dismiss(); onTrial.run() }
                .show()
            return
        }
        // Reached only when VIP is required and the user is both logged in and VIP.
        onPassed.run()
    }

    /** "Go to login" button of a login-needed dialog. */
    @JvmStatic
    fun dismissAndOpenLoginPage(context: Context, dialog: CommAlertDialog, view: View?) {
        dialog.dismiss()
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /** "Unlock VIP" button of a VIP-needed dialog. */
    @JvmStatic
    fun dismissAndOpenVipPage(context: Context, dialog: CommAlertDialog, view: View?) {
        dialog.dismiss()
        context.startActivity(AlphaConverter.buildVipIntent(context))
    }
}
