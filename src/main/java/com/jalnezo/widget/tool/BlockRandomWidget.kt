/*
 * Shows a random whole number between two configured bounds, drawn anew on every onUpdateView.
 * onClick reacts only to the refresh button and just calls notifyWidget, so the new number comes
 * from the next render and not from stored state. The wrappers for the background, the number, the
 * bubble and the second number are chained through FeatureDialogHandler and share one stylePool.
 * The refresh button and the top layout are put into that pool directly.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.tool.feature.SetRandomNumFeature
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 33,
    widgetName = "随机数#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1,
)
@DesignBinding(BlockRandomWidgetDesign::class)
class BlockRandomWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_btn) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // On a dirty render, template colour 0 is first set to 0xFF7F7F7F, and getColorWidthAlpha
        // reads that value further down.
        if (res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(config, 0xFF7F7F7F.toInt())
        }
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_tool_random_block)
        val stylePool = HashMap<Int, Any>()
        val parentLayoutStyle = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val parentLayout = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            stylePool,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, stylePool,
                parentLayoutStyle, remoteViews, R.id.wgt_view_layout
            ), remoteViews, R.id.block_bg_img
        )
        val numberTv = FeatureDialogHandler.newTextAfterImage(
            R.id.block_bg_img, stylePool, parentLayout, remoteViews, R.id.random_tv
        )
        val numberBackground = FeatureDialogHandler.newImageAfterText(
            R.id.random_tv, stylePool, numberTv, remoteViews, R.id.num_bg
        )
        val numberTv2 = FeatureDialogHandler.newTextAfterImage(
            R.id.num_bg, stylePool, numberBackground, remoteViews, R.id.random_tv2
        )
        stylePool[R.id.random_tv2] = numberTv2

        val refreshBtnStyle = RVImageButton(remoteViews, R.id.refresh_btn)
        stylePool[R.id.refresh_btn] = refreshBtnStyle

        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        stylePool[R.id.wgt_top_layout] = wgtTopLayout


        // ================== 实现设置代码 ==================

        // 设置背景
        parentLayout.setBackground(res)

        val lastWidth = res.lastWidth
        val tmpSizeInt: Int = res.retryCount
        val iconColor = FontColorUtils.getFontColor(config, if (res.dirty) -1 else tmpSizeInt)
        // 设置主色
        numberTv.setTextColor(iconColor)
        numberTv2.setTextColor(iconColor)

        // This colour tints the bubble behind the number and the refresh button, while the number
        // text uses iconColor.
        val iconWithAlphaColor = CommTemplateColor0Feature.getColorWidthAlpha(config, lastWidth, 255)
        numberBackground.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
        numberBackground.setColorFilterWidthAlpha(iconWithAlphaColor)
        refreshBtnStyle.setColorFilterWidthAlpha(iconWithAlphaColor)

        // min and max are put in order here, so bounds set the wrong way round still work: 6 and 1
        // give min 1 and max 6.
        val min = Math.min(SetRandomNumFeature.getMin(config), SetRandomNumFeature.getMax(config))
        val max = Math.max(SetRandomNumFeature.getMin(config), SetRandomNumFeature.getMax(config))
        // Math.random() lies in [0, 1), so for min 1 and max 6 the value lies in [1, 7), and toInt
        // truncates it to 1..6 with both bounds included.
        val random = (Math.random() * (max - min + 1) + min).toInt()
        // Both number views show the same value.
        numberTv.setText(random.toString())
        numberTv2.setText(random.toString())
        // The whole widget gets a click intent as well, but onClick ignores every id except
        // refresh_btn.
        parentLayoutStyle.setOnClickListener(Intent())
        refreshBtnStyle.setOnClickListener(Intent())
        return remoteViews
    }
}
