/*
 * Fetches the roles for the game code "hk4e_cn" asynchronously through Retrofit's enqueue, then
 * publishes the result to one of two observable values. A usable, non-empty list goes to roleList.
 * Every other outcome (network failure, missing body, unsuccessful response, missing data or empty
 * list) writes a message to errorMessage instead, and the activity shows that message in place of
 * the list.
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

class GenshinChooseGameRoleViewModel : BaseViewModel() {
    /**
     * 角色列表
     */
    var roleList = ValueLiveData<List<GameRoleList.Role>>()


    /**
     * 错误提示
     */
    var errorMessage = ValueLiveData("")


    fun loadData() {
                    ApiClient.MihoyoApiClient.api.getGameRoles("hk4e_cn").enqueue(object : Callback<BaseMihoyoResp<GameRoleList>> {
                        override fun onFailure(
                            call: Call<BaseMihoyoResp<GameRoleList>>,
                            throwable: Throwable
                        ) {
                            // The throwable's message may be null. It is both stored for the
                            // activity and shown as a toast.
                            errorMessage.value = throwable.message
                            ToastUtils.show(throwable.message)
                        }

                        override fun onResponse(
                            call: Call<BaseMihoyoResp<GameRoleList>>,
                            response: Response<BaseMihoyoResp<GameRoleList>>
                        ) {
                            var resp = response.body()
                            if (resp == null){
                                errorMessage.value = AppContextHolder.getContext().getString(R.string.request_failure)
                                return
                            }
                            // Whether the response counts as successful is decided by
                            // BaseMihoyoResp.success(). If it doesn't, the server's own message is
                            // shown.
                            if (resp?.success() != true) {
                                errorMessage.value = resp?.message
                                return
                            }
                            if (resp?.data == null){
                                errorMessage.value = AppContextHolder.getContext().getString(R.string.no_found_game_role)
                                return
                            }
                            // An empty list gets the same "no role found" message as missing data,
                            // so the activity shows text instead of a blank list.
                            if (resp.data!!.list.size == 0){
                                errorMessage.value = AppContextHolder.getContext().getString(R.string.no_found_game_role)
                                return
                            }

                            // errorMessage is not changed here, so after a first successful load
                            // it still holds its initial empty value and the list stays visible.
                            roleList.value = resp.data!!.list
                        }
                    })


    }

}
