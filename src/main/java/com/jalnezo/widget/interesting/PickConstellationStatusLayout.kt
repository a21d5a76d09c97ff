/*
 * Status panel shown when the user is logged in but no constellation data is stored. Its click
 * carries flag "pick_constellation", so CardConstellationWidget.onClick opens the design
 * constellation tab instead of the login dialog.
 */
package com.jalnezo.widget.interesting

import android.content.Intent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.remoteviews.CommStatusRemoteViews
import unnamed.WidgetRenderResource

class PickConstellationStatusLayout(resource: WidgetRenderResource, color: Int): CommStatusRemoteViews(resource, color, 0) {

    override fun onInit(color: Int) {
        setStatusIcon(R.drawable.img_emoji_woman_mage)
        setStatusText(context.getString(R.string.constellation_pick_tips), color)
        setOnClickListener(R.id.comm_status_layout, Intent().putExtra("flag", "pick_constellation"))
    }
}
