package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * Reply of finishing a check-in; finishTime in ms.
 */
public class CheckInFinishResp extends BaseResp {
    private long finishTime;

    public long getFinishTime() {
        return finishTime;
    }
}
