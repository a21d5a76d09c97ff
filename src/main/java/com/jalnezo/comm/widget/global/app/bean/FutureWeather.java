/*
 * Holds a multi-day forecast for one city, as the data of YKWeatherFutureRespBody. Each value is
 * kept as text and read through getters only.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * Forecast of a city, one entry per day starting today.
 */
public class FutureWeather {
    private String city;
    private String cityid;
    /**
     * Index 0 is today's entry. With no setter, this stays null if the reply lacks it, so check
     * before iterating.
     */
    private List<DataDTO> data;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * date is yyyy-MM-dd.
     */
    public static class DataDTO {
        private String date;
        private String wea;
        private String weaImg;
        /**
         * The temperatures are text, so comparing or averaging them needs parsing first.
         */
        private String tem;
        private String tem1;
        private String tem2;
        private String humidity;
        /**
         * The UV index is text and pairs with its wording in uvDescription.
         */
        private String uvIndex;
        private String uvDescription;

        public String getDate() {
            return date;
        }

        public String getWea() {
            return wea;
        }

        public String getWeaImg() {
            return weaImg;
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

        public String getHumidity() {
            return humidity;
        }

        public String getUvIndex() {
            return uvIndex;
        }

        public String getUvDescription() {
            return uvDescription;
        }
    }
}
