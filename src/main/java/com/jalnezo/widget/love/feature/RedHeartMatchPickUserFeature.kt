/*
 * Picks a friend for the red-heart-match widget by account number, then refreshes the click
 * counts. pickUser follows the same path as the message-board feature: loading dialog, ApiClient
 * call, nick saved on code 0, view re-rendered, then requestGet. requestGet sends the stored own
 * click count with the refresh request. By response code, it writes the request time, status, both
 * click counts and the nick into the shared store, then calls notifyStyle.
 */
package com.jalnezo.widget.love.feature

import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchPickUserResp
import com.jalnezo.widget.love.RedHeartMatchWidget
import unnamed.ApiClient
import retrofit2.Call
import retrofit2.Response
import unnamed.LoadingDialog
import retrofit2.Callback

class RedHeartMatchPickUserFeature : PickUserFeature() {
    override fun pickUser(userNum: String) {
        // The loading dialog is closed in both callbacks.
        val loading = LoadingDialog(context, null)
        loading.show()

        ApiClient.instance
            .pickRedHeartMatchUser(userNum)
            .enqueue(object : Callback<RedHeartMatchPickUserResp> {
                override fun onFailure(call: Call<RedHeartMatchPickUserResp>, t: Throwable) {
                    loading.dismiss()
                    toast(t.message)
                }

                override fun onResponse(
                    call: Call<RedHeartMatchPickUserResp>,
                    response: Response<RedHeartMatchPickUserResp>
                ) {
                    loading.dismiss()

                    // A null body ends with a generic toast and leaves the store unchanged.
                    val data = response.body()
                    if (data == null) {
                        toast("请求异常")
                        return
                    }

                    // A null or nonzero code is treated as failure and shows the server's message.
                    if (data.code == null || data.code != 0) {
                        toast(data.msg)
                        return
                    }
                    // Saving the nick before onStyleChange lets the base class read the new value
                    // into the view.
                    setUserNick(store, data.data.nick)
                    onStyleChange(style)

                    // Refreshing right after the pick updates the stored status and counts.
                    requestGet()
                }
            })
    }

    override fun requestGet() {
        // The own click count currently in the store is read and sent along with the request.
        RedHeartMatchWidget.request(
            true,
            RedHeartMatchWidget.getMeClickCount(store),
            object : RedHeartMatchWidget.RequestCallback {
                override fun redHeartMatch(redHeartMatchGetResp: RedHeartMatchGetResp?) {
                    // A null response changes nothing, not even the request time.
                    if (redHeartMatchGetResp == null) return
                    // The request time is stored for every non-null response before the code is
                    // checked. The message-board refresh, by contrast, stores it only on code 0.
                    store.putLong(System.currentTimeMillis(), "request_time")

                    // A null code throws here. Codes other than 0, 2 and 3 update only the status
                    // and never call notifyStyle.
                    RedHeartMatchWidget.saveStatus(store, redHeartMatchGetResp.code!!)
                    if (redHeartMatchGetResp.code == 2) {
                        // Code 2 resets both counts to zero and clears the picked nick.
                        RedHeartMatchWidget.saveMeClickCount(store, 0)
                        RedHeartMatchWidget.saveTaClickCount(store, 0)
                        PickUserFeature.setUserNick(store, null)
                        notifyStyle()
                        return
                    } else if (redHeartMatchGetResp.code == 3) {
                        // Code 3 resets both counts to zero but keeps the nick.
                        RedHeartMatchWidget.saveMeClickCount(store, 0)
                        RedHeartMatchWidget.saveTaClickCount(store, 0)
                        notifyStyle()
                        return
                    } else if (redHeartMatchGetResp.code == 0) {
                        // 拉取成功
                        RedHeartMatchWidget.saveMeClickCount(
                            store,
                            redHeartMatchGetResp.data.selfClickCount!!
                        )
                        // Together with the save above, code 0 stores selfClickCount as the own
                        // count and pickClickCount as the other. A null in either throws before
                        // notifyStyle.
                        RedHeartMatchWidget.saveTaClickCount(
                            store,
                            redHeartMatchGetResp.data.pickClickCount!!
                        )
                        notifyStyle()
                        return
                    }
                }
            })
    }
}
