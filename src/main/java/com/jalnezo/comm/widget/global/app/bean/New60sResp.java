/*
 * Reply carrying a day's news digest: the date as text and its lines.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class New60sResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * date as M月d日; list holds the news lines.
     */
    public static class DataDTO {
        private String date;
        /**
         * getList returns this same list instance; null if absent.
         */
        private List<String> list;

        public String getDate() {
            return date;
        }

        public List<String> getList() {
            return list;
        }
    }
}
