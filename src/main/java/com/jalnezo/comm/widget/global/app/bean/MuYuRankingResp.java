/*
 * Reply of the per-user ranking: a time window in ms, a topNum count, and the ranked users with
 * nick, avatar url and gongde total. It also holds the user's own donation and place. Times and
 * totals are longs; counts and place are ints.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class MuYuRankingResp extends BaseResp {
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
        private int topNum;
        /**
         * Kept in reply order and returned as this same list; null when the reply omits it.
         */
        private List<RankingDTO> ranking;
        private SelfDTO self;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getTopNum() {
            return topNum;
        }

        public List<RankingDTO> getRanking() {
            return ranking;
        }

        public SelfDTO getSelf() {
            return self;
        }

        public static class RankingDTO {
            private String userId;
            private String nick;
            private String headUrl;
            /**
             * A long like gongdeDonate, so the two compare without casts.
             */
            private long gongdeCount;

            public String getUserId() {
                return userId;
            }

            public String getNick() {
                return nick;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public long getGongdeCount() {
                return gongdeCount;
            }
        }

        /**
         * gongdeDonate: what the user gave; dimNum: the user's place.
         */
        public static class SelfDTO {
            private long gongdeDonate;
            /**
             * A primitive int, so a missing place reads as 0 and cannot be told apart from a real
             * 0.
             */
            private int dimNum;

            public long getGongdeDonate() {
                return gongdeDonate;
            }

            public int getDimNum() {
                return dimNum;
            }
        }
    }
}
