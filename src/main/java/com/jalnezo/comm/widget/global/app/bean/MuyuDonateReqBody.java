package com.jalnezo.comm.widget.global.app.bean;

/**
 * Knocks of today to donate.
 */
public class MuyuDonateReqBody {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
