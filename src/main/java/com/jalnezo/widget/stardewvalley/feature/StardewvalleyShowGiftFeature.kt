package com.jalnezo.widget.stardewvalley.feature

import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding
import unnamed.JsonStore

/**
 * 信件是否附带礼物
 */
class StardewvalleyShowGiftFeature : AbsVBFeature<CommViewFeatureBoolean0Binding>() {
    companion object {
        const val STYLE_KEY = "show_gift"

        /**
         * The gift shows until it is switched off.
         */
        @JvmStatic
        fun isShowGift(style: JsonStore): Boolean {
            return style.getTyped(true, Boolean::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: JsonStore) {
        vb.normalBooleanTitleTv.text = "显示礼物"
        vb.normalBooleanTitleTv.visibility = View.VISIBLE
        vb.vipBooleanTitleTv.visibility = View.GONE
        // The stored value is applied before the listener, so restoring it posts no change.
        onStyleChange(style)
        vb.cbBoolean0.setOnCheckedChangeListener { _, checked -> notifyStyle(STYLE_KEY, checked) }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.cbBoolean0.isChecked = isShowGift(style)
    }
}
