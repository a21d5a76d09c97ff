/*
 * Opens CheckInPickActivity for the current widget and saves the returned uid into the widget's
 * style under one key. get() reads that same key back.
 */
package com.jalnezo.widget.check.`in`.feature

import android.content.Intent

import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature
import com.jalnezo.widget.check.`in`.activity.CheckInPickActivity

import unnamed.JsonStore

class CheckInPickFeature : CommTemplatePureClickFeature(false, "打卡项管理&选择") {

    companion object {

        private const val STYLE_KEY = "pick_checkin_uuid"

        /**
         * 读取已选打卡项的 uuid，key 为 "pick_checkin_uuid"。
         */
        fun get(style: JsonStore): String? {
            // This returns null when no item has been picked yet.
            return style.getTyped(null, String::class.java, STYLE_KEY) as String?
        }
    }

    override fun onClick() {
        context.let { context ->
            val intent = Intent(context, CheckInPickActivity::class.java)
            intent.putExtra("_widget_serial_id", superFragment.serialId)
            superFragment.startActivityForResultWith(intent) { resultCode, data ->
                if (resultCode == -1) {
                    notifyStyle(STYLE_KEY, data.getStringExtra("checkin_uuid"))
                }
            }
        }
    }
}
