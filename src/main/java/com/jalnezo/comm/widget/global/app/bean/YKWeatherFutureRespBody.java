/*
 * Reply wrapping a multi-day FutureWeather forecast in data.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class YKWeatherFutureRespBody extends BaseResp {
    private FutureWeather data;

    public FutureWeather getData() {
        return data;
    }
}
