/*
 * Base for status layouts made of an icon and a text, which subclasses fill in through onInit.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import com.chenying.huawei.dialogwidget.R;

import unnamed.WidgetRenderResource;
import unnamed.StyleRemoteViews;

public abstract class CommStatusRemoteViews extends StyleRemoteViews {

    public void setStatusIcon(int drawableId, int color) {
        setImageViewResource(R.id.status_img, drawableId);
        setColorFilter(R.id.status_img, color);
    }

    public void setStatusIcon(int drawableId) {
        setImageViewResource(R.id.status_img, drawableId);
    }

    public void setStatusText(String statusText, int color) {
        setTextViewText(R.id.status_tv, statusText);
        setTextColor(R.id.status_tv, color);
    }

    public abstract void onInit(int color);

    // style 1 selects the vertical layout, anything else the horizontal one
    public CommStatusRemoteViews(WidgetRenderResource config, int color, int style) {
        // onInit runs inside this constructor, before any of the subclass's field initializers, so
        // it can rely only on its argument and inherited state.
        super(config, style == 1 ? R.layout.comm_remoteviews_v_status_view : R.layout.comm_remoteviews_h_status_view);
        onInit(color);
    }


}
