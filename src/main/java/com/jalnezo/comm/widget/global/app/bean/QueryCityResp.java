/*
 * Reply of a city query: each match carries an id and the names of the city, the city above it and
 * the province, all as text.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class QueryCityResp extends BaseResp {
    /**
     * Null when the reply carries no data, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A city: its id, its name, the city above it and the province.
     */
    public static class DataBean {
        private String id;
        private String cityzh;
        private String leaderzh;
        private String provincezh;

        public String getId() {
            return id;
        }

        public String getCityzh() {
            return cityzh;
        }

        public String getLeaderzh() {
            return leaderzh;
        }

        public String getProvincezh() {
            return provincezh;
        }
    }
}
