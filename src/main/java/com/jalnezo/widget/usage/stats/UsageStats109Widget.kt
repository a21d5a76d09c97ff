/*
 * Builds the remote views for an app usage widget. requestItemData gathers launchable apps of the
 * configured type, drops home launchers and can narrow the list to the user's picked apps;
 * loadAppInfo then attaches each package's usage duration and sorts the result. onUpdateView
 * registers the layout's views into a map through a chain of FeatureDialogHandler calls. It then
 * writes the total usage as hours and minutes and fills up to three app slots with icon, name and
 * duration, using a fourth slot for the combined time of all other apps. It also paints a bitmap
 * bar whose rounded segments are proportional to each app's share and coloured from each icon's
 * palette, while onClick refreshes the widget or launches the package stored in the clicked slot's
 * intent.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBox109PreviewBinding
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

import kotlin.math.max
import kotlin.math.min

import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder
import unnamed.AppTimeUtils
import unnamed.ClickTracker
import androidx.palette.graphics.Palette
import unnamed.ImageUrl
import unnamed.InstalledAppQuery
import unnamed.JsonStore
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.SortableUsage
import unnamed.StyleRemoteViews
import unnamed.UsageAccessChecker
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import unnamed.FontColorUtils
import unnamed.DimensionUtils

/**
 * Registered through WidgetMeta with id 109 and a 4 by 2 preview; rendering happens in
 * onUpdateView and click handling in onClick.
 */
