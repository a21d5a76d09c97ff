/*
 * Base for a row that runs a single action when tapped and keeps no stored value of its own.
 * onInit shows the VIP or the normal title and sends root clicks to the subclass's onClick. For a
 * VIP row, the click is dropped when ButtonClickAction.isAllowed returns false.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePureClickBinding
import unnamed.ButtonClickAction
import unnamed.JsonStore

abstract class CommTemplatePureClickFeature(
    private val vip: Boolean = false,
    private val title: String
) : AbsVBFeature<CommViewFeaturePureClickBinding>() {

    abstract fun onClick()

    override fun onInit(style: JsonStore) {
        if (vip) {
            vb.vipTitleTv.text = title
            vb.vipTitleTv.visibility = View.VISIBLE
            vb.normalTitleTv.visibility = View.GONE
        } else {
            vb.normalTitleTv.text = title
            vb.normalTitleTv.visibility = View.VISIBLE
            vb.vipTitleTv.visibility = View.GONE
        }
        vb.root.setOnClickListener {
            if (vip && !ButtonClickAction.isAllowed(context)) {
                return@setOnClickListener
            }
            onClick()
        }
    }

    /**
     * Left empty because the row shows nothing read from the style.
     */
    override fun onStyleChange(style: JsonStore) {
    }
}
