/*
 * Shows a single-field dialog for adding a check-in item by title, and has no visible UI of its
 * own. A user who is not logged in gets an alert instead, and the activity finishes when that
 * alert closes. A valid title goes to the server on the io scheduler, and the returned item is
 * stored locally before the widget is notified. Any dismissal of the add dialog finishes the
 * hosting activity and removes its task.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.dalsatec.core.utils.ToastUtils

import unnamed.BaseDialogFragment
import unnamed.DialogManager
import unnamed.EditTextUtil
import io.reactivex.rxjava3.core.Scheduler
import unnamed.LoadingDialog
import unnamed.Logger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.DialogInputHelper

class CheckInAddFragment : BaseDialogFragment() {

    fun init() {
        // A user who is not logged in never sees the add dialog; closing the alert ends the
        // activity.
        if (!RaccoonComm.isLogin()) {
            DialogManager.createAlertDialog(context)
                .setOnDismissListener {
                    Logger.log("dismiss")
                    requireActivity().finish()
                }
                .show()
            return
        }

        val dialog = CommAlertDialog(this.requireContext(), true)
        dialog.setCancelable(true)
        dialog.setTitle(R.string.check_add)
        dialog.showEditText(true)
        // Titles are capped at 12 characters as they are typed.
        dialog.editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
        dialog.editText.setText("")
        dialog.setFirstBtn(R.string.cancel) { dialog: CommAlertDialog, _ ->
            dialog.dismiss()
        }
        // Empty input only shows a toast and keeps the dialog open; a non-empty title starts the
        // request.
        dialog.setSecondlyBtn(R.string.add) { _: CommAlertDialog, _ ->
            val text = DialogInputHelper.getInputText(dialog)
            if (!TextUtils.isEmpty(text)) {
                addCheckIn(dialog, text)
                return@setSecondlyBtn
            }
            toast(R.string.please_input_context)
        }
        // Cancel, back and the success path all end here, so closing the dialog always closes the
        // host activity.
        dialog.setOnDismissListener {
            activity?.finishAndRemoveTask()
        }
        dialog.show()
        EditTextUtil.showKeyboard(dialog.editText)
    }

    /**
     * init() runs on each view creation, and the returned blank View leaves the dialog as the only
     * UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        init()
        return View(context)
    }

    /**
     * Only uid, createTime and title are copied from the response. On error the loading dialog
     * closes while the input dialog stays open.
     */
    private fun addCheckIn(addDialog: CommAlertDialog, title: String) {
        val dialog = LoadingDialog(context, null)
        dialog.show()
        val mainThread: Scheduler = AndroidSchedulers.mainThread()
        CheckInBaseWidget.checkInAppReqSinge(title, System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .subscribe({
                val data = it.data
                val checkInItem = CheckInItem().also { item: CheckInItem ->
                    item.uid = data.checkInItemId
                    item.createTime = data.checkInCreateTime
                    item.title = data.checkInTitle
                }
                CheckInDatabase.getInstance().checkInDao().insert(checkInItem)
                dialog.dismiss()
                // The widget is notified before the add dialog closes, because that close finishes
                // the activity.
                notifyWidget()
                ToastUtils.show(it.msg)
                addDialog.dismiss()
            }) {
                dialog.dismiss()
                ToastUtils.show(it.localizedMessage)
            }
    }
}
