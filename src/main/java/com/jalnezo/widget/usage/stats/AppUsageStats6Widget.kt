/*
 * Renders a widget that lists up to six apps by usage time, each with an icon, a duration label
 * and a proportional bar, plus a vertical total and a refresh button. onUpdateView reads the
 * style, builds the remote view tree, gets usage data through the BaseUsageStatsWidget helpers,
 * resolves icons from the chosen icon pack, fills a grid adapter and attaches click intents.
 * onClick receives those taps and, after a usage-permission check, launches the configured app or
 * an item's package, or calls notifyWidget. timeDisplayText formats every duration shown, both per
 * app and for the total.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.GridAppBoxWidget
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature

import kotlin.math.min

import unnamed.ButtonClickAction
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.IconPackManager
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.SortableUsage
import unnamed.UsageAccessChecker
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler

@DesignBinding(AppUsageStats6Design::class)
@WidgetMeta(
    widgetName = "APP使用时间统计#6",
    widgetDescription = "",
    widgetId = 144,
    previewWidth = 4,
    previewHeight = 2
)
class AppUsageStats6Widget(context: Context, widgetSerialId: String) :
    BaseUsageStatsWidget(context, widgetSerialId) {

    /**
     * Splits milliseconds into days, hours, minutes, seconds and milliseconds, then picks the
     * coarsest non-zero unit. For example, 3,725,000 ms gives [0, 1, 2, 5, 0], which matches the
     * hours-and-minutes branch and yields "1小时2分钟". 45,000 ms gives the seconds-only format.
     */
    private fun timeDisplayText(aggregateTime: Long): String {
        val parts = intArrayOf(
            (aggregateTime / (1000 * 60 * 60 * 24)).toInt(),
            ((aggregateTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt(),
            (((aggregateTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60)).toInt(),
            ((((aggregateTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / (1000)).toInt(),
            ((((aggregateTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) % (1000)).toInt()
        )
        // Milliseconds (parts[4]) are not checked, so any duration under one second, such as 999
        // ms or 0, takes this branch.
        if (parts[0] == 0 && parts[1] == 0 && parts[2] == 0 && parts[3] == 0) {
            return "暂无数据"
        } else if (parts[0] == 0 && parts[1] == 0 && parts[2] == 0) {
            return "%d秒".format(parts[3])
        } else if (parts[0] == 0 && parts[1] == 0) {
            return "%d分钟".format(parts[2])
        } else if (parts[0] == 0) {
            return "%d小时%d分钟".format(parts[1], parts[2])
        }
        // Reached only when parts[0] is non-zero, meaning 86,400,000 ms or more.
        return "无法显示"
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val showAppList = AppListShowTypeFeatureView.getAppShowType(style)
        val pickedPackages = CommPickMultipleAppFeature.getPickedApps(style)
        val iconPackName = CommAppIconPackFeature.getPackName(style)
        val iconShapePath = AppShapeFeature.get(style)
        val appIconRadiusProgress = AppIconRoundFeature.getProgress(style, 0)
        // The radius setting from the design page is treated as dp and converted to pixels for
        // loadAppIcon.
        val px = DimensionUtils.dpToPx(context, appIconRadiusProgress)
        val fontColor = CommFontColorFeature.getFontColor(style, DesignDefaults.defaultFontColor())
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)

        val rootView = StyleRemoteViews(res, R.layout.appwidget_app_box_style_6)
        val rvMap = HashMap<Int, RVView>()

        // Each helper stores the given view in the map under the first id and creates the view for the last id.
        val parentLayout = RVRelativeLayout(rootView, R.id.parent_layout)

        val bgLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.wgt_view_layout, rvMap,
            FeatureDialogHandler.newFrameAfterRelative(R.id.parent_layout, rvMap, parentLayout, rootView, R.id.wgt_view_layout),
            rootView, R.id.bg_layout
        )

        val contentLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, rvMap, bgLayout, rootView, R.id.content_layout)

        val infoLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.content_layout, rvMap, contentLayout, rootView, R.id.info_layout)

        val countTv = FeatureDialogHandler.newTextAfterLinear(R.id.info_layout, rvMap, infoLayout, rootView, R.id.count_tv)
        val refreshBtn = FeatureDialogHandler.newImageAfterText(R.id.count_tv, rvMap, countTv, rootView, R.id.refresh_btn)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.refresh_btn, rvMap, refreshBtn, rootView, R.id.wgt_top_layout)
        // wgt_top_layout is the last view created, so no helper stores it; it is put into the map
        // here.
        rvMap[R.id.wgt_top_layout] = wgtTopLayout

        val bgImageView = RadiusImageWidget(res, false, true)
        bgImageView.imageView.setBackground(res)

        // Clearing bg_layout first leaves the RadiusImageWidget, which draws the background from
        // res, as its only child.
        bgLayout.removeAllViews()
        bgLayout.addView(bgImageView)

        val appInfoList = getAppInfoList(showAppList, pickedPackages)
        val appUsageStatsInfo = getAppUsageStatsInfo(appInfoList)

        // Keeps the first six entries in the order getAppUsageStatsInfo returned them. With 10
        // apps, 6 are shown; with 3 apps, 3 are shown.
        val displayCount = min(6, appUsageStatsInfo.appUsageInfoList.size)
        appUsageStatsInfo.appUsageInfoList = appUsageStatsInfo.appUsageInfoList.subList(0, displayCount)

        val iconPack = IconPackManager(context)
        // App labels are the keys of the icon lookup and also the "pkg" extra that onClick
        // launches, so they are used as package names.
        val appIcons = ArrayList<String>(appUsageStatsInfo.appUsageInfoList.map { it.label })
        val appFilters: HashMap<String, IconPackManager.IconEntry>
        val packageInfo = iconPack.getAppInfo(iconPackName)
        // With a resolvable icon pack, loadAppFilter maps labels to that pack's icons. Otherwise
        // each label gets a plain IconEntry built from itself.
        appFilters = if (null != packageInfo) {
            iconPack.loadAppFilter(packageInfo, appIcons)
        } else {
            val filter = HashMap<String, IconPackManager.IconEntry>()
            appIcons.forEach {
                filter[it] = iconPack.IconEntry(it)
            }
            filter
        }

        val adapter = AutoScalingGridLayout2<SortableUsage>(
            res,
            { position, item ->
                val view: WidgetRemoteViews
                // A null item gets the empty-cell layout, with only its item_layout registered.
                if (null != item) {
                    val appUsageTime = item.duration
                    val label = item.label
                    view = StyleRemoteViews(res, R.layout.appwidget_app_box_style_6_grid_item)
                    val itemRVMap = HashMap<Int, RVView>()
                    val itemLayout = RVRelativeLayout(view, R.id.item_layout)
                    itemRVMap[R.id.item_layout] = itemLayout

                    val appIconImg = RVImageView(view, R.id.app_icon_img)
                    val appUsageTimeTv = FeatureDialogHandler.newTextAfterImage(
                        R.id.app_icon_img, itemRVMap, appIconImg, view, R.id.app_usage_time_tv
                    )
                    itemRVMap[R.id.app_usage_time_tv] = appUsageTimeTv

                    val progressBarLayout = RVLinearLayout(view, R.id.progress_bar_layout)
                    itemRVMap[R.id.progress_bar_layout] = progressBarLayout

                    val progressBarImg = RVImageView(view, R.id.progress_bar_img)
                    itemRVMap[R.id.progress_bar_img] = progressBarImg

                    val iconResInfo = appFilters[label]
                    val iconDrawable = iconResInfo?.drawable
                    // Without a drawable, the icon view keeps whatever the item layout defines.
                    if (iconDrawable != null) {
                        val bitmap = GridAppBoxWidget.loadAppIcon(
                            context,
                            iconDrawable,
                            iconShapePath,
                            px,
                            256
                        )
                        appIconImg.setImageBitmap(bitmap)
                    }


                    // weightSum is 0.1 divided by the app's share of the total, so a smaller share
                    // gives a larger sum. A 25% share gives 0.4, and 100% gives 0.1.
                    val weightSum = 0.1f / (appUsageTime.toFloat() / appUsageStatsInfo.appUsageCountTime.toFloat())
                    progressBarLayout.setWeightSum(weightSum)

                    appUsageTimeTv.setText(timeDisplayText(appUsageTime))
                    appUsageTimeTv.setTextColor(fontColor)
                    appUsageTimeTv.setTextSizeDp(fontSize.toFloat())

                    // The label travels in the "pkg" extra and is read back in onClick's
                    // item_layout branch.
                    itemLayout.setOnClickListener(Intent().putExtra("pkg", label))
                } else {
                    view = StyleRemoteViews(res, R.layout.appwidget_app_box_style_6_grid_empty_item)
                    val itemRVMap = HashMap<Int, RVView>()
                    val itemLayout = RVRelativeLayout(view, R.id.item_layout)
                    itemRVMap[R.id.item_layout] = itemLayout
                }
                view
            }, 2, 3
        )
        // The grid receives the trimmed list, and each cell is produced by the lambda above from
        // its position and item.
        adapter.fillItems(appUsageStatsInfo.appUsageInfoList)

        contentLayout.removeAllViews()
        contentLayout.addView(adapter)

        countTv.setTextColor(fontColor)
        countTv.setTextSizeDp((fontSize - 2).toFloat())
        // The total text is split into single characters joined by newlines so it reads
        // vertically. "共计5分钟" becomes five lines, and a two-digit number such as 12 spans two
        // lines.
        val xxx = ButtonClickAction.concat("共计", timeDisplayText(appUsageStatsInfo.appUsageCountTime))
        val labels = ArrayList<String>(xxx.length)
        for (i in xxx.indices) {
            labels.add(xxx[i].toString())
        }
        countTv.setText(labels.joinToString(separator = "\n"))

        // The refresh icon is tinted with the font colour so it matches the text.
        refreshBtn.setColorFilter(fontColor)
        // Empty intents are enough here, because onClick tells these taps apart by viewId.
        refreshBtn.setOnClickListener(Intent())

        countTv.setOnClickListener(Intent())

        // parent_layout has no branch in onClick, so a tap on it only has an effect when usage
        // permission is missing.
        parentLayout.setOnClickListener(Intent())

        return rootView
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(context)
        view.setImageResource(
            if (res.dirty) {
                // res.dirty selects which of the two static preview drawables is shown.
                R.drawable.appwidget_app_box_img_style_6_preview_ngiht
            } else {
                R.drawable.appwidget_app_box_img_style_6_preview_light
            }
        )
        view.setScaleType(ImageView.ScaleType.FIT_XY)
        return view
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Every tap first checks usage permission. Without it, the user sees a toast and is sent
        // to the design screen's app tab.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            toast(R.string.not_has_app_usage_stats_permissions)
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
        } else {
            when (viewId) {
                R.id.count_tv -> {
                    // Launches the app chosen on the touch-action design page; an empty choice
                    // does nothing.
                    val pkg = CommLaunchFeature.get(style)
                    if (!TextUtils.isEmpty(pkg)) {
                        LaunchUtils.launch(context, pkg)
                    }
                }

                R.id.refresh_btn -> {
                    // Permission is checked again before notifyWidget, with the same
                    // toast-and-redirect fallback as above.
                    val hasPermission = UsageAccessChecker.hasUsagePermission(context)
                    if (hasPermission) {
                        notifyWidget()
                    } else {
                        toast(R.string.not_has_app_usage_stats_permissions)
                        startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                    }
                }

                R.id.item_layout -> {
                    // Reads the label stored by the item's click intent in onUpdateView; a missing
                    // or empty value does nothing.
                    val pkg = intent.getStringExtra("pkg")
                    if (!TextUtils.isEmpty(pkg)) {
                        LaunchUtils.launch(context, pkg)
                    }
                }
            }
        }
    }
}
