/*
 * Reply of the province ranking: a time window in ms, each province with its gongde total, and the
 * user's own province. No field here holds the user's place.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class MuYuProvinceRankingResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Times are ms.
     */
    public static class DataDTO {
        private long startTime;
        private long endTime;
        /**
         * Kept in the order the reply gives; nothing here sorts it, and it may be null.
         */
        private List<RankingDTO> ranking;
        private SelfDTO self;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<RankingDTO> getRanking() {
            return ranking;
        }

        public SelfDTO getSelf() {
            return self;
        }

        public static class RankingDTO {
            private String provinceName;
            /**
             * A long, so totals above the int range still fit.
             */
            private long gongdeCount;

            public String getProvinceName() {
                return provinceName;
            }

            public long getGongdeCount() {
                return gongdeCount;
            }
        }

        public static class SelfDTO {
            /**
             * Carries only the name; find the user's row by matching it against provinceName in
             * ranking.
             */
            private String provinceName;

            public String getProvinceName() {
                return provinceName;
            }
        }
    }
}
