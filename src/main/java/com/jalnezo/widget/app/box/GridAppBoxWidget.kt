/*
 * Renders a home-screen widget that shows a user-picked set of apps as a grid of icons, and
 * collapses any overflow into a folder tile in the last cell. onUpdateView reads layout and style
 * settings from the widget config and calls loadItemData, which turns the picked package names
 * into ordered, capped AppBoxItem entries. It then hands those entries to a grid adapter, whose
 * per-cell callback builds an app cell, a folder tile or a setup placeholder. loadItemData filters
 * the apps returned by InstalledAppQuery, orders them by pick order, and passes them to
 * loadAppInfo, which resolves labels and icon-pack drawables. loadAppInfo calls loadAppIcon to
 * draw each icon as a bitmap in the configured shape. Clicks come back through onClick, keyed by
 * view id: an app cell launches its package, and the folder tile opens a fragment with the
 * folder's packages.
 */
package com.jalnezo.widget.app.box

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconSizeFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import com.jalnezo.widget.app.box.feature.GridColNumFeature
import com.jalnezo.widget.app.box.feature.GridRowNumFeature
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutionException
import unnamed.AppBoxItem
import unnamed.AppContextHolder
import unnamed.AppBoxFragment
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.IconPackManager
import unnamed.IconShapeRenderer
import unnamed.InstalledAppQuery
import unnamed.JsonStore
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.FontColorUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.BitmapUtils

