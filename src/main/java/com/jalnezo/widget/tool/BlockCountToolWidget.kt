/*
 * Runs a counter widget whose value sits in the widget store. onClick changes that value by one,
 * depending on which view was tapped, and then calls notifyWidget. onUpdateView builds the remote
 * views, styles them from the design config and shows the stored value. The view wrappers are
 * built as a chain, each one from the previous view's id and wrapper, and all of them share one
 * stylePool.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

/**
 * Counter widget. The count lives in store under "count", starts at 0, and has no upper or
 * lower bound.
 */
@WidgetMeta(
    widgetId = 29,
    widgetName = "计数器#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1,
)
@DesignBinding(BlockCountToolWidgetDesign::class)
class BlockCountToolWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Tapping the number subtracts one and tapping the title adds one, so 3 becomes 2 or 4;
        // any other id changes nothing and causes no redraw.
        if (viewId == R.id.count_num_tv) {
            store.putInt(store.getInt("count", 0) - 1, "count")
            notifyWidget()
        } else if (viewId == R.id.title_tv) {
            store.putInt(store.getInt("count", 0) + 1, "count")
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_tool_count_block)
        val stylePool = HashMap<Int, Any>()
        // The innermost call wraps parent_layout, the next wraps wgt_view_layout and the outer one
        // wraps block_bg_img. So parentLayout is the background image wrapper, which is why the
        // colour filter and image alpha go to it.
        val parentLayout = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            stylePool,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, stylePool,
                RVRelativeLayout(remoteViews, R.id.parent_layout), remoteViews, R.id.wgt_view_layout
            ), remoteViews, R.id.block_bg_img
        )
        val countTv = FeatureDialogHandler.newTextAfterImage(
            R.id.block_bg_img, stylePool, parentLayout, remoteViews, R.id.count_num_tv)
        val titleTv = FeatureDialogHandler.newTextAfterText(
            R.id.count_num_tv, stylePool, countTv, remoteViews, R.id.title_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(
            R.id.title_tv, stylePool,
            titleTv, remoteViews, R.id.wgt_top_layout
        )
        stylePool[R.id.wgt_top_layout] = wgtTopLayout


        // ================== 实现设置代码 ==================

        // 设置背景
        parentLayout.setBackground(res)
        // 0xFFFFFF and an alpha of 255 are the fallbacks used when the design config has no value.
        parentLayout.setColorFilter(CommBgColorFeature.getColor(config, 0xFFFFFF))
        parentLayout.setImageAlpha(CommBgAlphaFeature.getAlpha(config, 255))

        // 设置字体
        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        countTv.setTextColor(textColor)
        // The number is drawn 6 larger than the title: at the default of 14 the title is 14 and
        // the count is 20.
        countTv.setTextSize(fontSize + 6)
        titleTv.setTextColor(textColor)
        titleTv.setText(
            config.getTyped(context.getString(R.string.design_counter), String::class.java, "text_content")
        )
        titleTv.setTextSize(fontSize)

        // 设置次数
        val count = store.getInt("count", 0)
        countTv.setText(count.toString())

        // Both text views get a click intent, and onClick tells them apart by view id.
        countTv.setOnClickListener(Intent())
        titleTv.setOnClickListener(Intent())
        return remoteViews
    }

}
