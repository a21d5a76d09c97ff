/*
 * Gson maps a Star Rail role's real-time note keys onto these fields: stamina with its max and
 * recovery time, expedition counts, and the expedition list. Unlike GenshinDailyNote, its timers
 * are ints in seconds and need no parsing.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Real-time notes of a Star Rail role; times are seconds.
 */
public class RpgDailyNote {
    @SerializedName("current_stamina")
    private int currentStamina;
    @SerializedName("max_stamina")
    private int maxStamina;
    /**
     * Seconds as an int, e.g. 7200 / 3600 = 2 hours to go.
     */
    @SerializedName("stamina_recover_time")
    private int staminaRecoverTime;
    /**
     * The annotation must match the reply's key exactly as written here, so keep it unchanged if
     * the field is renamed.
     */
    @SerializedName("accepted_epedition_num")
    private int acceptedEpeditionNum;
    @SerializedName("total_expedition_num")
    private int totalExpeditionNum;
    /**
     * Null when the reply omits the list, so check before iterating.
     */
    private List<Expedition> expeditions;

    public int getCurrentStamina() {
        return currentStamina;
    }

    public int getMaxStamina() {
        return maxStamina;
    }

    public int getStaminaRecoverTime() {
        return staminaRecoverTime;
    }

    public int getAcceptedEpeditionNum() {
        return acceptedEpeditionNum;
    }

    public int getTotalExpeditionNum() {
        return totalExpeditionNum;
    }

    public List<Expedition> getExpeditions() {
        return expeditions;
    }

    /**
     * status is Ongoing or Finished; avatars are image urls.
     */
    public static class Expedition {
        private String name;
        /**
         * getAvatars returns this same list, not a copy.
         */
        private List<String> avatars;
        private String status;
        /**
         * Seconds as an int, e.g. 3900 gives 1 h 5 min.
         */
        @SerializedName("remaining_time")
        private int remainingTime;

        public String getName() {
            return name;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public String getStatus() {
            return status;
        }

        public int getRemainingTime() {
            return remainingTime;
        }
    }
}
