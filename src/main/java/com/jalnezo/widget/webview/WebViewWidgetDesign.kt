/*
 * Builds the two-page settings screen bound to WebViewWidget. The web page shows a tip and a URL
 * field created with an empty string and a sample address. The touch page describes the
 * left-button refresh and holds the launch setting that the widget's onClick reads for the right
 * button.
 */
package com.jalnezo.widget.webview

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DefaultDesignFragment

class WebViewWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        val webPage = addPage(R.drawable.ic_baseline_language_24, getString(R.string.design_web))
        webPage.append(CommWidgetTipFeature(getString(R.string.design_web_tip)))
        webPage.append(
            CommTemplateString0Feature(
                getString(R.string.design_url_config),
                "",
                "https://www.guge.com"
            )
        )
        webPage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.append(
            CommWidgetTipFeature(
                getString(R.string.click_wgt_left_action),
                getString(R.string.refresh_web)
            )
        )
        touchPage.append(CommLaunchFeature(getString(R.string.click_wgt_right_action)!!))
        touchPage.build()
    }
}
