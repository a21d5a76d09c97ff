/*
 * Provides shared helpers for usage widgets: loading an app icon as a rounded bitmap, listing
 * installed apps by type with an optional ordered allow list, and totalling per-app usage time.
 * The result of getAppInfoList can be passed straight to getAppUsageStatsInfo, and each entry it
 * returns can be drawn with getAppIconBitmap. All three helpers read the widget's context, and
 * none of them keeps state between calls.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.jalnezo.comm.widget.sdk.SDKWidget
import java.util.Collections
import java.util.LinkedList
import unnamed.AppTimeUtils
import unnamed.ImageUrl
import unnamed.InstalledAppQuery
import unnamed.Logger
import unnamed.WidgetRenderResource
import unnamed.SortableUsage
import unnamed.UsageAccessChecker
import unnamed.WidgetRemoteViews
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

open class BaseUsageStatsWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * 获取app的图标
     */
    fun getAppIconBitmap(iconPackPkgName: String?, appPkgName: String, size: Int = 256, radius: Int = 32): Bitmap? {
        // Glide's submit().get() blocks until the image is decoded, so this call cannot run on the
        // main thread. Any exception is logged and turned into a null result, so callers must
        // handle a missing icon.
        return try {
            val imgUrl = ImageUrl(appPkgName, iconPackPkgName)
            // override(size) asks for a square bitmap, 256 by 256 by default. RoundedCorners then
            // rounds it with a 32-pixel radius by default.
            Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .override(size)
                .transform(RoundedCorners(radius))
                .submit()
                .get()
        } catch (e: Exception) {
            Logger.error("BaseUsageStatsWidget", "error", e)
            null
        }
    }

    /**
     * 获取所有的app列表(带过滤类型和过滤名单)
     */
    fun getAppInfoList(appType: Int, filterPkgList: List<String>): List<ResolveInfo> {
        // 没有权限
        if (!UsageAccessChecker.hasUsagePermission(context)) return arrayListOf()
        // Without usage access the result is an empty list, so callers see no apps rather than
        // apps with zero time. appType 0 selects user apps, 1 selects system apps, and any other
        // value selects all apps.
        val appList: ArrayList<ResolveInfo> = when (appType) {
            0 -> InstalledAppQuery.getUserApps(context)
            1 -> InstalledAppQuery.getSystemApps(context)
            else -> InstalledAppQuery.getAllApps(context)
        }

        // An empty filter list means no filtering, and the full list for appType comes back in
        // query order.
        if (filterPkgList.isNotEmpty()) {
            // 过滤结果
            val filterList = arrayListOf<ResolveInfo>()
            // Only apps whose activity package is named in filterPkgList are kept. A listed
            // package that is not installed drops out, and two entries from the same package are
            // both kept.
            appList.forEach { resolveInfo: ResolveInfo ->
                val packName = resolveInfo.activityInfo.packageName
                if (filterPkgList.contains(packName)) {
                    filterList.add(resolveInfo)
                }
            }
            val sortPackageNameList = filterPkgList
            // 按过滤名单中的顺序排序
            Collections.sort(filterList) { o1, o2 ->
                val pgk1 = o1.activityInfo.packageName
                // Entries are ordered by their position in filterPkgList. For a filter of [b, a]
                // and installed apps a, b and c, c is dropped above and the result is b, then a.
                // Collections.sort is stable, so entries with the same package keep their query
                // order.
                var index1 = sortPackageNameList.indexOf(pgk1)
                if (index1 == -1) index1 = Int.MAX_VALUE

                val pgk2 = o2.activityInfo.packageName
                var index2 = sortPackageNameList.indexOf(pgk2)
                if (index2 == -1) index2 = Int.MAX_VALUE

                index1 - index2
            }
            return filterList
        } else {
            return appList
        }
    }

    /**
     * 获取所有APP使用时长的统计
     */
    fun getAppUsageStatsInfo(packageInfoList: List<ResolveInfo>): AppUsageStatsInfo {
        var appUsageCountTime = 0L
        val sortableUsageList = LinkedList<SortableUsage>()
        val packageUsageList = AppTimeUtils.getUsageForResolves(context, packageInfoList)
        packageInfoList.forEach { resolveInfo: ResolveInfo ->
            val appPkgName = resolveInfo.activityInfo.applicationInfo.packageName
            val appLabel = InstalledAppQuery.getAppLabel(context, appPkgName)
            var packageUsage = AppTimeUtils.findUsage(packageUsageList, appPkgName)
            // An app with no usage record gets a zero-duration entry. This way every input app
            // appears once in the list and adds 0 to the total.
            if (packageUsage == null) {
                packageUsage = AppTimeUtils.PackageUsage(0, appPkgName)
            }
            val appUsageActiveTime = packageUsage.duration
            appUsageCountTime += appUsageActiveTime
            sortableUsageList.add(SortableUsage(appLabel, appPkgName, appUsageActiveTime))
        }
        // The list is sorted by SortableUsage's own ordering, and sorting does not change the
        // total. An empty input gives a total of 0 and an empty list.
        sortableUsageList.sort()
        return AppUsageStatsInfo(appUsageCountTime, sortableUsageList)
    }

    /**
     * Holds the result of getAppUsageStatsInfo: the summed duration of all listed apps and one
     * sorted entry per app.
     */
    data class AppUsageStatsInfo(
        var appUsageCountTime: Long,
        var appUsageInfoList: List<SortableUsage>
    )

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        TODO("Not yet implemented")
    }
}
