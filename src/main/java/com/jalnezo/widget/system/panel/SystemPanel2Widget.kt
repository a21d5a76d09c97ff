/*
 * Renders a two-by-two system information panel widget with four tiles: battery level and charging
 * state, free internal storage, a live clock, and the device brand. onUpdateView rebuilds the
 * whole RemoteViews tree on every refresh, reading colour, font size, square shape and gravity
 * from the design config, then fills each tile from BatteryMonitor, DeviceUtils and Build.
 * onCreate subscribes to battery changes and onResume forces a redraw, so the panel stays current
 * while visible and catches up when it resumes. Tile clicks come back through onClick by view id,
 * and each handled id opens the matching system settings screen.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.HashMap

import unnamed.FeatureDialogHandler
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * DesignBinding ties this widget to the SystemPanel2WidgetDesign editor pages, whose saved values
 * make up res.config in onUpdateView; WidgetMeta declares id 95 and a 2 by 2 preview cell size.
 */
@DesignBinding(SystemPanel2WidgetDesign::class)
@WidgetMeta(
    widgetId = 95,
    widgetName = "系统信息面板#2",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
)
class SystemPanel2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Battery events redraw only while not paused, so no updates are pushed while the widget
        // is hidden; onResume then redraws once to pick up any change skipped meanwhile.
        observeBattery { _: BatteryState ->
            if (!isPause) notifyWidget()
        }
    }

    /**
     * The picker shows a fixed, centre-cropped image instead of a live render, so this preview
     * does not depend on battery or storage state.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_system_panel_img_2_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Each branch maps a tile's root view id to a system settings action; parent_layout also
        // gets a click intent in onUpdateView but has no branch here, so a click outside the four
        // tiles does nothing.
        if (viewId == R.id.mfr_layout) {//点击设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_SETTINGS)
        } else if (viewId == R.id.battery_layout) {//点击电池
            StartActivityUtils.startActivityByAction(context, Intent.ACTION_POWER_USAGE_SUMMARY)
        } else if (viewId == R.id.storage_layout) {//点击存储
            StartActivityUtils.startActivityByAction(
                context,
                Settings.ACTION_INTERNAL_STORAGE_SETTINGS
            )
        } else if (viewId == R.id.time_layout) {//点击日期时间
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_DATE_SETTINGS)
        }
    }


    // region update view area
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // 扩展
        val config = res.config

        // When res.dirty is set, the panel colour is written back into config before it is read
        // further down, and res.retryCount replaces the fixed background colour passed to the
        // radius widget.
        if (res.dirty) CommTemplateColor0Feature.applyColor(config, 0x424242)
        val bgColor =
            if (res.dirty) res.retryCount else -0x111112
        // Fallbacks apply when the design config has no saved value: not square, and content
        // anchored to the top left.
        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        /** 子背景和主背景 */
        val subRadiusWidget = RadiusImageWidget(res, false, true)
        // This rounded background uses DesignDefaults.DEFAULT_RADIUS, the same default the design
        // page's radius feature starts from; it is joined to the layout by attachTopLayout further
        // down.
        subRadiusWidget.imageView.setBackground(res, bgColor, 0xff, DesignDefaults.DEFAULT_RADIUS)

        // 创建视图
        val rv = StyleRemoteViews(res, R.layout.appwidget_system_panel_2)
        // Views are registered here by layout id so FeatureDialogHandler can look them up when it
        // builds and attaches the top layout.
        val rview = HashMap<Int, RVView>()

        // 视图构成
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        rview[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        rview[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(rv, R.id.square)
        rview[R.id.square] = square
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        rview[R.id.bg_layout] = bgLayout

        // 电池
        val batteryLayout = RVRelativeLayout(rv, R.id.battery_layout)
        rview[R.id.battery_layout] = batteryLayout
        val batteryBgImg = RVImageView(rv, R.id.battery_bg_img)
        rview[R.id.battery_bg_img] = batteryBgImg
        val batteryProgressBar = RVProgressBar(rv, R.id.battery_progress)
        rview[R.id.battery_progress] = batteryProgressBar
        val batteryNumTv = RVTextView(rv, R.id.battery_num_tv)
        rview[R.id.battery_num_tv] = batteryNumTv
        val batteryDescribeTv = RVTextView(rv, R.id.battery_describe_tv)
        rview[R.id.battery_describe_tv] = batteryDescribeTv
        val batteryChargeImg = RVImageView(rv, R.id.battery_charge_img)
        rview[R.id.battery_charge_img] = batteryChargeImg

        // 存儲
        val storageLayout = RVFrameLayout(rv, R.id.storage_layout)
        rview[R.id.storage_layout] = storageLayout
        val storageBgImg = RVImageView(rv, R.id.storage_bg_img)
        rview[R.id.storage_bg_img] = storageBgImg
        val storageNumTv = RVTextView(rv, R.id.storage_num_tv)
        rview[R.id.storage_num_tv] = storageNumTv
        val storageDescribeTv = RVTextView(rv, R.id.storage_describe_tv)
        rview[R.id.storage_describe_tv] = storageDescribeTv
        val storageProgressBar = RVProgressBar(rv, R.id.storage_progress)
        rview[R.id.storage_progress] = storageProgressBar

        // 时间
        val timeLayout = RVFrameLayout(rv, R.id.time_layout)
        rview[R.id.time_layout] = timeLayout
        val timeBgImg = RVImageView(rv, R.id.time_bg_img)
        rview[R.id.time_bg_img] = timeBgImg
        val hourTimeClock = RVTextClock(rv, R.id.hour_tv)
        rview[R.id.hour_tv] = hourTimeClock

        // 厂商信息
        val mfrLayout = RVFrameLayout(rv, R.id.mfr_layout)
        rview[R.id.mfr_layout] = mfrLayout
        val mfrBgImg = RVImageView(rv, R.id.mfr_bg_img)
        rview[R.id.mfr_bg_img] = mfrBgImg
        // mfrTv is not added to the map like the other views; it is handed to newFrameAfterText
        // directly together with its id.
        val mfrTv = RVTextView(rv, R.id.mfr_tv)

        // 顶部布局
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.mfr_tv, rview, mfrTv, rv, R.id.wgt_top_layout)
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rview, topLayout, bgLayout, subRadiusWidget)

        // 布局
        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        /*
         * 配色
         * */
        val alpha = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xffffff, 0xff)
        val color = FontColorUtils.getFontColor(config, 0)
        val fontSize = CommTemplateProgress1Feature.getProgress(config, 14)
        // Labels are always four units smaller than the main text; with the default 14 they use
        // 10, and at the slider minimum of 5 they drop to 1.
        val labelSize = fontSize - 4

        // 电池
        val batteryState = BatteryMonitor.state
        batteryProgressBar.setProgress(batteryState.level)
        // Level and the localised percent symbol are concatenated, so a level of 80 shows as "80"
        // followed by that symbol.
        batteryNumTv.setText(batteryState.level.toString() + context.getString(R.string.system_panel_percent_symbol))
        batteryNumTv.setTextColor(color)
        batteryNumTv.setTextSize(fontSize)
        batteryDescribeTv.setTextSize(labelSize)
        batteryDescribeTv.setTextColor(color)
        batteryBgImg.setColorFilterWidthAlpha(alpha)
        batteryChargeImg.setVisibility(if (batteryState.isCharging) View.VISIBLE else View.GONE)

        // 存儲
        val availableSdSize = DeviceUtils.getAvailableSdSize()
        // The bar shows used space as a percentage: 32 units free of 128 total gives 25 percent
        // free, so progress is 100 - 25 = 75.
        val storageProgress = 100 - (availableSdSize.toFloat() / DeviceUtils.getTotalSdSize() * 100).toInt()
        storageProgressBar.setProgress(storageProgress)
        storageNumTv.setText(DensityUtil.formatSize(availableSdSize))
        storageNumTv.setTextColor(color)
        storageNumTv.setTextSize(fontSize)
        storageDescribeTv.setTextSize(labelSize)
        storageDescribeTv.setTextColor(color)
        storageBgImg.setColorFilterWidthAlpha(alpha)

        // 时间
        hourTimeClock.setTextColor(color)
        hourTimeClock.setTextSize(fontSize)
        timeBgImg.setColorFilterWidthAlpha(alpha)

        // 厂商信息
        mfrTv.setText(Build.BRAND)
        mfrTv.setTextColor(color)
        mfrTv.setTextSize(fontSize)
        mfrBgImg.setColorFilterWidthAlpha(alpha)


        // 设置了所有的点击事件
        parentLayout.setOnClickListener(Intent())
        batteryLayout.setOnClickListener(Intent())
        storageLayout.setOnClickListener(Intent())
        timeLayout.setOnClickListener(Intent())
        mfrLayout.setOnClickListener(Intent())

        return rv
    }

    // endregion
}
