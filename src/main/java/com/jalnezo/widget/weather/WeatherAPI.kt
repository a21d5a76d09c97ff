/*
 * Declares one Retrofit GET call on /api that sends version, app credentials, city name and city
 * id as query parameters and parses the body into Weather with Gson; the companion builds a single
 * shared instance.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.Weather
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Query
import retrofit2.Retrofit
import unnamed.ApiFactory

interface WeatherAPI {
    @GET("/api")
    fun currentWeatherBy(
        @Query("version") version: String,
        @Query("appid") appid: String,
        @Query("appsecret") appsecret: String,
        @Query("city") city: String,
        @Query("cityid") cityid: String
    ): Call<Weather>


    companion object {
        private val baseUrl get() = ApiFactory.baseUrl("weather")

        // baseUrl is read only once, when api is first used, because lazy runs createApi a single
        // time.
        val api: WeatherAPI by lazy {
            createApi()
        }

        private fun createApi(): WeatherAPI {
            val retrofit = Retrofit.Builder().apply {
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory.create(Gson()))
            }.build()

            return retrofit.create(WeatherAPI::class.java)
        }
    }
}
