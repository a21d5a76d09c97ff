/*
 * Loads the user's game roles for the "hkrpg_cn" game through an asynchronous Retrofit call and
 * exposes the outcome through two observable values. loadData queues the request. The callback
 * then writes either the role list into roleList or a readable reason into errorMessage, and only
 * one of the two per response. A transport failure sets errorMessage and also shows its message as
 * a toast.
 */
package com.jalnezo.widget.mihoyo.activity

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.dalsatec.core.utils.ToastUtils
import unnamed.ApiClient
import unnamed.AppContextHolder
import unnamed.BaseViewModel
import retrofit2.Call
import retrofit2.Response
import unnamed.ValueLiveData
import retrofit2.Callback

class RpgChooseGameRoleViewModel : BaseViewModel() {

    var roleList: ValueLiveData<List<GameRoleList.Role>> = ValueLiveData()
    var errorMessage: ValueLiveData<String> = ValueLiveData("")

    fun loadData() {
        // Each call queues a new request, and the callbacks arrive later. Calling it twice can
        // therefore set the values in either order.
        ApiClient.MihoyoApiClient.api.getGameRoles("hkrpg_cn").enqueue(object :
            Callback<BaseMihoyoResp<GameRoleList>> {

            override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>>, throwable: Throwable) {
                errorMessage.setValue(throwable.message)
                ToastUtils.show(throwable.message)
            }

            override fun onResponse(call: Call<BaseMihoyoResp<GameRoleList>>, response: Response<BaseMihoyoResp<GameRoleList>>) {
                val resp = response.body()
                // The labelled return@run ends the checks early without leaving onResponse. The
                // checks run in order: missing body (which Retrofit gives for non-2xx responses),
                // server-reported failure, null data, empty list. Only a non-empty list reaches
                // roleList.
                run {
                    if (resp == null) {
                        errorMessage.setValue(AppContextHolder.getContext().getString(R.string.request_failure))
                        return@run
                    }
                    if (!resp.success()) {
                        errorMessage.setValue(resp.message)
                        return@run
                    }
                    val gameRoleList = resp.data
                    if (gameRoleList == null) {
                        errorMessage.setValue(AppContextHolder.getContext().getString(R.string.no_found_game_role))
                        return@run
                    }
                    // An empty list gets the same message as absent data, so observers cannot tell
                    // the two cases apart.
                    if (gameRoleList.list.size == 0) {
                        errorMessage.setValue(AppContextHolder.getContext().getString(R.string.no_found_game_role))
                        return@run
                    }
                    roleList.setValue(gameRoleList.list)
                }
            }
        })
    }
}
