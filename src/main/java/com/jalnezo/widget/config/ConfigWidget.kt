/*
 * Draws the placeholder widget labelled with its widget ID, and opens the widget chooser on any
 * tap. onUpdateView inflates one layout and wraps its views through FeatureDialogHandler helpers.
 * Each wrapper is recorded in a map keyed by view ID, and the same map is handed to later helper
 * calls.
 */
package com.jalnezo.widget.config

import android.content.Context
import android.content.Intent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = -2,
    widgetName = "默认微件",
    widgetDescription = "默认微件"
)
class ConfigWidget(context: Context, widgetSerialId: String) : SDKDefaultWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The viewId is ignored, so every tap opens the chooser for the system widget ID carried
        // by the click intent.
        startWidgetChooseActivity(context, intent.systemWidgetId)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val remoteViews = StyleRemoteViews(res, R.layout.widget_config_default_view)

        // Shared registry of view wrappers by ID; each helper call receives it along with the
        // previously built wrapper.
        val viewMap = HashMap<Int, Any?>()
        val rootView = RVRelativeLayout(remoteViews, R.id.parent_layout)

        // Builds the wgt_view_layout wrapper after parent_layout; the result is stored in the map
        // under its own ID.
        val rvWgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            viewMap,
            rootView,
            remoteViews,
            R.id.wgt_view_layout
        )
        viewMap[R.id.wgt_view_layout] = rvWgtViewLayout
        val rvWgtId: RVTextView = FeatureDialogHandler.newTextAfterText(
            R.id.tip_tv,
            viewMap,
            RVTextView(remoteViews, R.id.tip_tv),
            remoteViews,
            R.id.wgt_id_tv
        )
        viewMap[R.id.wgt_id_tv] = rvWgtId
        val rvWgtTop = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = rvWgtTop
        // Shows, for example, "ID.42" for widget ID 42.
        rvWgtId.setText("ID." + res.widgetId)

        //根布局的点击事件
        rootView.setOnClickListener(Intent())
        return remoteViews
    }
}
