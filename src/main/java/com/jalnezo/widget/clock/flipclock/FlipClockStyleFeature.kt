/*
 * Binds one checkbox to an integer style stored under STYLE_KEY in the widget's JsonStore, and
 * pushes each accepted change to the running widget. onInit detaches the listener, syncs the box
 * from the store, then reattaches it, so setting isChecked from code does not trigger a save. The
 * listener writes 1 or 0 and then calls requestCall. requestCall hands the current style to the
 * widget through the shared CommDesignViewModel.
 */
package com.jalnezo.widget.clock.flipclock

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel
import com.jalnezo.widget.clock.databinding.AppwidgetClockFlipFeatureStyleBinding
import unnamed.ButtonClickAction
import unnamed.DialogActionHandler
import unnamed.JsonStore

class FlipClockStyleFeature : AbsVBFeature<AppwidgetClockFlipFeatureStyleBinding>(){

    override fun onInit(style: JsonStore) {
        vb.cbFlipClockStyle.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.cbFlipClockStyle.setOnCheckedChangeListener { _, isChecked ->
            if (!ButtonClickAction.isAllowed(context))
            {
                //没有权限时恢复为已保存的样式
                onInit(this.style)
                return@setOnCheckedChangeListener
            }
            notifyStyle(STYLE_KEY, if (isChecked) 1 else 0)
            requestCall()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val value = getStyle(style)
        // Any stored value other than DEF_VAL (0) shows as checked; getStyle falls back to 0 when
        // the key is absent.
        vb.cbFlipClockStyle.isChecked = value != DEF_VAL
    }

    private fun requestCall() {
        superFragment.getApplicationScopeViewModel(CommDesignViewModel::class.java).data.value?.widget?.call(style)
    }

    companion object{
        const val STYLE_KEY = "flip_clock_style"
        const val DEF_VAL = 0
        fun getStyle(style: JsonStore) : Int{
            return (DialogActionHandler.createInstance(DEF_VAL, style, STYLE_KEY, Int::class.java) as Number).toInt()
        }
    }
}
