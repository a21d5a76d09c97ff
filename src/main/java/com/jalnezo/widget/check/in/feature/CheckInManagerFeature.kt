/*
 * Opens CheckInManagerActivity for the widget whose serial id it passes, and ignores whatever
 * result comes back.
 */
package com.jalnezo.widget.check.`in`.feature

import android.content.Intent

import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature
import com.jalnezo.widget.check.`in`.activity.CheckInManagerActivity

class CheckInManagerFeature : CommTemplatePureClickFeature(false, "打卡项管理") {

    override fun onClick() {
        context.let { context ->
            val intent = Intent(context, CheckInManagerActivity::class.java)
            // The activity reads this serial id to know which widget to notify after a change.
            intent.putExtra("_widget_serial_id", superFragment.serialId)
            superFragment.startActivityForResultWith(intent) { _, _ -> }
        }
    }
}
