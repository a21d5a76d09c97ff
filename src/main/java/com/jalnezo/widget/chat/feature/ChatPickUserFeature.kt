package com.jalnezo.widget.chat.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.love.databinding.AppwidgetLoveFeaturePickUserBinding
import com.jalnezo.widget.love.feature.PickUserFeature
import unnamed.SharedActionClickListener
import unnamed.JsonStore

/**
 * Picks the chat partner. A tap opens the find-friend dialog (SharedActionClickListener kind 13); the
 * picked nick is kept under the same store key as the love widgets' pick.
 */
class ChatPickUserFeature : AbsVBFeature<AppwidgetLoveFeaturePickUserBinding>() {

    override fun onInit(style: JsonStore) {
        vb.pickUserLayout.setOnClickListener(SharedActionClickListener(13.toByte(), this))
    }

    override fun onStyleChange(style: JsonStore) {
        vb.friendNickTv.text = PickUserFeature.getUserNick(this.store)
    }

    /**
     * 记下在查找好友对话框里输入的帐号编号（PickUserDialogInitializer 调用），并刷新显示。
     */
    fun pickUser(userNum: String) {
        PickUserFeature.setUserNick(this.store, userNum)
        notifyStyle()
    }
}
