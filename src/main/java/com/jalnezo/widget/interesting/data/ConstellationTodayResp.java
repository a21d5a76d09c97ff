/*
 * Adds a data payload to the fields BaseResp supplies. getData returns null until data is set.
 * DataDTO has only getters and no constructor taking values, so none of its own methods fill it.
 * Its fields keep their defaults, null or 0 for number, unless set from outside its methods.
 */
package com.jalnezo.widget.interesting.data;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

public class ConstellationTodayResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        /**
         * Boxed like Constellation.date, so a missing date stays null and must be checked before
         * unboxing.
         */
        private Integer date;
        private String datetime;
        private String all;
        private String health;
        private String love;
        private String money;
        private String work;
        private String color;
        private int number;
        private String qfriend;
        private String summary;

        public String getName() {
            return name;
        }

        public Integer getDate() {
            return date;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getAll() {
            return all;
        }

        public String getHealth() {
            return health;
        }

        public String getLove() {
            return love;
        }

        public String getMoney() {
            return money;
        }

        public String getWork() {
            return work;
        }

        public String getColor() {
            return color;
        }

        public int getNumber() {
            return number;
        }

        public String getQfriend() {
            return qfriend;
        }

        public String getSummary() {
            return summary;
        }
    }
}