@WidgetMeta(
    widgetId = 109, widgetName = "APP使用时间统计#5",
    widgetDescription = "",
    previewWidth = 4, previewHeight = 2
)
@DesignBinding(UsageStats109Design::class)
class UsageStats109Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * View ids for four slots, read in step: iconId[i], appNameId[i], appUsageId[i] and
     * appWrapId[i] belong to one slot. Slots 0 to 2 hold apps, while slot 3 is reused for the
     * remaining time.
     */
    var iconId = intArrayOf(
        R.id.app_img_1, R.id.app_img_2, R.id.app_img_3, R.id.app_img_4
    )

    var appNameId = intArrayOf(
        R.id.app_name_tv_1, R.id.app_name_tv_2, R.id.app_name_tv_3, R.id.app_name_tv_4
    )

    var appUsageId = intArrayOf(
        R.id.app_time_tv_1, R.id.app_time_tv_2, R.id.app_time_tv_3, R.id.app_time_tv_4
    )

    var appWrapId = intArrayOf(
        R.id.app_wrap_1, R.id.app_wrap_2, R.id.app_wrap_3, R.id.app_wrap_4
    )

    /**
     * Builds a rounded rectangle from four straight edges joined by quadratic curves whose control
     * point is each rectangle corner, so the corners approximate arcs of the given radius.
     * onUpdateView passes 4 dp on an 8 dp tall bar, so each short end becomes a fully rounded cap.
     */
    private fun getRoundRectPath(rf: RectF, radius: Float): Path {
        val path = Path()
        path.moveTo(rf.left, rf.top + radius)
        path.quadTo(rf.left, rf.top, rf.left + radius, rf.top)
        path.lineTo(rf.right - radius, rf.top)
        path.quadTo(rf.right, rf.top, rf.right, rf.top + radius)
        path.lineTo(rf.right, rf.bottom - radius)
        path.quadTo(rf.right, rf.bottom, rf.right - radius, rf.bottom)
        path.lineTo(rf.left + radius, rf.bottom)
        path.quadTo(rf.left, rf.bottom, rf.left, rf.bottom - radius)
        path.close()
        return path
    }

    /**
     * Takes the first swatch Palette finds in the icon and forces the alpha byte to 0xFF so the
     * bar segment is opaque; for example, rgb 0x3366CC becomes 0xFF3366CC. When the bitmap yields
     * no swatches, it falls back to white.
     */
    private fun getThemeColor(bitmap: Bitmap): Int {
        val palette = Palette.Builder(bitmap).generate()
        return if (palette.swatches.size > 0) {
            palette.swatches[0].rgb or 0xFF000000.toInt()
        } else Color.WHITE
    }

    private fun loadAppInfo(
        context: Context, style: JsonStore, packageInfoList: List<ResolveInfo>
    ): List<SortableUsage> {
        // Usage for all packages is fetched once, and each package is then matched against it. A
        // package with no record gets 0 ms instead of being dropped, so every input entry produces
        // exactly one SortableUsage.
        val appUsageList = LinkedList<SortableUsage>()
        val usageList = AppTimeUtils.getUsageForResolves(context, packageInfoList)
        for (packageInfo in packageInfoList) {
            val packageName = packageInfo.activityInfo.applicationInfo.packageName
            val packageUsage = AppTimeUtils.findUsage(usageList, packageName)
                ?: AppTimeUtils.PackageUsage(0L, "")
            appUsageList.add(
                SortableUsage(
                    InstalledAppQuery.getAppLabel(context, packageName),
                    packageName, packageUsage.duration
                )
            )
        }
        // Orders entries by SortableUsage's own comparison. onUpdateView shows the first three
        // entries of this order and folds the rest into one remainder. The sort is stable, so
        // entries that compare equal keep the picked-app order built in requestItemData.
        appUsageList.sort()
        return appUsageList
    }

    /**
     * Returns an empty list without usage access, which onUpdateView treats as zero apps and zero
     * total time. Otherwise the app-type setting selects the source list: 0 for all apps, 1 for
     * system apps and anything else for user apps.
     */
    private fun requestItemData(context: Context, style: JsonStore): List<SortableUsage> {
        if (!UsageAccessChecker.hasUsagePermission(context)) return ArrayList()
        var packageInfoList = when (AppListShowTypeFeatureView.getAppShowType(style)) {
            0 -> InstalledAppQuery.getAllApps(context)
            1 -> InstalledAppQuery.getSystemApps(context)
            else -> InstalledAppQuery.getUserApps(context)
        }
        val pickedApps = CommPickMultipleAppFeature.getPickedApps(style)
        // Collects every package that answers the home intent, so that launchers are removed from
        // the candidate list below.
        val launchers = HashSet<String>()
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        launcherIntent.addCategory(Intent.CATEGORY_HOME)
        val launcherInfoList =
            context.packageManager.queryIntentActivities(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (launcherInfo in launcherInfoList) {
            val launcherPackageName = launcherInfo.activityInfo.packageName
            launchers.add(launcherPackageName)
        }
        // 排除桌面启动器
        for (i in packageInfoList.size - 1 downTo 0) {
            // Walking from the end keeps the indices of entries not yet visited valid after
            // removeAt; a forward loop would skip the element that follows each removed one.
            if (launchers.contains(packageInfoList[i].activityInfo.packageName)) {
                packageInfoList.removeAt(i)
            }
        }
        // When apps were picked, only those are kept, in pick order. An empty pick list keeps
        // every remaining app.
        if (pickedApps.isNotEmpty()) {
            val resultList = ArrayList<ResolveInfo>()
            for (packageInfo in packageInfoList) {
                val packageName = packageInfo.activityInfo.packageName
                if (pickedApps.contains(packageName)) {
                    resultList.add(packageInfo)
                }
            }
            // 按选择顺序排序，不在列表中的排在最后
            val compareByPackageOrder = { info1: ResolveInfo, info2: ResolveInfo ->
                val indexOfPack1 = pickedApps.indexOf(info1.activityInfo.packageName)
                val order1 = if (indexOfPack1 == -1) Int.MAX_VALUE else indexOfPack1
                val indexOfPack2 = pickedApps.indexOf(info2.activityInfo.packageName)
                order1 - (if (indexOfPack2 == -1) Int.MAX_VALUE else indexOfPack2)
            }
            // The comparator maps a package missing from the picks to Int.MAX_VALUE so it sorts
            // last, and the subtraction cannot overflow because indices are never negative. For
            // example, picks [b, a] reorder a list [a, b] to [b, a].
            Collections.sort(resultList, compareByPackageOrder)
            packageInfoList = resultList
        }
        return loadAppInfo(context, style, packageInfoList)
    }

    /**
     * Dispatches on the clicked view id. The refresh button redraws the widget, which reruns
     * onUpdateView and reads usage again; it needs no extras because its id alone identifies it.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            notifyWidget()
            toast(R.string.refresh_success)
            return
        }
        // Only the first three slots are apps whose click intent carries a pkg extra set in
        // onUpdateView; the fourth slot shows the remaining time and is not handled here. An
        // absent or empty package makes the click do nothing.
        if (viewId == appWrapId[0] || viewId == appWrapId[1] || viewId == appWrapId[2]) {
            val mainPackage = intent.getStringExtra("pkg")
            if (!TextUtils.isEmpty(mainPackage)) {
                LaunchUtils.launch(context, mainPackage)
            }
        }
    }

    /**
     * Inflates the static preview layout; no usage data is read for the preview.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val viewBinding = AppwidgetAppBox109PreviewBinding.inflate(LayoutInflater.from(res.context))
        return viewBinding.root
    }

    /**
     * Works in one pass: load data, register views, apply the permission state, write the totals,
     * then draw the bar bitmap and attach it. Data is queried with the host application context,
     * while sizes, strings and the display permission check use the render context.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val hostContext = AppContextHolder.getContext()
        val style = res.config
        val context = res.context
        val usageList = requestItemData(hostContext, style)
        val fontBaseColor = FontColorUtils.getFontColor(res)
        // A layout_size of 0, which is also the default when unset, selects the full layout; any
        // other value selects the mini layout.
        val layoutId = if (style.getTyped(0, Int::class.java, "layout_size") == 0)
            R.layout.appwidget_app_box_109 else R.layout.appwidget_app_box_109_mini
        val radiusImageHelper = RadiusImageWidget(res, false, true)
        radiusImageHelper.imageView.setBackground(res)
        val remoteViews = StyleRemoteViews(res, layoutId)
        val viewMap = HashMap<Int, RVView>()

        // 依次登记上一个视图并创建下一个视图
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // viewMap is written only through these FeatureDialogHandler calls. The slot code below
        // reads it with !! and unchecked casts, so every id in the four id arrays must pass
        // through this chain.
        val maskLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, viewMap,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout
            ),
            remoteViews, R.id.bg_layout
        )
        val bgLayout = FeatureDialogHandler.newImageAfterFrame(
            R.id.bg_layout, viewMap,
            maskLayout, remoteViews, R.id.bar
        )
        // barIcon is the view built for hour_num and receives the hour count below.
        val barIcon = FeatureDialogHandler.newTextAfterImage(
            R.id.bar, viewMap, bgLayout,
            remoteViews, R.id.hour_num
        )
        // hour_num 的后缀小时
        val hourTextTv = FeatureDialogHandler.newTextAfterText(
            R.id.hour_num, viewMap, barIcon,
            remoteViews, R.id.hour_tv
        )
        val minuteNum = FeatureDialogHandler.newTextAfterText(
            R.id.hour_tv, viewMap, hourTextTv,
            remoteViews, R.id.minute_num
        )
        // minute_num 的后缀分钟
        val minuteTextTv = FeatureDialogHandler.newTextAfterText(
            R.id.minute_num, viewMap, minuteNum,
            remoteViews, R.id.minute_tv
        )
        // 刷新按钮，未获取到权限时隐藏
        val refreshDataBtn = FeatureDialogHandler.newImageAfterText(
            R.id.minute_tv, viewMap, minuteTextTv,
            remoteViews, R.id.refresh_data_btn
        )
        // 授权提示
        val promptTips = FeatureDialogHandler.newTextAfterImage(
            R.id.refresh_data_btn, viewMap, refreshDataBtn,
            remoteViews, R.id.tips
        )
        // Builds the three app slots and then the fourth one. The returned wrapLayout1 is the view
        // for app_wrap_4, the slot that shows the time of all apps beyond the first three.
        val wrapLayout1 = FeatureDialogHandler.newRelativeAfterText(
            R.id.app_time_tv_3,
            viewMap,
            FeatureDialogHandler.newTextAfterText(
                R.id.app_name_tv_3,
                viewMap,
                FeatureDialogHandler.newTextAfterImage(
                    R.id.app_img_3,
                    viewMap,
                    FeatureDialogHandler.newImageAfterRelative(
                        R.id.app_wrap_3,
                        viewMap,
                        FeatureDialogHandler.newRelativeAfterText(
                            R.id.app_time_tv_2,
                            viewMap,
                            FeatureDialogHandler.newTextAfterText(
                                R.id.app_name_tv_2,
                                viewMap,
                                FeatureDialogHandler.newTextAfterImage(
                                    R.id.app_img_2,
                                    viewMap,
                                    FeatureDialogHandler.newImageAfterRelative(
                                        R.id.app_wrap_2,
                                        viewMap,
                                        FeatureDialogHandler.newRelativeAfterText(
                                            R.id.app_time_tv_1,
                                            viewMap,
                                            FeatureDialogHandler.newTextAfterText(
                                                R.id.app_name_tv_1,
                                                viewMap,
                                                FeatureDialogHandler.newTextAfterImage(
                                                    R.id.app_img_1,
                                                    viewMap,
                                                    FeatureDialogHandler.newImageAfterRelative(
                                                        R.id.app_wrap_1,
                                                        viewMap,
                                                        FeatureDialogHandler.newRelativeAfterText(
                                                            R.id.tips,
                                                            viewMap,
                                                            promptTips,
                                                            remoteViews,
                                                            R.id.app_wrap_1
                                                        ),
                                                        remoteViews,
                                                        R.id.app_img_1
                                                    ),
                                                    remoteViews,
                                                    R.id.app_name_tv_1
                                                ),
                                                remoteViews,
                                                R.id.app_time_tv_1
                                            ),
                                            remoteViews,
                                            R.id.app_wrap_2
                                        ),
                                        remoteViews,
                                        R.id.app_img_2
                                    ),
                                    remoteViews,
                                    R.id.app_name_tv_2
                                ),
                                remoteViews,
                                R.id.app_time_tv_2
                            ),
                            remoteViews,
                            R.id.app_wrap_3
                        ),
                        remoteViews,
                        R.id.app_img_3
                    ),
                    remoteViews,
                    R.id.app_name_tv_3
                ),
                remoteViews,
                R.id.app_time_tv_3
            ),
            remoteViews,
            R.id.app_wrap_4
        )
        val appIcon = FeatureDialogHandler.newImageAfterRelative(
            R.id.app_wrap_4,
            viewMap,
            wrapLayout1,
            remoteViews,
            R.id.app_img_4
        )
        // appNameTv is the view for app_time_tv_4 and receives the remainder's formatted duration;
        // the view for app_name_tv_4 is only registered, not kept.
        val appNameTv = FeatureDialogHandler.newTextAfterText(
            R.id.app_name_tv_4, viewMap, FeatureDialogHandler.newTextAfterImage(
                R.id.app_img_4, viewMap, appIcon, remoteViews, R.id.app_name_tv_4
            ), remoteViews, R.id.app_time_tv_4
        )
        val topLayout =
            FeatureDialogHandler.newFrameAfterText(
                R.id.app_time_tv_4,
                viewMap,
                appNameTv,
                remoteViews,
                R.id.wgt_top_layout
            )
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, topLayout, maskLayout, radiusImageHelper)

        // 检查使用情况访问权限
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            // requestItemData has already returned an empty list in this case, so the later loops
            // hide the app slots as well, and only the grey track is drawn.
            for (i in 0..3) {
                viewMap[appWrapId[i]]!!.setVisibility(View.GONE) // 隐藏所有应用项
            }
            // 无权限时显示权限提示
            promptTips.setVisibility(View.VISIBLE)
            promptTips.setTextColor(fontBaseColor) // 适配字体颜色
            refreshDataBtn.setVisibility(View.GONE)
        } else {
            // 有权限时隐藏权限提示
            promptTips.setVisibility(View.GONE)
            refreshDataBtn.setVisibility(View.VISIBLE)
        }

        // 计算使用时长
        var totalDuration: Long = 0
        // The total covers every returned app, not only the three shown, and serves as the
        // denominator for all segment widths.
        for (usage in usageList) {
            totalDuration += usage.duration
        }
        // textRatio acts as the sign of leaveDuration; 1 means apps beyond the first three have
        // usage, which adds the remainder slot and a fourth segment. For example, durations of 60,
        // 30, 20 and 10 minutes give a total of 120, a remainder of 10, textRatio 1 and
        // showAppCount 4. With only two apps the remainder is 0 and showAppCount is 2.
        var textRatio = 0
        val maxShowingApp = 3
        val showingApps = min(usageList.size, maxShowingApp)
        var leaveDuration = totalDuration
        for (i in 0 until maxShowingApp) {
            if (i < usageList.size) {
                leaveDuration -= usageList[i].duration
            }
        }
        if (leaveDuration < 0) textRatio = -1
        if (leaveDuration > 0) textRatio = 1
        val showAppCount = if (textRatio > 0) showingApps + 1 else showingApps
        val totalWidth = res.widgetSize.x
        val usageMinuteText: String
        val usageHourText: String
        // Splits the milliseconds into whole hours and leftover whole minutes, truncating both.
        // For example, 2,700,000 ms gives 0 and 45, 5,400,000 ms gives 1 and 30, and anything
        // under one minute gives 0 and 0.
        if (totalDuration >= 60 * 1000 && totalDuration < 60 * 60 * 1000) {
            usageHourText = "0"
            usageMinuteText = "${totalDuration / (60 * 1000)}"
        } else {
            usageHourText = "${totalDuration / (60 * 60 * 1000)}"
            usageMinuteText = "${totalDuration % (60 * 60 * 1000) / (60 * 1000)}"
        }

        // 显示使用时长
        barIcon.setText(usageHourText)
        barIcon.setTextColor(fontBaseColor)
        minuteNum.setText(usageMinuteText)
        minuteNum.setTextColor(fontBaseColor)

        // The refresh icon and every label, including the fourth slot's even while hidden, take
        // the configured font colour.
        refreshDataBtn.setColorFilterWidthAlpha(fontBaseColor)
        minuteTextTv.setTextColor(fontBaseColor)
        hourTextTv.setTextColor(fontBaseColor)
        for (i in 0..3) {
            (viewMap[appNameId[i]] as RVTextView).setTextColor(fontBaseColor)
            (viewMap[appUsageId[i]] as RVTextView).setTextColor(fontBaseColor)
        }

        val imageWidth = totalWidth
        val imageHeight = DimensionUtils.dpToPx(context, 8f).toInt()
        val imageRadius = DimensionUtils.dpToPx(context, 4f).toFloat()
        val imageGapWidth = DimensionUtils.dpToPx(context, 4f)
        val minWidth = DimensionUtils.dpToPx(context, 8f)
        // The bar is as wide as the widget in pixels and 8 dp tall. free is the width left for
        // proportional sharing after the gaps between showAppCount segments and each segment's
        // minimum width; max(0, …) keeps the gap count at zero when there are no segments.
        val free =
            imageWidth - max(0, (showAppCount - 1)) * imageGapWidth - showAppCount * minWidth
        // The segments are drawn into an ARGB bitmap here, and that bitmap is handed to bgLayout
        // at the end.
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        var positionX = 0f
        // Fills up to three slots. A slot past the end of usageList is hidden and gets no segment,
        // and positionX advances by each width plus one gap, so segments run left to right in list
        // order.
        for (i in 0 until maxShowingApp) {
            val iconImg = viewMap[iconId[i]] as RVImageView
            val nameTv = viewMap[appNameId[i]] as RVTextView
            val timeTv = viewMap[appUsageId[i]] as RVTextView
            val wrap = viewMap[appWrapId[i]] as RVView
            if (i >= usageList.size) {
                wrap.setVisibility(View.GONE)
                continue
            }
            wrap.setVisibility(View.VISIBLE)
            val usage = usageList[i]
            val appLabel = usage.name
            // name holds the display label and label holds the package name, matching the argument
            // order loadAppInfo used to build each SortableUsage.
            val mainPackage = usage.label
            val usageDuration = usage.duration
            // A duration of -1 is shown as the no-data string instead of a formatted time.
            val emptyDuration = usageDuration == -1L
            // 填充应用名称和使用时长的文本
            nameTv.setText(appLabel)
            if (!emptyDuration) timeTv.setText(UsageAccessChecker.formatDuration(context, usageDuration))
            else timeTv.setText(context.getString(R.string.not_data_tip))
            val iconPackId = CommAppIconPackFeature.getPackName(style)
            // 0xFFFFFF has zero alpha, so if the icon fails to load, the segment keeps its width
            // but is painted fully transparent.
            var iconColor = 0xFFFFFF
            try {
                // Glide loads the icon at its original size, since Int.MIN_VALUE is its
                // original-size marker, using the selected icon pack. get() blocks until the
                // bitmap is decoded or an error is thrown, and any failure clears the slot's icon.
                val baseBitmap = Glide.with(context).asBitmap()
                    .load(ImageUrl(mainPackage, iconPackId))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                iconColor = getThemeColor(baseBitmap)
                iconImg.setImageBitmap(baseBitmap)
            } catch (e: Exception) {
                Logger.error("UsageStats109Widget", "error", e)
                iconImg.setImageBitmap(null)
            }

            // Segment width is its share of the free space plus minWidth. With a 400 px bar, a 12
            // px gap, a 24 px minWidth and four segments, free = 400 - 3*12 - 4*24 = 268. An app
            // with half the total then gets 134 + 24 = 158 px. Together with the gaps and the
            // remainder segment, the widths add up to imageWidth. With a zero total, each gets
            // minWidth.
            val width = (if (totalDuration == 0L) 0L else free * usageDuration / totalDuration) + minWidth
            paint.color = iconColor
            val top = 0f
            val right = positionX + width
            val bottom = imageHeight.toFloat()
            val rectF = RectF(positionX, top, right, bottom)
            canvas.drawPath(getRoundRectPath(rectF, imageRadius), paint)
            positionX += width + imageGapWidth
            // onClick reads this pkg extra to launch the slot's app.
            wrap.setOnClickListener(Intent().putExtra("pkg", mainPackage))
        }
        // The grey remainder segment starts at positionX, just after the last app segment, and its
        // width is its share of free plus minWidth, like the others. Its formatted time goes into
        // the fourth slot, which is hidden when there is no remainder.
        if (textRatio > 0) {
            wrapLayout1.setVisibility(View.VISIBLE)
            val durationText = UsageAccessChecker.formatDuration(context, leaveDuration)
            appNameTv.setText(durationText)
            val left = if (totalDuration == 0L) {
                imageWidth.toFloat()
            } else {
                leaveDuration * free / totalDuration + minWidth
            }

            paint.color = context.getColor(R.color.grey_500)
            canvas.drawPath(
                getRoundRectPath(
                    RectF(positionX, 0f, left.toFloat() + positionX, imageHeight.toFloat()), imageRadius
                ), paint
            )
        } else wrapLayout1.setVisibility(View.GONE)
        // With no apps at all, such as without usage access, the whole bar is drawn as one grey
        // track so it is never blank.
        if (showAppCount == 0) {
            paint.color = Color.GRAY
            canvas.drawPath(
                getRoundRectPath(
                    RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat()), imageRadius
                ), paint
            )
        }
        bgLayout.setImageBitmap(bitmap)
        parentLayout.setOnClickListener(Intent())
        // onClick recognises the refresh button by view id alone, so an empty intent is enough
        // here.
        refreshDataBtn.setOnClickListener(Intent())
        return remoteViews
    }
}
