/*
 * Picks a friend for the message-board widget by account number, then refreshes the board.
 * pickUser shows a loading dialog and sends the number through ApiClient. On success it stores the
 * returned nick through the base class, re-renders with onStyleChange and calls requestGet.
 * requestGet asks MessageBoardWidget.request for fresh data. By response code, it writes the
 * status, board data and nick into the shared store before calling notifyStyle.
 */
package com.jalnezo.widget.love.feature

import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardPickUserResp
import com.jalnezo.widget.love.MessageBoardWidget
import unnamed.ApiClient
import retrofit2.Call
import retrofit2.Response
import unnamed.LoadingDialog
import retrofit2.Callback

class MessageBoardPickUserFeature : PickUserFeature() {
    override fun pickUser(userNum: String) {
        // The dialog is dismissed in both callbacks, so a call that completes or fails always
        // closes it.
        val loading = LoadingDialog(context, null)
        loading.show()

        ApiClient.instance
            .pickMessageBoardUser(userNum)
            .enqueue(object : Callback<MessageBoardPickUserResp> {
                override fun onFailure(call: Call<MessageBoardPickUserResp>, t: Throwable) {
                    loading.dismiss()
                    toast(t.message)
                }

                override fun onResponse(
                    call: Call<MessageBoardPickUserResp>,
                    response: Response<MessageBoardPickUserResp>
                ) {
                    loading.dismiss()

                    // A null body, such as from a non-2xx response, ends here with a generic toast
                    // and leaves the store unchanged.
                    val data = response.body()
                    if (data == null) {
                        toast("请求异常")
                        return
                    }

                    // Only code 0 counts as success, and a null code is rejected as well; the
                    // server's message is shown instead.
                    if (data.code == null || data.code != 0) {
                        toast(data.msg)
                        return
                    }
                    // The nick is written to the store first, so onStyleChange, which reads it
                    // back through getUserNick, shows the new name.
                    setUserNick(store, data.data.nick)
                    onStyleChange(style)

                    // After a successful pick, the board is fetched again so that the stored
                    // status and content are refreshed.
                    requestGet()
                }
            })
    }

    override fun requestGet() {
        MessageBoardWidget.request(true, object : MessageBoardWidget.RequestMessageBoardCallback {
            override fun messageBoard(messageBoardGetResp: MessageBoardGetResp?) {
                // A null response leaves every stored value unchanged.
                if (messageBoardGetResp == null) return
                // The status is saved before branching, for any code, and a null code throws here.
                // Codes other than 0, 2 and 3 stop after this save and never call notifyStyle.
                MessageBoardWidget.saveStatus(store, messageBoardGetResp.code!!)
                if (messageBoardGetResp.code == 2) {
                    // Code 2 clears both the board data and the picked nick.
                    MessageBoardWidget.saveMBData(store, null)
                    setUserNick(store, null)
                    notifyStyle()
                    return
                } else if (messageBoardGetResp.code == 3) {
                    // Code 3 clears the board data but keeps the picked nick.
                    MessageBoardWidget.saveMBData(store, null)
                    notifyStyle()
                    return
                } else if (messageBoardGetResp.code == 0) {
                    // 拉取成功
                    store.putLong(System.currentTimeMillis(), "request_time")
                    // On code 0, the fetch time has just been stored (value first, key second),
                    // and the response data is saved before the view is notified.
                    MessageBoardWidget.saveMBData(store, messageBoardGetResp.data)
                    notifyStyle()
                    return
                }
            }
        })
    }

}
