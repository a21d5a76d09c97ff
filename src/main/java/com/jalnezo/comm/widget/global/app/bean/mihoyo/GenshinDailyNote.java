/*
 * Gson maps the snake_case keys of a Genshin role's real-time note onto these fields. They cover
 * resin, daily tasks, resin discounts, expeditions, home coins and the transformer, mostly as
 * current and max count pairs. At the top level and in each Expedition, timers arrive as text
 * seconds. Inside Transformer they arrive split into day, hour, minute and second.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Real-time notes of a Genshin role. Recovery times are seconds as text, "0" when full.
 */
public class GenshinDailyNote {
    @SerializedName("current_resin")
    private int currentResin;
    @SerializedName("max_resin")
    private int maxResin;
    /**
     * Parse before showing a countdown: "5400" gives 5400 / 3600 = 1 h and 5400 % 3600 / 60 = 30
     * min.
     */
    @SerializedName("resin_recovery_time")
    private String resinRecoveryTime;
    @SerializedName("finished_task_num")
    private int finishedTaskNum;
    @SerializedName("total_task_num")
    private int totalTaskNum;
    /**
     * Pairs with resinDiscountNumLimit, so the number used is limit minus remaining, e.g. 3 - 1 =
     * 2.
     */
    @SerializedName("remain_resin_discount_num")
    private int remainResinDiscountNum;
    @SerializedName("resin_discount_num_limit")
    private int resinDiscountNumLimit;
    @SerializedName("current_expedition_num")
    private int currentExpeditionNum;
    @SerializedName("max_expedition_num")
    private int maxExpeditionNum;
    /**
     * Null if the reply omits the list, so check before iterating.
     */
    private List<Expedition> expeditions;
    @SerializedName("current_home_coin")
    private int currentHomeCoin;
    @SerializedName("max_home_coin")
    private int maxHomeCoin;
    /**
     * Text seconds like resinRecoveryTime, parsed the same way.
     */
    @SerializedName("home_coin_recovery_time")
    private String homeCoinRecoveryTime;
    /**
     * Null if the reply omits the object, so check before reading obtained or recoveryTime.
     */
    private Transformer transformer;

    public int getCurrentResin() {
        return currentResin;
    }

    public int getMaxResin() {
        return maxResin;
    }

    public String getResinRecoveryTime() {
        return resinRecoveryTime;
    }

    public int getFinishedTaskNum() {
        return finishedTaskNum;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    public int getRemainResinDiscountNum() {
        return remainResinDiscountNum;
    }

    public int getResinDiscountNumLimit() {
        return resinDiscountNumLimit;
    }

    public int getCurrentExpeditionNum() {
        return currentExpeditionNum;
    }

    public int getMaxExpeditionNum() {
        return maxExpeditionNum;
    }

    public List<Expedition> getExpeditions() {
        return expeditions;
    }

    public int getCurrentHomeCoin() {
        return currentHomeCoin;
    }

    public int getMaxHomeCoin() {
        return maxHomeCoin;
    }

    public String getHomeCoinRecoveryTime() {
        return homeCoinRecoveryTime;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    /**
     * status is Ongoing or Finished; remainedTime is seconds as text.
     */
    public static class Expedition {
        @SerializedName("avatar_side_icon")
        private String avatarSideIcon;
        private String status;
        /**
         * Text seconds, so parse it before formatting a countdown.
         */
        @SerializedName("remained_time")
        private String remainedTime;

        public String getAvatarSideIcon() {
            return avatarSideIcon;
        }

        public String getStatus() {
            return status;
        }

        public String getRemainedTime() {
            return remainedTime;
        }
    }

    public static class Transformer {
        /**
         * A primitive, so a missing key reads as false.
         */
        private boolean obtained;
        /**
         * Split into parts rather than seconds. Total seconds = ((day*24 + hour)*60 + minute)*60 +
         * second, e.g. 1 day 2 hours gives 26 * 3600 = 93600.
         */
        @SerializedName("recovery_time")
        private RecoveryTime recoveryTime;

        public boolean isObtained() {
            return obtained;
        }

        public RecoveryTime getRecoveryTime() {
            return recoveryTime;
        }

        public static class RecoveryTime {
            /**
             * The reply's keys are capitalized, so these annotations are needed; the lowercase
             * field names would not match.
             */
            @SerializedName("Day")
            private int day;
            @SerializedName("Hour")
            private int hour;
            @SerializedName("Minute")
            private int minute;
            @SerializedName("Second")
            private int second;
            /**
             * No annotation here, so its key is the lowercase field name.
             */
            private boolean reached;

            public int getDay() {
                return day;
            }

            public int getHour() {
                return hour;
            }

            public int getMinute() {
                return minute;
            }

            public int getSecond() {
                return second;
            }

            public boolean isReached() {
                return reached;
            }
        }
    }
}
