/*
 * Declares the Retrofit endpoint that returns the day's history events as TodayOnHistoryResp;
 * ApiFactory builds a single instance lazily the first time api is used.
 */
package com.jalnezo.widget.news.todayonhistory

import unnamed.ApiFactory
import retrofit2.Call
import retrofit2.http.GET

interface TodayOnHistoryAPI {
    companion object {
        @JvmStatic
        val api: TodayOnHistoryAPI by lazy {
            createApi()
        }

        private fun createApi(): TodayOnHistoryAPI {
            return ApiFactory.createApi(TodayOnHistoryAPI::class.java)
        }
    }

    @GET("/dialogwidget/android/juhe/today_on_history")
    fun todayOnHistory(): Call<TodayOnHistoryResp>
}
