/*
 * Reply of picking a red-heart partner; data carries only the picked friend's nick.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class RedHeartMatchPickUserResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
