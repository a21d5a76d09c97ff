/*
 * Status view that shows a login prompt and makes the whole status area clickable.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import android.content.Intent;

import com.chenying.huawei.dialogwidget.R;

import unnamed.WidgetRenderResource;

public class LogoutStatusRemoteViews extends CommStatusRemoteViews {
    public LogoutStatusRemoteViews(WidgetRenderResource config, int textColor, int style) {
        super(config, textColor, style);
    }

    @Override
    public final void onInit(int color) {
        setStatusIcon(R.drawable.img_week_3_emoji);
        setStatusText(getContext().getString(R.string.fun_need_login), color);
        // The click intent carries only the extra flag set to "logout".
        Intent intent = new Intent().putExtra("flag", "logout");
        setOnClickListener(R.id.comm_status_layout, intent);
    }
}
