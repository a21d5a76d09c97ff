/*
 * Declares the Retrofit endpoints of the app-union service. Info, recommendation and detail
 * lookups are keyed by the host app id, plus a platform string for apps. Click and impression
 * reports are posted as request bodies. Callers reach every endpoint through the shared `api`.
 */
package com.example.raccoon.dialogwidget.app.appunion

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiFactory
import unnamed.RetrofitFactory
import retrofit2.http.Path

interface AppUnionApi {

    @GET("/v1/info")
    fun getInfo(
        @Query("app_id") appId: String
    ): Call<AppUnionInfoResp>

    @GET("/v1/apps/recommend")
    fun getRecommend(
        @Query("app_id") appId: String,
        @Query("platform") platform: String
    ): Call<AppUnionRecommendResp>

    @GET("/v1/apps/{id}")
    fun getAppDetail(
        @Path("id") id: String,
        @Query("app_id") appId: String,
        @Query("platform") platform: String
    ): Call<AppUnionDetailResp>

    @POST("/v1/events/clicks")
    fun reportClick(
        @Query("app_id") hostAppId: String,
        @Body body: AppUnionClickReq
    ): Call<ResponseBody>

    @POST("/v1/events/impressions")
    fun reportImpressions(
        @Query("app_id") hostAppId: String,
        @Body body: AppUnionImpressionReq
    ): Call<ResponseBody>

    companion object {
        private fun createApi(): AppUnionApi {
            // Built on the default address; each request goes where the setting now points (ApiFactory).
            return RetrofitFactory.create(AppUnionApi::class.java, ApiFactory.defaultUrl("appunion"))
        }

        @JvmStatic
        val api: AppUnionApi by lazy { createApi() }
    }
}
