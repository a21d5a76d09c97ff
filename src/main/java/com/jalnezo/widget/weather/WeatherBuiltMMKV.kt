/*
 * Caches Weather per city id as Gson JSON in the MMKV store "widget_weather", which is opened
 * lazily on first use.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.tencent.mmkv.MMKV

object WeatherBuiltMMKV {
    private val mmkv: MMKV by lazy {
        createMmkv()
    }

    @JvmStatic
    fun getWeather(cityId: String?): Weather? {
        // A null cityId makes the key "city_id_null"; a missing or unparsable entry yields null.
        var string = mmkv.getString("city_id_$cityId", null)
        return try {
            Gson().fromJson(string, Weather::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun putWeather(cityId: String, weather: Weather?) {
        mmkv.encode("city_id_$cityId", Gson().toJson(weather))
    }

    private fun createMmkv(): MMKV {
        return MMKV.mmkvWithID("widget_weather")
    }
}
