/*
 * Reply of today's matches: data holds a name and todayMath. Its list gives each match's two
 * teams, each with name, score and image url, plus lineClamp, status, time and a live url, all as
 * text. Reaching a match means walking data, todayMath and matchItemList, each of which can be
 * null.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class WorldCupTodayResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        /**
         * The field name is the key the reply is read by, so it must keep this spelling.
         */
        private TodayMathDTO todayMath;

        public String getName() {
            return name;
        }

        public TodayMathDTO getTodayMath() {
            return todayMath;
        }

        public static class TodayMathDTO {
            /**
             * Null-check data, todayMath and this list in turn before iterating; any level can be
             * missing.
             */
            private List<MatchItemDTO> matchItemList;

            public List<MatchItemDTO> getMatchItemList() {
                return matchItemList;
            }

            public static class MatchItemDTO {
                private String teamName1;
                /**
                 * The scores are text, so comparing or summing them needs parsing first.
                 */
                private String teamScore1;
                private String teamUrl1;
                private String teamName2;
                private String teamScore2;
                private String teamUrl2;
                private String lineClamp;
                private String status;
                /**
                 * The time is raw text; nothing here parses it into a date.
                 */
                private String time;
                private String liveUrl;

                public String getTeamName1() {
                    return teamName1;
                }

                public String getTeamScore1() {
                    return teamScore1;
                }

                public String getTeamUrl1() {
                    return teamUrl1;
                }

                public String getTeamName2() {
                    return teamName2;
                }

                public String getTeamScore2() {
                    return teamScore2;
                }

                public String getTeamUrl2() {
                    return teamUrl2;
                }

                public String getLineClamp() {
                    return lineClamp;
                }

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }

                public String getLiveUrl() {
                    return liveUrl;
                }
            }
        }
    }
}
