/*
 * Lets a signed-in user change their chat nickname through an edit dialog and shows the current
 * nickname in this feature's view. `showDialog` checks the login state, pre-fills the current
 * nickname, and validates the entry locally. It then hands the nickname to `updateNick`, which
 * calls `ApiClient` on the IO scheduler and delivers the result on the main thread. On success it
 * stores the nickname through `RaccoonComm`, reloads `nickData` and calls `notifyStyle`.
 * `onStyleChange` reads the nickname back from `accountHolder`. The companion turns a raw Retrofit
 * response into a `BaseResp`, returns null, or throws.
 */
package com.jalnezo.widget.chat.feature

import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatUpdateNickBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AccountHolder
import unnamed.SharedActionClickListener
import unnamed.ApiClient
import unnamed.ButtonClickAction
import unnamed.ColorCodeDialog
import io.reactivex.rxjava3.core.Observer
import retrofit2.Response
import unnamed.JsonStore
import unnamed.Logger
import java.util.regex.Pattern

/**
 * 更新昵称 Feature
 */
class ChatNickUpdateFeature : AbsVBFeature<AppwidgetFeatureChatUpdateNickBinding>() {

    /**
     * 显示昵称输入框
     */
    private fun showDialog() {
        // The dialog is never built without a logged-in account, because the nickname update has
        // no account to apply to.
        if (!BaseApp.instance.isLoggedIn()) {
            ToastUtils.show("当前未登录帐号")
            return
        }
        val dialog = ColorCodeDialog(context)
        dialog.setListener(object : ColorCodeDialog.Listener {
            override fun onInit(editView: EditText) {
                // Pre-fills the field with the stored nickname, so an unchanged submit just
                // resends the same value.
                editView.setText(BaseApp.instance.accountHolder.getNickName())
            }

            override fun onNeutralBtn(dialog: AlertDialog, editView: EditText) {

            }

            override fun onNegativeBtn(dialog: AlertDialog, editView: EditText) {
                dialog.dismiss()
            }

            override fun onDismiss(dialogInterface: DialogInterface) {
            }

            override fun onPositiveBtn(dialog: AlertDialog, editView: EditText) {
                val nick = editView.text.toString()
                // `Pattern.matches` must match the whole input: 2 to 10 characters, each a CJK
                // ideograph in U+4E00–U+9FA5, an ASCII letter, a digit or an underscore. For
                // example "ab" and "张三_1" pass, while "a" (too short) and "hi there" (contains a
                // space) fail. On failure the early return keeps the dialog open.
                if (!Pattern.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,10}", nick)) {
                    ToastUtils.showResource(R.string.user_nick_limit_tip)
                    return
                }
                updateNick(nick)
                // The input dialog closes right after the request is started, and the progress
                // dialog then covers the network call.
                dialog.dismiss()
            }

        })
        dialog.setTitle("设置昵称")
        dialog.setPositiveButton("确定", null)
        dialog.setNegativeButton("取消", null)
        dialog.showDialog()
    }

    private fun updateNick(nick: String) {
        // The progress dialog cannot be cancelled, so the user cannot act while the request runs.
        // It is shown in `onSubscribe` and closed in `onError` or `onComplete`.
        val progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("正在修改昵称...")
        // The request runs on the IO scheduler, and results are observed on the main thread so
        // that `onNext` can write to views directly.
        unnamed.ApiClient.instance.updateNick(nick)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .map(unnamed.DialogActionHandler(22))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResp> {

                override fun onSubscribe(d: Disposable) {
                    progressDialog.show()
                }

                override fun onNext(t: BaseResp) {
                    // The title shows the nickname that was submitted, not a value read back from
                    // the server.
                    vb.featureTitleTv.text = "修改昵称（当前昵称：$nick）"
                    val accountHolder = BaseApp.instance.accountHolder
                    // The nickname is written through `RaccoonComm` before `nickData` is reloaded
                    // with `AccountHolder.loadNick()`. `notifyStyle` then refreshes the display.
                    RaccoonComm.updateNick(nick)
                    accountHolder.nickData.value = AccountHolder.loadNick()
                    notifyStyle()
                }

                override fun onError(e: Throwable) {
                    Logger.error("ChatNickUpdateFeature", "error", e)
                    ToastUtils.show(e.message)
                    // RxJava does not call `onComplete` after `onError`, so the progress dialog
                    // has to be dismissed here as well.
                    progressDialog.dismiss()
                }

                override fun onComplete() {
                    progressDialog.dismiss()
                }
            })
    }

    override fun onInit(jsonStore: JsonStore) {
        vb.updateNickLayout.setOnClickListener(unnamed.SharedActionClickListener(12, this))
    }

    override fun onStyleChange(jsonStore: JsonStore) {
        vb.myNickTv.text = BaseApp.instance.accountHolder.getNickName()
    }

    companion object {

        @JvmStatic
        fun parseNickResponse(httpResult: Response<*>): BaseResp? {
            val response = httpResult.raw()
            val body = httpResult.body()
            if (response.code == 200 && body != null) {
                val tokenResponse = body as BaseResp
                if (tokenResponse.code == 0) {
                    return tokenResponse
                } else {
                    unnamed.ButtonClickAction.showError(tokenResponse.msg)
                    return null
                }
            } else {
                throw HandleException(httpResult.errorBody())
            }
        }
        /**
         * Static entry point that opens the nickname dialog for the given feature. The view
         * parameter is ignored.
         */
        @JvmStatic fun onNickClick(feature: ChatNickUpdateFeature, view: View) {
            feature.showDialog()
        }
    }

}
