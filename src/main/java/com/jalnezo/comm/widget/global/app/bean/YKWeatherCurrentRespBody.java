/*
 * Reply wrapping the current Weather of a city in data.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class YKWeatherCurrentRespBody extends BaseResp {
    private Weather data;

    public Weather getData() {
        return data;
    }
}
