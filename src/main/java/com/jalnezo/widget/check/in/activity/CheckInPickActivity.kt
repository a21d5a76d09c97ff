/*
 * Lets a user choose or add a check-in item and hands the chosen item's uid back to whoever
 * started this screen. It overrides the item tap of CheckInManagerActivity so that a tap asks for
 * confirmation and then finishes with a result. The add dialog checks three text fields, sends
 * them as a request on the io scheduler, and stores the item the server returns in the local
 * database. It then reloads the list and refreshes the widget identified by widgetSerialId.
 */
package com.jalnezo.widget.check.`in`.activity

import android.content.Intent
import android.view.LayoutInflater

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInV2AddDialogBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.EditTextUtil
import unnamed.LoadingDialog
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CheckInPickActivity : CheckInManagerActivity() {

    override fun onCheckInItemViewClick(checkInItem: CheckInItem) {
        // A tap does not return at once; cancelling only closes this dialog and leaves the
        // activity open for another choice.
        CommAlertDialog(context, false).setTitleText(R.string.tips)
            .setMsgText("确实选取该打卡项目")
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog: CommAlertDialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.done)
            .setSecondlyBtnOnClickEvent { dialog: CommAlertDialog, _ ->
                dialog.dismiss()
                // The uid goes back under "checkin_uuid", which CheckInPickFeature reads only when
                // the result code is RESULT_OK.
                setResult(RESULT_OK, Intent().putExtra("checkin_uuid", checkInItem.uid))
                finishAndRemoveTask()
            }.show()
    }

    override fun showAddCheckInDialog() {
        // The binding is inflated again on each call, so every add dialog starts with empty
        // fields.
        val addDialogBinding = AppwidgetCheckInV2AddDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = CommAlertDialog(context, true)
        dialog.setCancelable(true)
        dialog.setTitle(R.string.check_add)
        dialog.setContentView(addDialogBinding.root)
        dialog.setFirstBtn(R.string.cancel) { dialog: CommAlertDialog, _ ->
            dialog.dismiss()
        }
        // This button never dismisses the dialog itself, so a failed check leaves the typed text
        // in place. Only the success path of addCheckIn closes it.
        dialog.setSecondlyBtn(R.string.add) { _: CommAlertDialog, _ ->
            val title = addDialogBinding.titleEt.text.toString()
            val subTitle = addDialogBinding.subTitleEt.text.toString()
            val emoji = addDialogBinding.emojiEt.text.toString()
            // 标题、副标题和表情均不能为空
            if (title.isEmpty()) {
                toast(R.string.please_input_context)
                // Returning from the lambda only skips the request. isEmpty rejects only
                // zero-length text, so input made only of spaces passes.
                return@setSecondlyBtn
            }
            if (subTitle.isEmpty()) {
                toast(R.string.please_input_context)
                return@setSecondlyBtn
            }
            if (emoji.isEmpty()) {
                toast(R.string.please_input_context)
                return@setSecondlyBtn
            }
            // The add dialog is handed on so it closes only after the server confirms the new
            // item.
            addCheckIn(dialog, title, subTitle, emoji)
        }
        dialog.show()
        // The keyboard is requested after show(), once the title field is attached to a visible
        // window.
        EditTextUtil.showKeyboard(addDialogBinding.titleEt)

    }

    /**
     * Shows a loading dialog while the request runs on Schedulers.io() and delivers its result on
     * the main thread. The stored item is built from the server's response fields, not from the
     * typed values. On error only the loading dialog is dismissed, so the add dialog stays open
     * for a retry.
     */
    private fun addCheckIn(
        addDialog: CommAlertDialog,
        title: String,
        subTitle: String,
        emoji: String
    ) {
        val dialog = LoadingDialog(context, null)
        dialog.show()
        val mainThread = AndroidSchedulers.mainThread()
        CheckInBaseWidget.checkInAddV2ReqSinge(
            System.currentTimeMillis(),
            title,
            subTitle,
            emoji
        ).subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe({
                val data = it.data
                val checkInItem = CheckInItem().also { item ->
                    item.uid = data.checkInItemId
                    item.createTime = data.checkInCreateTime
                    item.title = data.checkInTitle
                    item.sub_title = data.checkInSubtitle
                    item.emoji = data.checkInEmoji
                    // The insert runs inside also(), so it happens on the main-thread observer
                    // before any dialog closes.
                    CheckInDatabase.getInstance().checkInDao().insert(item)
                }
                dialog.dismiss()
                ToastUtils.show(it.msg)
                addDialog.dismiss()

                // The list reloads only after the insert, so the new row appears in it. The widget
                // is then told to redraw.
                loadLocalData()
                AppWidgetCenter.get().notifyWidget(widgetSerialId)
            }) {
                dialog.dismiss()
                ToastUtils.show(it.localizedMessage)
            }
    }

}
