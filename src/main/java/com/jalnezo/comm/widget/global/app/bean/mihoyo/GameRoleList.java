/*
 * Gson holder of the game roles bound to an account. Each role has a uid, nickname, level, region
 * and region name.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Game accounts (roles) bound to the logged-in user.
 */
public class GameRoleList {
    /**
     * Null when the reply has no list, so check before iterating.
     */
    private List<Role> list;

    public List<Role> getList() {
        return list;
    }

    public static class Role {
        /**
         * Snake_case keys are mapped by SerializedName; the other fields match their keys by name.
         */
        @SerializedName("game_uid")
        private String gameUid;
        private String nickname;
        private int level;
        private String region;
        @SerializedName("region_name")
        private String regionName;

        public String getGameUid() {
            return gameUid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        public String getRegion() {
            return region;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
