/*
 * Base class for weather widgets: it turns a widget's saved config into display text and refreshes
 * current or future weather in the background. On a timeline tick or a tap, requestWeatherData
 * checks login, reuses the cached weather if it is recent enough, and otherwise subscribes to a
 * cached WeatherSource on the io scheduler. Results are handled on the main thread, where the
 * returned city id and name are written back into the config, the config is saved, and the widget
 * is notified so that onUpdateView renders again from stored data. Subclasses supply the layout
 * through the abstract onUpdateView, and the level helpers map weather readings to badge colors.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import unnamed.AppContextHolder
import unnamed.JsonStore
import unnamed.Logger
import unnamed.SingleCache
import unnamed.WeatherSource
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.Single

abstract class BaseWeatherWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    //------------------------------------------------< 定时交换数据 >------------------------------------------------
    // 定时更新组件
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // 先获取刷新组件编辑页面信息时保存的数据
        val style = res.config
        // 更新天气
        requestWeatherData(style, false)
        // 这里一直返回false
        return false
    }
    //------------------------------------------------< 根据存储数据更新组件界面 >------------------------------------------------
    @Throws(ParseException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // 先获取刷新组件编辑页面信息时保存的数据
        val style = res.config
        // The city id comes from the config, so rendering depends on a city having been chosen or
        // returned by an earlier refresh.
        val cityId = DwServerFeature.getCityId(style)
        // TextUtils.isEmpty is true for both null and "", so cityEmpty covers a missing id as well
        // as a blank one.
        val cityEmpty = TextUtils.isEmpty(cityId)
        // 天气数据
        var weather: Weather? = null
        // Worked cases: with no city, a DESIGN render shows the "not set" tip and any other render
        // shows DEF_CONTENT_TEXT; with a city but no stored weather, it shows the "please update"
        // tip; with weather, it shows e.g. "city 6ºC wea".
        val nullTips = if (cityEmpty) {
            val tips = context.getString(R.string.not_set_weather_city)
            // 非设计模式下显示默认值
            if (res.renderType != WidgetRenderType.DESIGN) {
                DEF_CONTENT_TEXT
            } else {
                tips
            }
        } else {
            // cityId cannot be null in this branch, because cityEmpty would have been true; the
            // check only lets the compiler narrow the type.
            if (cityId != null) {
                weather = WeatherBuiltMMKV.getWeather(cityId)
            }
            if (weather == null) {
                context.getString(R.string.please_update_weather)
            } else {
                "%s %sºC %s".format(weather.city, weather.tem, weather.wea)
            }
        }

        // Hands the stored weather (null if none was found) and the fallback text to the subclass,
        // which draws the actual layout.
        return onUpdateView(res, weather, nullTips)
    }

    /**
     * Implementations must cope with weather being null and should show nullTips or their own
     * placeholders in that case.
     */
    abstract fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews

    // 天气数据更新
    fun requestWeatherData(style: JsonStore, tips: Boolean) {
        // The tips flag is passed through unchanged: true gives toast feedback (used for taps),
        // and false keeps timeline refreshes silent.
        requestDwWeatherData(style, tips)
    }

    // 根据天气切换背景色
    open fun switchWeatherBg(res: WidgetRenderResource, weaImg: String) {
        // The config is changed in place; the new bg value only lasts if this config is saved
        // later.
        val style = res.config
        // 自定义背景颜色
        val bg = style.getTyped(null, String::class.java, "bg")
        // 背景色为空，或为自动设置的颜色时才替换
        if (TextUtils.isEmpty(bg) || bg != null && bg.contains("&flag=auto")) {
            // The "&flag=auto" marker lets later calls tell an automatic color apart from one the
            // user picked, so only automatic colors are replaced. For example, "yun" stores the
            // first gradient followed by "&flag=auto".
            style.put("bg", getWeatherBgColor(weaImg) + "&flag=auto")
        }
    }

    fun requestFutureWeatherData(style: JsonStore, tips: Boolean) {
        // Without login there is no request and nothing is cached; only tap-driven calls show the
        // login toast.
        if (!BaseApp.instance.isLoggedIn()) {
            Logger.d("requestFutureWeatherData not login")
            if (tips) {
                ToastUtils.showResource(R.string.please_login)
            }
            return
        }
        val cityId = DwServerFeature.getCityId(style)
        val cityName = style.getTyped(null as String?, String::class.java, "dw_city_name")
        // The cache key is per city, and "ip_location" stands in when there is no id, so requests
        // for different cities are cached under separate keys.
        val key = "dw_future_" + (cityId ?: "ip_location")
        var weather = WeatherFutureMMKV.getWeather(cityId)
        // Freshness is checked through the store's own isExpires with a window of 60 * 1000 =
        // 60000. A stored value that is non-null and not expired skips the network source
        // entirely.
        val expires = WeatherFutureMMKV.isExpires(cityId, 60 * 1000L)
        val single = if (weather != null && !expires) {
            Single.just(weather)
        } else {
            // 1: 未来天气
            val source = WeatherSource<FutureWeather>(cityId, cityName, 1.toByte())
            SingleCache.cache(key, SingleCreate(source))
        }
        // Work runs on the io scheduler and results come back on the Android main thread, where
        // the toasts and the widget notification are issued.
        SingleObserveOn(single.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<FutureWeather> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(weather: FutureWeather) {
                    // 保存最后一次的城市ID
                    style.put("dw_city_id", weather.cityid)
                    style.put("dw_city_name", weather.city)
                    // The config is saved before notifyWidget, so the following render reads the
                    // updated city.
                    AppWidgetCenter.get().dataStore.saveWidgetData(style, widgetSerialId)
                    notifyWidget()
                    // 给个提示
                    if (tips) {
                        val string =
                            AppContextHolder.appContext.getString(R.string.weather_update_success_format)
                        ToastUtils.show(String.format(string, weather.city))
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.e("BaseWeatherWidget", "error", e)
                    if (tips) {
                        val string =
                            AppContextHolder.appContext.getString(R.string.weather_update_fail_format)
                        ToastUtils.show(String.format(string, cityName, e.message))
                    }
                }
            })
    }

    /**
     * Any key not listed, including the "*" placeholder, gets the final default gradient;
     * "bingbao" and "xue" share one gradient.
     */
    open fun getWeatherBgColor(weaImg: String): String {
        return if ("yun" == weaImg) {
            "linearGradient://colors=5c6bc0,303f9f&angle=270"
        } else if ("yin" == weaImg) {
            "linearGradient://colors=78909c,455a64&angle=270"
        } else if ("shachen" == weaImg) {
            "linearGradient://colors=a1887f,6d4c41&angle=270"
        } else if ("yu" == weaImg) {
            "linearGradient://colors=90a4ae,546e7a&angle=270"
        } else if ("wu" == weaImg) {
            "linearGradient://colors=bdbdbd,616161&angle=270"
        } else if ("lei" == weaImg) {
            "linearGradient://colors=9575cd,5e35b1&angle=270"
        } else if ("bingbao" == weaImg) {
            "linearGradient://colors=64b5f6,1e88e5&angle=270"
        } else if ("xue" == weaImg) {
            "linearGradient://colors=64b5f6,1e88e5&angle=270"
        } else {
            "linearGradient://colors=42a5f5,1976d2&angle=270"
        }
    }

    // 空气质量级别
    fun airLevelFlagBgColor(aqi: String?): String {
        // Matches exact quality labels; null or any other label, including levels worse than
        // "轻度污染", falls to the last color.
        return when (aqi) {
            "优" -> {
                "#43a047"
            }

            "良" -> {
                "#fdd835"
            }

            "轻度污染" -> {
                "#d81b60"
            }

            else -> {
                "#8e24aa"
            }
        }
    }

    // 湿度级别
    fun humidityFlagBgColor(value: String): String {
        // A failed parse leaves humidity at 0, which gives the lowest band's color.
        var humidity = 0
        try {
            // The "%" sign is stripped first, e.g. "55%" becomes 55, which falls in the 40–60
            // band.
            humidity = value.replace("%", "").toInt()
        } catch (e: Exception) {
            Logger.w("val:$value" + "error:" + e.message)
        }
        // The boundaries are inclusive at 40, and 60 itself stays in the middle band.
        return if (humidity > 60) {
            "#1e88e5"
        } else if (humidity >= 40) "#43a047" else "#424242"
    }

    // 风力级别
    fun windLevelFlagBgColor(value: String): String {
        val windNum: Int = try {
            // The "级" suffix is stripped, e.g. "7级" becomes 7, which is at least 6 and so gets the
            // third band. Only NumberFormatException is caught here.
            value.replace("级", "").toInt()
        } catch (e: NumberFormatException) {
            Logger.w("val:$value" + "error:" + e.message)
            0
        }
        return if (windNum >= 13) {
            "#e53935"
        } else if (windNum >= 8) {
            "#fb8c00"
        } else if (windNum >= 6) {
            "#fdd835"
        } else "#43a047"
    }

    // UV级别
    fun uvLevelFlagBgColor(value: String): String {
        // windNum holds the UV value here; unparseable input gives 0, which is green. 11 and
        // above is purple, 8–10 red, 6–7 orange, 3–5 yellow.
        var windNum = 0
        try {
            windNum = value.toInt()
        } catch (e: Exception) {
            Logger.w("val:$value" + "error:" + e.message)
        }
        return if (windNum >= 11) {
            "#8e24aa"
        } else if (windNum >= 8) {
            "#e53935"
        } else if (windNum >= 6) {
            "#fb8c00"
        } else if (windNum >= 3) {
            "#fdd835"
        } else "#43a047"
    }

    private fun requestDwWeatherData(style: JsonStore, tips: Boolean) {
        if (!BaseApp.instance.isLoggedIn()) {
            Logger.d("requestDwWeatherData not login")
            if (tips) {
                ToastUtils.showResource(R.string.please_login)
            }
            return
        }
        val cityId = DwServerFeature.getCityId(style)
        val cityName = style.getTyped(null as String?, String::class.java, "dw_city_name")
        var weather = WeatherBuiltMMKV.getWeather(cityId)
        // Unlike the future request, expiry here is asked of the Weather object itself, using the
        // same 60000 window.
        val single = if (weather != null && !weather.isExpires(60 * 1000L)) {
            Single.just(weather)
        } else {
            // The key is built only when a request is needed; cities with different ids share
            // nothing, and when there is no id "ip_location" is used.
            val key = "dw_current_" + (cityId ?: "ip_location")
            // 0: 实时天气
            val source = WeatherSource<Weather>(cityId, cityName, 0.toByte())
            SingleCache.cache(key, SingleCreate(source))
        }
        SingleObserveOn(single.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Weather> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    if (tips) {
                        val string =
                            AppContextHolder.appContext.getString(R.string.weather_update_fail_format)
                        ToastUtils.show(String.format(string, cityName, e.message))
                    }
                }

                override fun onSuccess(weather: Weather) {
                    // 保存最后一次的城市ID
                    style.put("dw_city_id", weather.cityid)
                    style.put("dw_city_name", weather.city)
                    AppWidgetCenter.get().dataStore.saveWidgetData(style, widgetSerialId)
                    notifyWidget()
                    // 给个提示
                    if (tips) {
                        val string =
                            AppContextHolder.appContext.getString(R.string.weather_update_success_format)
                        ToastUtils.show(String.format(string, weather.city))
                    }
                }
            })
    }

    fun hasCityId(style: JsonStore): Boolean {
        // A blank id counts as missing, the same as in onUpdateView.
        return !TextUtils.isEmpty(DwServerFeature.getCityId(style))
    }

    companion object {
        /**
         * Shown in place of real data when no city is set and the render is not a design preview.
         */
        const val DEF_CONTENT_TEXT = "芜湖 6ºC 晴"
    }
}
