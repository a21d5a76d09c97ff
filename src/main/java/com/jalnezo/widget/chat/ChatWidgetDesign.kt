/*
 * Builds the chat widget's style editor as one info tab that holds only a notice that the feature
 * has stopped for maintenance.
 */
package com.jalnezo.widget.chat

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DefaultDesignFragment

/**
 * 挂件设计，样式设置页面
 */
class ChatWidgetDesign: DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_info, "").apply {
            addFragment(CommWidgetTipFeature(getString(R.string.feature_stopped_maintenance)))
        }.build()
    }
}
