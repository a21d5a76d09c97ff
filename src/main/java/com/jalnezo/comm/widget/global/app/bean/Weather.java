package com.jalnezo.comm.widget.global.app.bean;

/**
 * Current weather of a city. Temperatures are in ºC without the unit; sunrise and sunset are HH:mm.
 * extraUpdateTimestamp is the time in ms the data was fetched.
 */
public class Weather {
    private String city;
    private String cityid;
    private String wea;
    private String wea_img;
    private String tem;
    private String tem1;
    private String tem2;
    private String win;
    private String win_speed;
    private String humidity;
    private String air_level;
    private String sunrise;
    private String sunset;
    private String uvIndex;
    private String uvDescription;
    private long extraUpdateTimestamp;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getTem() {
        return tem;
    }

    public String getTem1() {
        return tem1;
    }

    public String getTem2() {
        return tem2;
    }

    public String getWin() {
        return win;
    }

    public String getWin_speed() {
        return win_speed;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getUvDescription() {
        return uvDescription;
    }

    public long getExtraUpdateTimestamp() {
        return extraUpdateTimestamp;
    }

    public void setExtraUpdateTimestamp(long extraUpdateTimestamp) {
        this.extraUpdateTimestamp = extraUpdateTimestamp;
    }

    /**
     * True once more than expires ms lie between the fetch time and now, in either direction.
     */
    public boolean isExpires(long expires) {
        return Math.abs(System.currentTimeMillis() - extraUpdateTimestamp) > expires;
    }
}
