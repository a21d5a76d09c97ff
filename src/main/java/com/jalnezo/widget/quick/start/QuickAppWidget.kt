/*
 * Renders a 2×2 shortcut widget that shows the icon of an app chosen in the configuration and
 * launches that app when tapped. onUpdateView reads the saved package name, padding, colour and
 * radius, and links remote-view wrappers from parent_layout down to wgt_top_layout. It then fills
 * the icon and a background whose source depends on the custom-background toggle, the Android
 * version and the icon's drawable type. An exception in that work is logged, and the partly filled
 * views are still returned.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.AppContextHolder
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import androidx.palette.graphics.Palette
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.BitmapUtils
import unnamed.IconShapeRenderer
import unnamed.Logger
import androidx.palette.graphics.Target
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.FeatureDialogHandler

@DesignBinding(QuickAppWidgetDesign::class)
@WidgetMeta(
    widgetId = 132,
    widgetName = "快捷应用",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
class QuickAppWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val appContext = AppContextHolder.getContext()
        val imageView = ImageView(appContext).apply {
            setImageResource(R.drawable.appwidget_quick_start_app_preview)
        }
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val context = context
        val config = res.config
        // getTyped takes the fallback first, as in the other reads here; for this key the fallback
        // is the host's own package name.
        val launchAppName = config.getTyped(context.packageName, String::class.java, "launch_app_package_name") as String?
        val appPadding = DimensionUtils.dpToPx(context, CommTemplateProgress0Feature.getProgress(config, 12))
        // White is both the fallback and the trigger for palette extraction below, so an untouched
        // colour lets the icon choose the tint.
        val bg = config.getTyped(Color.WHITE, Int::class.javaObjectType, "launch_app_bg_color") as Int?
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val radiusPx = DimensionUtils.dpToPx(context, radius)
        val customBgAllow = CommAllowCustomBgFeature.isCustomBgAllowed(config)

        val commBgWidget = RadiusImageWidget(res, false, true)

        val widget = StyleRemoteViews(res, R.layout.appwidget_quick_app)
        // Maps view ids to wrappers. Each FeatureDialogHandler call takes the previous view's id
        // and wrapper plus this map, so the calls must keep this order.
        val widgetClickIdList = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(widget, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, widgetClickIdList, parentLayout, widget, R.id.wgt_view_layout)
        val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, widgetClickIdList, wgtViewLayout, widget, R.id.bg_layout)
        val appIconImg: RVImageView = FeatureDialogHandler.newImageAfterFrame(
            R.id.bg_layout, widgetClickIdList, bgLayout, widget, R.id.app_icon_img)
        val wgtTopLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.app_icon_img, widgetClickIdList, appIconImg, widget, R.id.wgt_top_layout)
        // wgt_top_layout is the last link and no later call records it, so it goes into the map by
        // hand.
        widgetClickIdList[R.id.wgt_top_layout] = wgtTopLayout

        // onClick reads neither the intent nor viewId, so an Intent without extras is enough for a
        // tap to reach it.
        parentLayout.setOnClickListener(Intent())
        // Clearing first leaves exactly one background widget in bg_layout each time the view is
        // rebuilt.
        bgLayout.removeAllViews()
        bgLayout.addView(commBgWidget)

        appIconImg.setPadding(appPadding)

        var appIcon: Drawable?  = null
        // Widget size for the Glide resize below; it stays 0 by 0 if reading res.widgetSize
        // throws.
        var x = 0
        var y = 0
        try {
            res.widgetSize.let {
                x = it.x
                y = it.y
            }
            // PackageManager throws NameNotFoundException for a package that is not installed; the
            // catch logs it and leaves the icon and background unset.
            appIcon = context.packageManager.getApplicationIcon(launchAppName)
            // Adaptive icons show their overlay layer, from the renderer's bitmap or rasterised
            // from overlayDrawable; drawables that are neither adaptive nor bitmap leave the icon
            // view empty.
            if (appIcon is AdaptiveIconDrawable) {
                val resource = IconShapeRenderer()
                resource.setIconDrawable(appIcon)
                var iconBitmap: Bitmap? = resource.overlayBitmap
                if(iconBitmap == null) {
                    iconBitmap = BitmapUtils.drawableToBitmap(resource.overlayDrawable)
                    resource.overlayBitmap = iconBitmap
                }
                appIconImg.setImageBitmap(iconBitmap)
            } else if (appIcon is BitmapDrawable) {
                appIconImg.setImageBitmap(appIcon.bitmap)
            }
            val commBgImg: RVImageView = commBgWidget.imageView
            // With custom backgrounds allowed, the background comes from res and the icon is
            // ignored for it.
            if(customBgAllow){
                commBgImg.setBackground(res)
            } else {
                // On Android 12 (API 31) and later, the adaptive icon's full bitmap becomes the
                // background as it is.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && appIcon is AdaptiveIconDrawable) {
                    val resource = IconShapeRenderer()
                    resource.setIconDrawable(appIcon)
                    var iconBitmap: Bitmap? = resource.iconBitmap
                    if(iconBitmap == null) {
                        iconBitmap = BitmapUtils.drawableToBitmap(resource.iconDrawable)
                        resource.iconBitmap = iconBitmap
                    }
                    commBgImg.setImageBitmap(iconBitmap)
                } else if (appIcon is AdaptiveIconDrawable) {
                    val resource = IconShapeRenderer()
                    resource.setIconDrawable(appIcon)
                    var b = Glide.with(context).asBitmap()
                        .load(resource.iconBitmap ?: BitmapUtils.drawableToBitmap(resource.iconDrawable)
                            .also { resource.iconBitmap = it })
                        .transform(CenterCrop(), RoundedCorners(radiusPx))
                        .override(x, y)
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                    commBgImg.setImageBitmap(b)
                } else if (appIcon is BitmapDrawable) {
                    val bitmap: Bitmap = appIcon.bitmap
                    //获取颜色
                    var palette2 =
                        if (bg != null && bg == Color.WHITE) {
                            val builder: Palette.Builder = Palette.Builder(bitmap)
                            builder.setRegion(0, 0, bitmap.width, bitmap.height)
                            val palette = builder.generate()
                            palette.getColorForTarget(Target.VIBRANT, bg)
                        } else {
                            bg
                        }
                    commBgImg.setImageResource(ClickTracker.getRoundDrawableRes(radius))
                    commBgImg.setColorFilter(palette2!!)
                }
                // For this one package the image is cleared first, so the rounded resource tinted
                // white replaces whatever was set above.
                if("com.mediatek.expert.mtkcamhelper" == launchAppName){
                    commBgImg.setImageBitmap(null)
                    commBgImg.setImageResource(ClickTracker.getRoundDrawableRes(radius))
                    commBgImg.setColorFilter(Color.WHITE)
                }
            }
        } catch (e: Exception) {
            Logger.logError(e.message)
        }
        ClickDispatcher.setEmptyClickListener(parentLayout)
        return widget
    }

    /**
     * Reads the package from style rather than res.config; an empty value launches nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launchAppName = style.getTyped(context.packageName, String::class.java, "launch_app_package_name") as String
        if(!TextUtils.isEmpty(launchAppName)) LaunchUtils.launch(context, launchAppName)
    }
}
