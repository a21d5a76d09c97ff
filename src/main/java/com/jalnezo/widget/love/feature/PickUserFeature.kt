/*
 * Base feature that shows the picked friend's nick and lets the user pick a new friend by account
 * number. The nick lives in the StyleStore under one key, shared with subclasses through the
 * static getUserNick and setUserNick. Both onInit and onStyleChange read it into the view. Tapping
 * the pick layout opens an input dialog whose confirmed text goes to the subclass's pickUser.
 * Subclasses also supply requestGet to refresh their data afterwards.
 */
package com.jalnezo.widget.love.feature

import android.text.TextUtils
import android.view.Gravity
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.love.databinding.AppwidgetLoveFeaturePickUserBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.JsonStore
import unnamed.StyleStore
import unnamed.DialogInputHelper

abstract class PickUserFeature : AbsVBFeature<AppwidgetLoveFeaturePickUserBinding>() {

    companion object {

        @JvmStatic
        fun getUserNick(store: StyleStore): String? {
            // Returns a placeholder text when no nick is stored under the key.
            return store.getString("pick_user_nick", "尚未选取")
        }

        @JvmStatic
        fun setUserNick(store: StyleStore, userNick: String?) {
            store.putString("pick_user_nick", userNick)
        }
    }

    override fun onInit(style: JsonStore) {
        val userNick = getUserNick(this.store)
        vb.friendNickTv.text = userNick
        // The click listener is attached only here; onStyleChange updates the text alone.
        vb.pickUserLayout.setOnClickListener { showDialog() }
    }

    override fun onStyleChange(style: JsonStore) {
        // The nick is re-read after the super call, so a value stored just before onStyleChange is
        // shown.
        super.onStyleChange(style)
        vb.friendNickTv.text = getUserNick(this.store)
    }

    /**
     * 发起选取
     */
    abstract fun pickUser(userNum: String)

    /**
     * 重新拉取接口
     */
    abstract fun requestGet()

    private fun showDialog() {
        val dialog = CommAlertDialog(context, false)
            .setTitle("选择好友")
            .showEditText(true)
            .setMessage("提示：APP ->「我的」-> 可查看帐号编号")
            .setEditTextHint("输入好友的帐号编号")
            .setFirstBtn("取消") { dialog, view -> dialog.dismiss() }
            .setSecondlyBtn("确定") { dialog, view ->
                val inputMsg = DialogInputHelper.getInputText(dialog)
                // Empty input keeps the dialog open and shows a toast. Text made of spaces still
                // passes this check, because only length is tested. pickUser runs before the
                // dialog is dismissed.
                if (!TextUtils.isEmpty(inputMsg)) {
                    pickUser(inputMsg)
                    dialog.dismiss()
                } else {
                    ToastUtils.show("请输入帐号编号")
                }
            }
        // Left-aligns the hint message by setting gravity directly on the built dialog's text view
        // before it is shown.
        dialog.msgTextView.gravity = Gravity.START
        dialog.show()
    }
}
