package com.example.raccoon.dialogwidget.app.appunion

import okhttp3.ResponseBody
import unnamed.Call2
import unnamed.GET
import unnamed.ParameterAnnotation
import unnamed.POST
import unnamed.Path2
import unnamed.Query
import unnamed.RetrofitFactory

/**
 * Calls that take an app_id query send the host app's id. On getAppDetail, the app being viewed
 * goes in the path id instead.
 */
interface AppUnionApi {

    @GET("/v1/info")
    fun getInfo(
        @Query("app_id") appId: String
    ): Call2<AppUnionInfoResp>

    @GET("/v1/apps/recommend")
    fun getRecommend(
        @Query("app_id") appId: String,
        @Query("platform") platform: String
    ): Call2<AppUnionRecommendResp>

    @GET("/v1/apps/{id}")
    fun getAppDetail(
        @Path2("id") id: String,
        @Query("app_id") appId: String,
        @Query("platform") platform: String
    ): Call2<AppUnionDetailResp>

    /**
     * The query carries the host app id, while the body carries its own app_id field alongside
     * client and idempotency data.
     */
    @POST("/v1/events/clicks")
    fun reportClick(
        @Query("app_id") hostAppId: String,
        @ParameterAnnotation body: AppUnionClickReq
    ): Call2<ResponseBody>

    @POST("/v1/events/impressions")
    fun reportImpressions(
        @Query("app_id") hostAppId: String,
        @ParameterAnnotation body: AppUnionImpressionReq
    ): Call2<ResponseBody>

    companion object {
        private fun createApi(): AppUnionApi {
            return RetrofitFactory.create(AppUnionApi::class.java, AppUnionConfig.BASE_URL)
        }

        // The Retrofit instance is built once, on first access, and shared afterwards.
        @JvmStatic
        val api: AppUnionApi by lazy { createApi() }
    }
}
