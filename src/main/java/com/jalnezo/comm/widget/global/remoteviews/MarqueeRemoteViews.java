/*
 * Remote views on the marquee text layout, with a MarqueeHelper bound to them at construction.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import com.chenying.huawei.dialogwidget.R;

import unnamed.MarqueeHelper;
import unnamed.WidgetRenderResource;
import unnamed.StyleRemoteViews;

public class MarqueeRemoteViews extends StyleRemoteViews {
    public final MarqueeHelper holder = new MarqueeHelper(this, 2);
    public MarqueeRemoteViews(WidgetRenderResource config) {
        super(config, R.layout.comm_remoteviews_marquee_text);
    }
}
