/*
 * Renders a small counter widget whose value is kept in the widget store under the key "count",
 * starting from 0 when nothing is stored. onClick changes that value and calls notifyWidget.
 * onUpdateView reads the value back into the remote views, along with the background and font
 * settings from the design config. onItemPreviewView inflates an ordinary view that always shows
 * 0.
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolBlockPreviewBinding

import unnamed.BlockViews
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.TextFitter
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@WidgetMeta(
    widgetName = "计数器#2",
    widgetId = 29,
    searchId = 1029,
    widgetDescription = "",
    needWidth = 2,
    needHeight = 1,
    previewHeight = 1,
    previewWidth = 4
)
/**
 * Ties the widget to BlockCountToolWidgetDesign, whose pages supply the background, font and title
 * settings that onUpdateView reads from res.config.
 */
@DesignBinding(BlockCountToolWidgetDesign::class)
class BlockCountToolWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Taps on the number subtract one and taps on the title add one. Any other view id leaves
        // the store untouched and triggers no refresh. No bounds are kept, so the count can drop
        // below zero.
        if (viewId == R.id.count_num_tv) {
            // 减一
            val count = getStore().getInt("count", 0)
            // putInt takes the value first and the key second; the same order is used for the add
            // branch below.
            getStore().putInt(count - 1, "count")
            // This is called only after the write, so a redraw it causes reads the updated count.
            notifyWidget()
        } else if (viewId == R.id.title_tv) {
            // 加一
            val count = getStore().getInt("count", 0)
            getStore().putInt(count + 1, "count")
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val binding = AppwidgetCountToolBlockPreviewBinding.inflate(LayoutInflater.from(res.context))
        binding.blockBgImg.setColorFilter(res.getBgColor())
        binding.titleTv.text = getContext().getString(R.string.design_counter)

        binding.titleTv.setTextColor(res.getFontColor())
        // The preview shows a fixed 0 rather than the stored count.
        binding.countNumTv.text = "0"
        binding.countNumTv.setTextColor(res.getFontColor())
        return binding.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val udb = StyleRemoteViews(res, R.layout.appwidget_count_tool_block)
        val views = BlockViews(udb, 0)
        // 背景
        views.blockBgImg.setBackground(res)
        views.blockBgImg.setColorFilter(CommBgColorFeature.getColor(style, 0xFFFFFF))
        views.blockBgImg.setImageAlpha(CommBgAlphaFeature.getAlpha(style, 255))
        // 字体与Size
        val fontColor = FontColorUtils.getFontColor(res)
        // The number is drawn 6 larger than the title: with the default size 14, the title gets 14
        // and the number gets 20.
        val textSize = CommFontSizeFeature.getFontSize(style, 14)

        (views.countNumTv as RVTextView).setTextColor(fontColor)
        (views.countNumTv as RVTextView).setTextSize(textSize + 6)

        (views.titleTv as RVTextView).setTextColor(fontColor)
        (views.titleTv as RVTextView).setText(
            style.getConfig(getContext().getString(R.string.design_counter), String::class.java, "text_content")
        )
        (views.titleTv as RVTextView).setTextSize(textSize)
        // 数字
        val count = getStore().getInt("count", 0)
        (views.countNumTv as RVTextView).setText(count.toString())


        // Fitting runs last, once both text and size are set on the two views.
        TextFitter.fit(views.countNumTv as RVTextView)
        TextFitter.fit(views.titleTv as RVTextView)
        return views.remoteViews
    }
}
