/*
 * Runs a card counter kept in the widget store. onClick reads the stored count, then adds one,
 * subtracts one or resets it from init_val depending on the tapped view, writes it back and always
 * calls notifyWidget. onUpdateView chains view wrappers through FeatureDialogHandler in layout
 * order with one shared stylePool. It hands the top layout, the card frame and a preview to
 * attachTopLayout, then styles text and icons from one font colour and shows the stored count.
 * onItemPreviewView adjusts the config before the base preview is built.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

/**
 * Card counter. Tapping the card adds one, remove_img subtracts one and refresh_img resets to the
 * design page's init_val. The value is stored under "count", starts at init_val and may go negative.
 */
@WidgetMeta(
    widgetId = 47,
    widgetName = "计数器#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
)
@DesignBinding(CardCountToolWidgetDesign::class)
class CardCountToolWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * A widget that was never clicked has no stored count, so the first tap starts from init_val
     * in style; with init_val 10, a tap on the card stores 11.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Every branch starts from the saved value. Example: from 5, remove gives 4 and refresh
        // gives init_val.
        var count = store.getInt("count", style.getTyped(0, Int::class.java, "init_val"))
        if (viewId == R.id.parent_layout || viewId == R.id.count_num_tv || viewId == R.id.title_tv) {
            count++
            store.putInt(count, "count")
        } else if (viewId == R.id.remove_img) {
            count--
            store.putInt(count, "count")
        } else if (viewId == R.id.refresh_img) {
            count = style.getTyped(0, Int::class.java, "init_val")
            store.putInt(count, "count")
        }
        // Runs for every click. Ids not listed above only cause a redraw with the count unchanged.
        notifyWidget()
    }

    /**
     * Writes 0 through CommBgRadiusFeature.apply into the config before the base class builds the
     * preview.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        CommBgRadiusFeature.apply(config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // When the design config has no values, the fallbacks are not square and left-top gravity.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // preview is handed to attachTopLayout below, together with the top layout and the card
        // frame.
        val preview = RadiusImageWidget(res, false, true)
        preview.imageView.setBackground(res, -0x31229, 0xFF, DesignDefaults.DEFAULT_RADIUS)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_tool_count_card)
        val stylePool = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each wrapper is created from the previous view's id and wrapper, so this order follows
        // the layout: parent, view layout, square, card frame, title, count, then the remove,
        // refresh and touch images.
        val wgViewLayoutStyle = FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, stylePool,
                parentLayout, remoteViews, R.id.wgt_view_layout)

        val square = FeatureDialogHandler.newImageAfterRelative(
                R.id.wgt_view_layout, stylePool,
                wgViewLayoutStyle, remoteViews, R.id.square)
        val squareLayout = FeatureDialogHandler.newFrameAfterImage(
                R.id.square, stylePool,
                square, remoteViews, R.id.bg_layout)

        val titleTv = FeatureDialogHandler.newTextAfterFrame(
                R.id.bg_layout, stylePool,
                squareLayout, remoteViews, R.id.title_tv)

        val countTv = FeatureDialogHandler.newTextAfterText(
                R.id.title_tv, stylePool, titleTv, remoteViews, R.id.count_num_tv)
        val removeLayout = FeatureDialogHandler.newImageAfterText(
                R.id.count_num_tv, stylePool,
                countTv, remoteViews, R.id.remove_bg_img)
        val removeBtn = FeatureDialogHandler.newImageAfterImage(
                R.id.remove_bg_img, stylePool,
                removeLayout, remoteViews, R.id.remove_img)
        val refreshLayout = FeatureDialogHandler.newImageAfterImage(
                R.id.remove_img, stylePool,
                removeBtn, remoteViews, R.id.refresh_bg_img)

        val refreshBtn = FeatureDialogHandler.newImageAfterImage(
                R.id.refresh_bg_img, stylePool,
                refreshLayout, remoteViews, R.id.refresh_img)
        val touchIcon = FeatureDialogHandler.newImageAfterImage(
                R.id.refresh_img, stylePool,
                refreshBtn, remoteViews, R.id.touch_icon_img)
        FeatureDialogHandler.attachTopLayout(
                R.id.wgt_top_layout, stylePool,
                FeatureDialogHandler.newFrameAfterImage(
                        R.id.touch_icon_img, stylePool,
                        touchIcon, remoteViews, R.id.wgt_top_layout),
                squareLayout, preview
        )


        // ================== 实现设置代码 ==================

        // 设置背景
        wgViewLayoutStyle.setGravity(gravity)
        // When the square shape is off, GONE hides the square image and frees its space.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 设置字体
        val textColor = FontColorUtils.getFontColor(res, 0xFFCA5A24.toInt())

        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        countTv.setTextColor(textColor)
        // The count is drawn 20 larger than the title, so at the default of 14 it is 34.
        countTv.setTextSize(fontSize + 20)
        titleTv.setTextColor(textColor)
        titleTv.setTextSize(fontSize)
        titleTv.setText(config.getTyped(context.getString(R.string.design_counter), String::class.java, "text_content"))

        removeBtn.setColorFilter(textColor)
        refreshBtn.setColorFilter(textColor)
        touchIcon.setColorFilter(textColor)
        // The button backgrounds get the font colour at alpha 77 of 255, about 30%, while the
        // icons on them keep the colour unchanged.
        removeLayout.setColorFilter(ColorUtils.withAlpha(textColor, 77))
        refreshLayout.setColorFilter(ColorUtils.withAlpha(textColor, 77))

        // 设置次数
        val count = store.getInt("count", config.getTyped(0, Int::class.java, "init_val"))
        countTv.setText(count.toString())

        // In onClick, card, count and title add one, remove subtracts one and refresh resets the
        // count; touchIcon gets no click intent.
        parentLayout.setOnClickListener(Intent())
        countTv.setOnClickListener(Intent())
        titleTv.setOnClickListener(Intent())

        removeBtn.setOnClickListener(Intent())
        refreshBtn.setOnClickListener(Intent())
        return remoteViews
    }



}
