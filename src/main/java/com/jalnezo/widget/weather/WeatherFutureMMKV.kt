/*
 * Caches forecast data per city in one MMKV store. putWeather stores Gson JSON and a save
 * timestamp under keys built from the city id, getWeather parses the JSON back, and isExpires
 * checks how old the timestamp is.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * 天气预报数据缓存
 */
object WeatherFutureMMKV {

    private val mmkv by lazy {
        MMKV.mmkvWithID("widget_weather_future")
    }

    @JvmStatic
    fun putWeather(cityId: String, weather: FutureWeather?) {
        mmkv.encode("city_id_${cityId}", Gson().toJson(weather))
        mmkv.encode("city_id_${cityId}_save_time", System.currentTimeMillis())
    }

    @JvmStatic
    fun getWeather(cityId: String?): FutureWeather? {
        val weatherJson = mmkv.getString("city_id_${cityId}", null)
        // Missing or malformed JSON yields null instead of throwing.
        return runCatching {
            Gson().fromJson(weatherJson, FutureWeather::class.java)
        }.getOrNull()
    }

    /**
     * 获取天气保存时间
     */
    @JvmStatic
    fun getSaveTime(cityId: String?) = mmkv.getLong("city_id_${cityId}_save_time", 0)

    @JvmStatic
    fun isExpires(cityId: String?, expires: Long): Boolean {
        // A city that was never saved reads a save time of 0, so it counts as expired.
        return abs(System.currentTimeMillis() - getSaveTime(cityId)) > expires
    }
}
