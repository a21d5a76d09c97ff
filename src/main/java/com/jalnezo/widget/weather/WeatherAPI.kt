package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.Weather
import unnamed.Call2
import unnamed.GET
import unnamed.GsonConverterFactory
import unnamed.Query
import unnamed.Retrofit

/**
 * The query parameter names must match the weather service's names exactly. Changing one silently
 * drops that value from the request.
 */
interface WeatherAPI {
    @GET("/api")
    fun currentWeatherBy(
        @Query("version") version: String,
        @Query("appid") appid: String,
        @Query("appsecret") appsecret: String,
        @Query("city") city: String,
        @Query("cityid") cityid: String
    ): Call2<Weather>


    companion object {
        private const val baseUrl = "https://www.yiketianqi.com"

        // The Retrofit client is built once on first access and then reused.
        val api: WeatherAPI by lazy {
            createApi()
        }

        private fun createApi(): WeatherAPI {
            val retrofit = Retrofit.Builder().apply {
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory(Gson()))
            }.build()

            val wApi = retrofit.create(WeatherAPI::class.java)
            return wApi
        }
    }
}
