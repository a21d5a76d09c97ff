package com.jalnezo.comm.widget.global.remoteviews;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ClickFactory;
import unnamed.RVView;
import unnamed.ViewUtils;
import unnamed.StyleRemoteViews;
import unnamed.AlphaConverter;
import unnamed.AppContextHolder;

/**
 * Remote views for the need-VIP tip layout. The whole wrap_vip_tips container is a single click
 * target that fires the intent from AlphaConverter.buildVipIntent.
 */
public class CommNeedVipTipRemoteViews extends StyleRemoteViews{


    public CommNeedVipTipRemoteViews(ClickFactory uid) {
        super(uid, R.layout.comm_remoteviews_need_vip_tip);
        Map<Integer, RVView> views = new HashMap<>();
        RVView rvView;

        rvView = new RVLinearLayout(this, R.id.wrap_vip_tips);
        views.put(R.id.wrap_vip_tips, rvView);
        rvView.setOnClickListener(uid.createClickListener(ViewUtils.wrapPending(AlphaConverter.buildVipIntent(AppContextHolder.getContext()))));
    }
}