@WidgetMeta(
    widgetId = 65, widgetName = "APP文件夹#1", widgetDescription = "", previewWidth = 2, previewHeight = 2,
    tags = ["大文件夹", "盒子"]
)
@DesignBinding(GridAppBoxWidgetDesign::class)
class GridAppBoxWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Dispatches on the clicked view id; the extras come from the Intents that onUpdateView
     * attaches to each cell, "pkg" for app cells and "pkgs" for the folder tile.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(viewId == R.id.cell_parent_layout) {
            val pkg = intent.getStringExtra("pkg")
            // A missing or empty "pkg" extra does nothing, so a click is only acted on when the
            // cell carried a package.
            if(!TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg)
            }
        }else if(viewId == R.id.tail_grid_parent_layout) {
            // Passes the whole intent on, so the fragment receives the "pkgs" list of the apps
            // drawn inside the folder tile.
            SDKFunctionActivity.launchFragment(context, intent, AppBoxFragment::class.java)
        }
    }

    /**
     * 组件列表上的预览视图
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The picker preview is a fixed drawable and does not depend on res or on any config
        // value.
        val previewView = ImageView(AppContextHolder.getContext())
        previewView.setImageResource(R.drawable.appwidget_app_box_img_gridappboxwidget_65_preview)
        previewView.scaleType = ImageView.ScaleType.CENTER_CROP
        return previewView
    }

    /**
     * 小部件视图内容刷新时，会调用这个函数，并将返回的View渲染到Widget的视图上
     * res: The widget resource, contains the widget config and other metadata.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Each setting below falls back to the given default when it is absent: a font size of 10,
        // 4 dp of padding, top-left gravity, app names hidden and a non-square shape.
        val config = res.config
        val cols = GridColNumFeature.getQuickColNum(config)
        val rows = GridRowNumFeature.getQuickRowNum(config)
        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(config, 10)
        // The generic progress value is used as the cell padding in dp; it is converted to px once
        // here and applied to every app cell and folder tile.
        val padding = CommTemplateProgress0Feature.getProgress(config, 4)
        val paddingPx: Int = DimensionUtils.dpToPx(context, padding)
        // Toggles the name label under each app icon, which is separate from the folder-name
        // header controlled by title below.
        val showTitle = config.getTyped(false, Boolean::class.java, "app_box_show_title")
        val square = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        // The generic boolean 0 toggles the folder-name header, and "string_0" holds the header
        // text.
        val title = CommTemplateBoolean0Feature.readBoolean0(config, false)
        val folderName = config.getTyped("📂文件夹", String::class.java, "string_0")

        // The background image gets 1f when the square setting is on and -1f otherwise, and the
        // same flag shows or hides the square image view further down.
        val radiusWidget = RadiusImageWidget(res, false, true)
        radiusWidget.imageView.setBackground(res, if (square) 1f else -1f)

        // The root remote views; each RV wrapper below binds one view id of this layout.
        val res1 = StyleRemoteViews(res, R.layout.appwidget_app_box_grid)
        val viewMap = HashMap<Int, Any>()

        val rootViewLayout = RVRelativeLayout(res1, R.id.parent_layout)
        viewMap[R.id.parent_layout] = rootViewLayout
        val wgtViewLayout = RVRelativeLayout(res1, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val squareLayout = RVImageView(res1, R.id.square)
        viewMap[R.id.square] = squareLayout

        val bgLayout = RVFrameLayout(res1, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout

        val boxNameLayout = RVTextView(res1, R.id.title_tv)
        viewMap[R.id.title_tv] = boxNameLayout
        val boxParentLayout = RVFrameLayout(res1, R.id.content)
        viewMap[R.id.content] = boxParentLayout
        val boxTopLayout = RVFrameLayout(res1, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = boxTopLayout


        wgtViewLayout.setGravity(gravity)
        squareLayout.setVisibility(if (square) View.VISIBLE else View.GONE)

        // Clears the container before adding, so applying the update again leaves a single
        // background view.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)

        boxNameLayout.setVisibility(if (title) View.VISIBLE else View.GONE)
        boxNameLayout.setText(folderName)
        // The header is 8 dp larger than the app-name size, so the default of 10 gives an 18 dp
        // header.
        boxNameLayout.setTextSizeDp((fontSize + 8).toFloat())
        boxNameLayout.setTextColor(textColor)

        // Caps the list at cols*rows + 3 so that the last cell can hold its own app plus up to
        // three overflow apps. For example, a 4x2 grid has 8 cells and loads at most 11 apps.
        val data = loadItemData(context, cols * rows + 3, config)
        Logger.info("data size=${data.size}")
        // Cell factory that receives the cell index i and the item it, which may be null, and
        // returns the remote views for that cell, or null for none.
        val gridAdapter = AutoScalingGridLayout2<AppBoxItem>(res, { i, it ->
            if(data.isEmpty()) {
                //显示【配置提示】占位符
                val unsetViews = StyleRemoteViews(res, R.layout.appwidget_app_box_grid_cell_unset)
                val unsetViewMap = HashMap<Int, Any>()
                val cell_parent_layoutrvlinearlayout = RVLinearLayout(unsetViews, R.id.parent_layout)
                unsetViewMap[R.id.parent_layout] = cell_parent_layoutrvlinearlayout
                // Tapping the placeholder opens the design activity, where the user can pick apps.
                cell_parent_layoutrvlinearlayout.setOnClickListener(getDesignActivity(res))
                unsetViews
            } else if(it == null) {
                null
            } else {
                val pkg = it.pkg
                val icon = it.icon
                // 最后一格且还有剩余应用时，显示为文件夹
                if(i+1 == cols * rows && data.size > cols * rows) {
                    // Counts the apps past the grid: 9 apps in 8 cells gives 1, and 11 apps gives
                    // 3.
                    val size = data.size - cols * rows
                    val pkgs :ArrayList<String> = ArrayList()
                    // The folder's package list starts with the app of this cell, which the folder
                    // also draws as its first icon.
                    pkgs.add(pkg)
                    if(size == 1) {
                        //剩余1个应用：显示2个图标的文件夹
                        val tailViews = StyleRemoteViews(res, R.layout.appwidget_app_box_tail_2)
                        val tailViewMap = HashMap<Int, Any>()
                        val tail_grid_parent_layoutrvrelativelayout = RVRelativeLayout(tailViews, R.id.tail_grid_parent_layout)
                        tailViewMap[R.id.tail_grid_parent_layout] = tail_grid_parent_layoutrvrelativelayout
                        val app_icon_1_imgrvimageview = RVImageView(tailViews, R.id.app_icon_1_img)
                        tailViewMap[R.id.app_icon_1_img] = app_icon_1_imgrvimageview
                        val app_icon_2_imgrvimageview = RVImageView(tailViews, R.id.app_icon_2_img)
                        tailViewMap[R.id.app_icon_2_img] = app_icon_2_imgrvimageview
                        app_icon_1_imgrvimageview.setImageBitmap(icon)
                        tail_grid_parent_layoutrvrelativelayout.setPadding(paddingPx)
                        // With exactly one overflow app, i+1 is the last index of data, so this
                        // lookup is in range.
                        val iconItem = data[i + 1]
                        app_icon_2_imgrvimageview.setImageBitmap(iconItem.icon)
                        pkgs.add(iconItem.pkg)
                        // The folder click carries the package list as "pkgs", which onClick
                        // forwards to AppBoxFragment.
                        val tailIntent = Intent().putStringArrayListExtra("pkgs", pkgs)
                        tail_grid_parent_layoutrvrelativelayout.setOnClickListener(tailIntent)

                        tailViews
                    } else {
                        //剩余多个应用：显示最多4个图标的文件夹
                        val tailViews = StyleRemoteViews(res, R.layout.appwidget_app_box_tail_3)
                        val tailViewMap = HashMap<Int, Any>()
                        val tail_grid_parent_layoutrvrelativelayout = RVRelativeLayout(tailViews, R.id.tail_grid_parent_layout)
                        tailViewMap[R.id.tail_grid_parent_layout] = tail_grid_parent_layoutrvrelativelayout
                        tailViewMap[R.id.square] = RVImageView(tailViews, R.id.square)
                        val app_icon_1_imgrvimageview = RVImageView(tailViews, R.id.app_icon_1_img)
                        tailViewMap[R.id.app_icon_1_img] = app_icon_1_imgrvimageview
                        val app_icon_2_imgrvimageview = RVImageView(tailViews, R.id.app_icon_2_img)
                        tailViewMap[R.id.app_icon_2_img] = app_icon_2_imgrvimageview
                        val app_icon_3_imgrvimageview = RVImageView(tailViews, R.id.app_icon_3_img)
                        tailViewMap[R.id.app_icon_3_img] = app_icon_3_imgrvimageview
                        val app_icon_4_imgrvimageview = RVImageView(tailViews, R.id.app_icon_4_img)
                        tailViewMap[R.id.app_icon_4_img] = app_icon_4_imgrvimageview
                        app_icon_1_imgrvimageview.setImageBitmap(icon)
                        tail_grid_parent_layoutrvrelativelayout.setPadding(paddingPx)
                        val tailIntent = Intent().putStringArrayListExtra("pkgs", pkgs)
                        // Each extra slot is filled only when the list reaches it and is otherwise
                        // cleared with a null bitmap. For example, 10 apps in 8 cells at i=7 fill
                        // slots 2 and 3 with data[8] and data[9] and clear slot 4.
                        if(i+1 < data.size) {
                            val item = data[i + 1]
                            app_icon_2_imgrvimageview.setImageBitmap(item.icon)
                            pkgs.add(item.pkg)
                        } else {
                            app_icon_2_imgrvimageview.setImageBitmap(null)
                        }
                        if(i+2 < data.size) {
                            val item = data[i + 2]
                            app_icon_3_imgrvimageview.setImageBitmap(item.icon)
                            pkgs.add(item.pkg)
                        } else {
                            app_icon_3_imgrvimageview.setImageBitmap(null)
                        }

                        if(i+3 < data.size) {
                            val item = data[i + 3]
                            app_icon_4_imgrvimageview.setImageBitmap(item.icon)
                            pkgs.add(item.pkg)
                        } else {
                            app_icon_4_imgrvimageview.setImageBitmap(null)
                        }
                        tail_grid_parent_layoutrvrelativelayout.setOnClickListener(tailIntent)
                        tailViews
                    }

                }else {
                    //显示【应用图标】+【应用名称】
                    val cellViews = StyleRemoteViews(res, R.layout.appwidget_app_box_grid_cell)
                    val cellViewMap = HashMap<Int, Any>()
                    val cell_parent_layoutrvlinearlayout = RVLinearLayout(cellViews, R.id.cell_parent_layout)
                    cellViewMap[R.id.cell_parent_layout] = cell_parent_layoutrvlinearlayout
                    val app_icon_imgrvimageview = RVImageView(cellViews, R.id.app_icon_img)
                    cellViewMap[R.id.app_icon_img] = app_icon_imgrvimageview
                    val app_name_tvrvtextview = RVTextView(cellViews, R.id.app_name_tv)
                    cellViewMap[R.id.app_name_tv] = app_name_tvrvtextview
                    app_icon_imgrvimageview.setImageBitmap(icon)
                    cell_parent_layoutrvlinearlayout.setPadding(paddingPx)
                    app_name_tvrvtextview.setText(it.appName)
                    app_name_tvrvtextview.setTextColor(textColor)
                    // App names use the raw font size, while the header above adds 8 to it.
                    app_name_tvrvtextview.setTextSize(fontSize)
                    app_name_tvrvtextview.setVisibility(if (showTitle) View.VISIBLE else View.GONE)
                    // The "pkg" extra is read back in onClick to launch this app.
                    val putExtra = Intent().putExtra("pkg", pkg)
                    cell_parent_layoutrvlinearlayout.setOnClickListener(putExtra)
                    cellViews
                }
            }

        }, cols, rows)
        // Feeds the capped list to the adapter, which invokes the cell factory above.
        gridAdapter.fillItems(data)
        boxParentLayout.removeAllViews()
        boxParentLayout.addView(gridAdapter)

        rootViewLayout.setOnClickListener(Intent())
        return res1
    }

    /**
     * Maps the picked package names to at most maxSize display items in pick order. An empty pick
     * list returns at once without querying installed apps, and picked packages that are not
     * installed drop out.
     */
    private fun loadItemData(context: Context, maxSize: Int, config: JsonStore): List<AppBoxItem> {
        val pickedPackages = CommPickMultipleAppFeature.getPickedApps(config)
        if (pickedPackages.isEmpty()) {
            return mutableListOf<AppBoxItem>();
        }
        val installedApps = InstalledAppQuery.getAllApps(context)
        val pickedApps = java.util.ArrayList<ResolveInfo>()
        // Keeps every installed entry whose package was picked, so several entries sharing one
        // package would all be kept.
        for (info in installedApps) {
            val packageName = info.activityInfo.packageName
            if (pickedPackages.contains(packageName)) {
                pickedApps.add(info)
            }
        }
        // 按选择顺序排序，未找到的排在最后
        val comparePickOrder = Comparator { info1: ResolveInfo?, info2: ResolveInfo? ->
            val index1 = pickedPackages.indexOf(info1!!.activityInfo.packageName).let { index ->
                if (index == -1) Int.MAX_VALUE else index
            }
            val index2 = pickedPackages.indexOf(info2!!.activityInfo.packageName).let { index ->
                if (index == -1) Int.MAX_VALUE else index
            }
            // Sorts by ascending pick index, so picks of ["b", "a"] put b first. Collections.sort
            // is stable, so entries with equal indexes keep their query order.
            index1 - index2
        }
        Collections.sort<ResolveInfo>(pickedApps, comparePickOrder)
        // 只保留前 maxSize 个
        val end = pickedApps.size
        // Removes the last entry once per excess item. For example, 14 entries with maxSize 11 run
        // the loop for 14, 13 and 12, which is three removals. When size is at most maxSize, the
        // range is empty.
        for (index in end downTo maxSize + 1) {
            pickedApps.removeAt(pickedApps.size-1)
        }
        Logger.info("pick app size=${pickedApps.size}")
        return loadAppInfo(context, config, pickedApps)
    }

    companion object {
        /**
         * Builds one AppBoxItem per entry with its label and rendered icon, reading icon size,
         * corner radius, shape and icon pack from the style config.
         */
        fun loadAppInfo(context: Context, style: JsonStore, packageInfoList: List<ResolveInfo>): List<AppBoxItem> {
            val data: MutableList<AppBoxItem> = LinkedList()
            // The icon size defaults to 64 dp and the corner radius to 0 dp; both are converted to
            // px before rendering.
            val size: Int = DimensionUtils.dpToPx(context, CommAppIconSizeFeature.getProgress(style, 64))
            val roundConner: Int = DimensionUtils.dpToPx(context, AppIconRoundFeature.getProgress(style, 0))
            val shape = AppShapeFeature.get(style)
            val iconPackName = CommAppIconPackFeature.getPackName(style)
            //一次性加载图标包中所有应用的图标
            val bulkLoad = IconPackManager(context).loadIcons(iconPackName, packageInfoList)
            for (it in packageInfoList) {
                val packageName = it.activityInfo.applicationInfo.packageName;
                val iconDrawableEntry = bulkLoad[packageName]
                val appName = InstalledAppQuery.getAppLabel(context, packageName)
                // If one app's icon fails, including a null-drawable dereference, the error is
                // logged and that app is skipped, so the result can be shorter than the input.
                try {
                    data.add(
                        AppBoxItem(appName, packageName,
                            loadAppIcon(
                                context, iconDrawableEntry?.getDrawable(),
                                shape, roundConner, size
                            )
                        )
                    )
                } catch (e: Exception) {
                    Logger.error("GridAppBoxWidget", "err ", e)
                }
            }
            return data
        }

        /**
         * Renders a drawable into an icon bitmap. The "block" shape goes through Glide with
         * rounded corners, and every other shape name goes through IconShapeRenderer, which crops
         * the icon and overlay to the renderer's path.
         */
        @JvmStatic
        @Throws(ExecutionException::class, InterruptedException::class)
        fun loadAppIcon(
            context: Context,
            iconDrawable: Drawable?,
            appIconShape: String,
            iconRadiusPx: Int,
            defIconSize: Int
        ): Bitmap {
            val icon: Bitmap
            if (appIconShape == "block") {
                val master = BitmapUtils.drawableToBitmap(iconDrawable)
                // Glide's RoundedCorners requires a radius above zero, so a radius of 0 becomes 1
                // px. Both caches are skipped, so every render decodes the bitmap afresh.
                val future = Glide.with(context).asBitmap()
                    .load(master!!)
                    .transform(RoundedCorners(if (iconRadiusPx == 0) 1 else iconRadiusPx), CenterCrop())
                    .override(defIconSize)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                // Blocks the calling thread until Glide finishes, and a failed load surfaces here
                // as the declared ExecutionException.
                icon = future.get()
            }else {
                // Each named shape maps to a renderer code, and any unrecognised name falls back
                // to code 2.
                val t = IconShapeRenderer()
                t.setIconDrawable(iconDrawable)
                when(appIconShape){
                    "teardrop" -> t.setShape(4)
                    "square" -> t.setShape(3)
                    "squircle" -> t.setShape(1)
                    "oval" -> t.setShape(0)
                    else -> t.setShape(2)
                }
                // The working canvas is larger than t.size by a factor of 1/ratio: a size of 100
                // with a ratio of 0.8 gives a 125 px square.
                val size1 = t.size / t.ratio
                val result = (size1).toInt()
                val bitmap = Bitmap.createBitmap(result, result, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // Converts the drawable only when the renderer has no bitmap yet, and stores the
                // result back so later reads reuse it.
                var drawableToBitmap =
                    t.iconBitmap ?: BitmapUtils.drawableToBitmap(t.iconDrawable).also {
                        t.iconBitmap = it
                    }
                // Scales the icon to the canvas height and keeps its aspect ratio: a 192x192
                // source with CH 125 becomes 125x125, and a 100x200 source becomes 62x125.
                val CH = t.size / t.ratio
                val CW = CH /drawableToBitmap!!.height * drawableToBitmap.width
                val result1: Int = CW.toInt()
                val notNullIconBitmap =
                    Bitmap.createScaledBitmap(drawableToBitmap, result1, CH.toInt(), true)

                // The overlay is converted, cached and scaled the same way as the icon.
                var drawableToBitmap2 = t.overlayBitmap ?: BitmapUtils.drawableToBitmap(t.overlayDrawable).also {
                    t.overlayBitmap = it
                }
                val CH2 = t.size / t.ratio
                val CW2 = CH2 /drawableToBitmap2!!.height * drawableToBitmap2.width
                val result11: Int = CW2.toInt()
                val notNullOverlayBitmap = Bitmap.createScaledBitmap(drawableToBitmap2, result11, CH2.toInt(), true)

                // Both bitmaps are drawn at the origin with an identity matrix, with the overlay
                // on top of the icon.
                val matrix = Matrix()
                canvas.drawBitmap(notNullIconBitmap, matrix, t.paint)
                canvas.drawBitmap(notNullOverlayBitmap, matrix, t.paint)

                // Crops a centred square whose side is result*ratio: 125*0.8 gives 100, with an
                // offset of (125-100)/2 = 12.
                val finalWidth: Int = (result * t.ratio).toInt()
                val offset = (result - finalWidth) / 2
                val mask = Bitmap.createBitmap(bitmap, offset, offset, finalWidth, finalWidth)

                val shape1: Path = t.path
                val bounds: Rect = t.bounds

                val rect = Rect(0, 0, mask.width, mask.height)
                // The renderer's path lives in its bounds' coordinates, so it is scaled to the
                // cropped size; bounds 200 px wide and a 100 px crop give sx = 0.5.
                val boundsWidth = bounds.right - bounds.left
                val boundsHeight = bounds.bottom - bounds.top
                // 把形状路径缩放到裁剪后图标的大小
                val sx = (rect.right - rect.left).toFloat() / boundsWidth
                val sy = (rect.bottom - rect.top).toFloat() / boundsHeight
                val m = Matrix()
                m.postScale(sx, sy)

                val newShape = Path()
                shape1.transform(m, newShape)
                val p = Paint()
                p.isAntiAlias = true
                // The shader samples the crop from the origin, so the path is filled with the icon
                // pixels and everything outside it stays transparent.
                p.setShader(BitmapShader(mask, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
                // The output bitmap is t.size square, which matches the crop side in the example
                // above.
                val result2 = Bitmap.createBitmap(t.size.toInt(), t.size.toInt(), Bitmap.Config.ARGB_8888)
                Canvas(result2).drawPath(newShape, p)
                icon = result2

            }
            return icon
        }
    }
}
