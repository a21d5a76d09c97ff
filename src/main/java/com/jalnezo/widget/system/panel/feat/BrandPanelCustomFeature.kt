/*
 * Keeps the brand panel background choice in sync with a radio group with two buttons. The choice
 * is a string under STYLE_KEY that is either DEF_VAL or "bg". onInit first detaches the group's
 * listener, then mirrors the stored value onto the group through onStyleChange, and only then
 * attaches RadioCheckedListener, so the initial check() is not reported back as a user change.
 * onBrandGroupChecked maps a checked button id to the value it posts.
 */
package com.jalnezo.widget.system.panel.feat

import android.widget.RadioGroup
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelViewFeatureBrandCustomBinding
import unnamed.JsonStore
import unnamed.RadioCheckedListener

class BrandPanelCustomFeature : AbsVBFeature<AppwidgetSystemPanelViewFeatureBrandCustomBinding>() {

    companion object {
        const val STYLE_KEY = "brand_panel_bg"
        const val DEF_VAL = "brand"

        fun apply(style: JsonStore, value: String) {
            style.put(STYLE_KEY, value)
        }

        fun getVal(style: JsonStore): String {
            // DEF_VAL is the fallback given to getTyped, so a store without STYLE_KEY reads as
            // brand.
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)
        }

        fun isBrand(style: JsonStore) = style.getTyped(DEF_VAL, String::class.java, STYLE_KEY) == DEF_VAL

        @JvmStatic
        fun onBrandGroupChecked(feature: BrandPanelCustomFeature, rg: RadioGroup, checkedId: Int) {
            // Ids other than brand_rb and bg_rb fall through and post nothing.
            when (checkedId) {
                R.id.brand_rb -> {
                    feature.postNotifyStyle(STYLE_KEY, DEF_VAL)
                }

                R.id.bg_rb -> {
                    feature.postNotifyStyle(STYLE_KEY, "bg")
                }
            }
        }
    }

    override fun onInit(style: JsonStore) {
        vb.brandToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.brandToggleGroup.setOnCheckedChangeListener(RadioCheckedListener(this, 10))
    }

    override fun onStyleChange(style: JsonStore) {
        // Any value other than DEF_VAL, whether "bg" or an unknown string, checks the bg button.
        if (DEF_VAL == getVal(style)) {
            vb.brandToggleGroup.check(R.id.brand_rb)
        } else {
            vb.brandToggleGroup.check(R.id.bg_rb)
        }
    }

}
