/*
 * Maps a weather code string to one drawable resource id; the style argument plays no part in the
 * choice.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;

/**
 * 天气代码（wea_img：qing、yun、yin ...）对应的天气图标。各图标风格共用一套图，"def" 以外的风格由调用处
 * 按字体颜色着色；未知代码（如无数据时的 "*"）用晴的图标。
 */
public final class WeatherIconResolver {

    /**
     * A null code is checked first because a switch on a null String throws NullPointerException;
     * it gets the same image as qing.
     */
    public static int resolve(String style, String weaImg) {
        if (weaImg == null) {
            return R.drawable.appwidget_weather_ic_weather_0_2x;
        }
        switch (weaImg) {
            case "yun":
                return R.drawable.appwidget_weather_ic_weather_1_2x;
            case "yin":
                return R.drawable.appwidget_weather_ic_weather_2_2x;
            case "yu":
                return R.drawable.appwidget_weather_ic_weather_3_2x;
            case "lei":
                return R.drawable.appwidget_weather_ic_weather_4_2x;
            case "xue":
                return R.drawable.appwidget_weather_ic_weather_5_2x;
            case "wu":
                return R.drawable.appwidget_weather_ic_weather_6_2x;
            case "shachen":
                return R.drawable.appwidget_weather_ic_weather_7_2x;
            case "bingbao":
                return R.drawable.appwidget_weather_ic_weather_8_2x;
            // Matching is exact and case-sensitive, so "Yun" also lands here and gets image 0.
            case "qing":
            default:
                return R.drawable.appwidget_weather_ic_weather_0_2x;
        }
    }
}
