/*
 * Shows and edits a time zone id stored under STYLE_KEY. The reset button sends DEF_VAL to
 * notifyStyle. The set button opens TimeZoneListActivity and sends back its TIMEZONE_ID extra, but
 * only on RESULT_OK with non-null data. onStyleChange shows the display name of the stored id.
 */
package com.jalnezo.comm.widget.global.feature

import android.app.Activity
import android.content.Intent
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.ViewFeatureClockTimezoneBinding
import java.util.TimeZone
import unnamed.JsonStore

class CommTimeZoneFeature : AbsVBFeature<ViewFeatureClockTimezoneBinding>() {

    companion object {
        const val STYLE_KEY = "time_zone"
        /**
         * This is read once, when the companion is first loaded, so a later change to the device's
         * default zone does not change it.
         */
        val DEF_VAL = TimeZone.getDefault().id
        fun apply(style: JsonStore, timeZone: String) {
            style.put(STYLE_KEY, timeZone)
        }

        fun getTimeZone(style: JsonStore): String {
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)
        }
    }


    override fun onInit(style: JsonStore) {
        vb.resetTimezoneBtn.setOnClickListener {
            notifyStyle(STYLE_KEY, DEF_VAL)
        }
        vb.setTimezoneBtn.setOnClickListener {
            val intent = Intent(context, TimeZoneListActivity::class.java)
            superFragment.startActivityForResultWith(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val id = data.getStringExtra("TIMEZONE_ID")
                    notifyStyle(STYLE_KEY, id)
                }
            }
        }
    }


    override fun onStyleChange(style: JsonStore) {
        // TimeZone.getTimeZone resolves an unknown id to GMT, so the label then shows GMT's name.
        vb.content.text = TimeZone.getTimeZone(getTimeZone(style)).displayName
    }

}
