/*
 * Renders a 2×2 music widget as remote views from the current player's metadata, and turns taps on
 * it into media-button keys or an app launch. onUpdateView builds the view chain and fills default
 * text and icons from config. When notification access is on and a cover bitmap exists, it
 * replaces the cover and may replace the background with a blurred, rounded copy of it,
 * recolouring the text from a Palette swatch. The three bitmap helpers each block on a Glide
 * request's get(), which Glide allows only off the main thread. onCreate and onDestroy keep this
 * widget's serial id in the listener service's shared set while the widget lives.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.dalsatec.core.utils.ToastUtils

import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException

import unnamed.BitmapUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.ClickTracker
import androidx.palette.graphics.Palette
import unnamed.DeviceUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import androidx.palette.graphics.Target
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.RequestBuilder

@WidgetMeta(
    widgetId = 77,
    widgetName = "音乐小部件#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    canHorResize = false,
    canVerResize = false
)
@DesignBinding(SquareMusicWidgetDesign::class)
class SquareMusicWidget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {

    companion object {
        /**
         * Alpha, out of 255, for drawing the cover over its solid fill in getBlurRoundBitmap; 153
         * is 60% opacity, so the fill shows through.
         */
        private const val BG_BLUR_ALPHA = 153
        /**
         * Radius handed to BlurTransformation when blurring the cover for the background and the
         * palette.
         */
        private const val BLUR_RADIUS = 100
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Adds this widget's serial id to the listener service's shared set; onDestroy removes it,
        // so the two calls must stay paired.
        CommNotificationListenerService.needObserveWidget.add(getWidgetSerialId())
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.needObserveWidget.remove(getWidgetSerialId())
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without notification access no media controller can be found, so any tap opens the
        // design screen on the notifications tab instead.
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        // Every tap needs a target package, including one on the parent layout, which has no
        // branch below; an empty or null package shows a toast and stops here.
        val selectPkg = resolveTargetMusicPkg(style)
        if (TextUtils.isEmpty(selectPkg)) {
            ToastUtils.showResource(R.string.cur_no_has_playing_app)
            return
        }

        // Tapping the cover opens the target app instead of sending a key.
        if (viewId == R.id.album) {
            LaunchUtils.launch(context, selectPkg)
            return
        }

        if (viewId == R.id.play_btn) {
            controlMusic(selectPkg, 1)
            return
        }
        // The next button and its wrapper row both send key code 2, and the play button sends 1;
        // any other view id ends with no action.
        if (viewId == R.id.next_btn || viewId == R.id.next_wrap) {
            controlMusic(selectPkg, 2)
        }
    }


    /**
     * Looks up the media controller that the listener service holds for pkg and passes it, with
     * the key code, to sendMediaButtonKey.
     */
    private fun controlMusic(pkg: String?, keyCode: Int) {
        val controller = CommNotificationListenerService.getMediaControllerByPkg(context, pkg)
        sendMediaButtonKey(context, controller, keyCode)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(res.context)

        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // A set dirty flag selects the night preview, just as onUpdateView switches to the dark
        // play and pause icons.
        if (res.dirty) {
            view.setImageResource(R.drawable.appwidget_music_square_img_preview_night)
        } else {
            view.setImageResource(R.drawable.appwidget_music_square_img_preview)
        }
        return view
    }

    /**
     * Blurs srcBitmap with BLUR_RADIUS at its original size, since Int.MIN_VALUE is Glide's
     * original-size marker, and blocks until the result arrives; returns null if the request fails
     * or the thread is interrupted.
     */
    private fun getBlurBitmap(srcBitmap: Bitmap?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = (Glide.with(context).asBitmap()
                .load(srcBitmap)
                .transform(BlurTransformation(BLUR_RADIUS)) as RequestBuilder<*>).submit(
                Int.MIN_VALUE, Int.MIN_VALUE
            )
                .get() as Bitmap?
        } catch (e: ExecutionException) {
            Logger.error("SquareMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.error("SquareMusicWidget", "error", e)
        }
        return bitmap
    }

    /**
     * Reduces the bitmap to a grey level through RaccoonComm, then converts that level to a colour
     * with DensityUtil.
     */
    private fun getBgColor(paletteBitmap: Bitmap): Int {
        val grey = RaccoonComm.getGrey(paletteBitmap)
        return DensityUtil.greyToColor(grey)
    }

    /**
     * Composites the cover onto a solid colorFilter fill, then center-crops it to the layout size
     * and rounds its corners by cornerRadius pixels. srcBitmap must be non-null. If the Glide step
     * fails, the uncropped composite at the source's own size is returned.
     */
    private fun getBlurRoundBitmap(
        layoutWidth: Int,
        layoutHeight: Int,
        srcBitmap: Bitmap?,
        cornerRadius: Int,
        colorFilter: Int
    ): Bitmap {
        val paint = Paint()
        paint.alpha = BG_BLUR_ALPHA
        paint.isAntiAlias = true
        paint.isDither = true

        // 绘制纯色选项，还能适配透明度选项
        val blurBitmap = Bitmap.createBitmap(
            srcBitmap!!.width,
            srcBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // Filling first and then drawing the cover at alpha 153 makes each pixel about 60% cover
        // and 40% fill.
        val canvas = Canvas(blurBitmap)
        canvas.drawColor(colorFilter)
        canvas.drawBitmap(srcBitmap, Matrix(), paint)
        var bitmap: Bitmap = blurBitmap
        try {
            // override sets the output to the widget's pixel size, CenterCrop trims whichever axis
            // overflows, and RoundedCorners clips to the configured radius.
            bitmap = (Glide.with(context).asBitmap().load(blurBitmap)
                .override(layoutWidth, layoutHeight) as RequestBuilder<*>)
                .transform(
                    CenterCrop(),
                    RoundedCorners(cornerRadius)
                ).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get() as Bitmap
        } catch (e: ExecutionException) {
            Logger.error("SquareMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.error("SquareMusicWidget", "error", e)
        }
        return bitmap
    }


    /**
     * Produces a square cover at most 80dp wide, with a circular notch cut into its right edge and
     * corners rounded by one eighth of its side. The input must be non-null. Glide center-crops a
     * non-square input, while a square one is scaled on a canvas.
     */
    private fun getRoundAlbum(bitmap: Bitmap?): Bitmap? {
        var bitmap = bitmap
        // destWH is the shorter side, capped at 80dp; for example, a 500×300 cover at density 2
        // gives min(300, 160) = 160.
        var destWH = Math.min(bitmap!!.width, bitmap.height)
        if (destWH > DimensionUtils.dpToPx(context, 80f)) {
            destWH = DimensionUtils.dpToPx(context, 80f)
        }

        if (bitmap.width != bitmap.height) {
            try {
                bitmap = (Glide.with(context).asBitmap().load(bitmap)
                    .override(destWH) as RequestBuilder<*>)
                    .transform(CenterCrop()).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get() as Bitmap?
            } catch (e: ExecutionException) {
                Logger.error("SquareMusicWidget", "error", e)
                bitmap = null
            } catch (e: InterruptedException) {
                Logger.error("SquareMusicWidget", "error", e)
                bitmap = null
            }
        } else {
            val src = bitmap
            bitmap =
                Bitmap.createBitmap(destWH, destWH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val matrix = Matrix()
            // The scale maps the source width onto destWH, so a 600px square drawn into 160 uses
            // about 0.267 and the whole cover fits.
            val scale = destWH * 1.0f / src.width
            matrix.preScale(scale, scale)
            canvas.drawBitmap(src, matrix, Paint())
        }

        // The notch circle is centred on the right edge at 63% of the height, with a radius of 30%
        // of the side; for destWH 160 that is centre (160, 100.8) and radius 48, clearing a half
        // disc from y 52.8 to 148.8.
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // SRC_OUT keeps the drawn circle only where the bitmap is empty, so over opaque cover
        // pixels it clears them and leaves a transparent hole.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        Objects.requireNonNull(bitmap)
        val canvasInner = Canvas(bitmap!!)
        // 生产镂空圆
        canvasInner.drawCircle(
            destWH * 1.0f,
            destWH * 0.63f,
            destWH * 0.3f,
            paint
        )
        // Corners are rounded by destWH / 8 in integer pixels, which is 20 for destWH 160; on
        // failure the notched bitmap with square corners is returned.
        try {
            bitmap = (Glide.with(context)
                .asBitmap()
                .load(bitmap)
                .transform(RoundedCorners(destWH / 8)) as RequestBuilder<*>)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE).get() as Bitmap?
        } catch (e: ExecutionException) {
            Logger.error("SquareMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.error("SquareMusicWidget", "error", e)
        }
        return bitmap
    }

    /**
     * Defaults are applied first, so every exit from the do-while below leaves a complete view,
     * and the music state then overwrites them.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // radiusWidget supplies bgView, the image that the blurred background later replaces, and
        // is placed into bg_layout further down.
        val radiusWidget: RadiusImageWidget = RadiusImageWidget(res, true, true)
        val bgView: RVImageView = radiusWidget.imageView
        bgView.setBackground(
            res,
            true,
            1f
        )

        val remoteViews: StyleRemoteViews = StyleRemoteViews(res, R.layout.appwidget_music_square)

        // Each FeatureDialogHandler call creates its view from the id and view of the one before
        // it and shares wrap, so the calls must keep this order from parent_layout to
        // wgt_top_layout.
        val wrap = HashMap<Int, Any>()
        val parentView = RVRelativeLayout(remoteViews, R.id.parent_layout)

        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, wrap, parentView, remoteViews, R.id.wgt_view_layout
        )
        // 模板
        var squareView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            wrap,
            wgtViewLayout,
            remoteViews,
            R.id.square_bg
        )

        var bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square_bg, wrap,
            squareView, remoteViews, R.id.bg_layout
        )


        var tipsView = FeatureDialogHandler.newTextAfterFrame(
            R.id.bg_layout, wrap,
            bgLayout, remoteViews, R.id.tips
        )
        val nextWrapView = FeatureDialogHandler.newLinearAfterText(
            R.id.tips, wrap,
            tipsView, remoteViews, R.id.next_wrap
        )
        wrap[R.id.next_wrap] = nextWrapView

        val nextShapeView = RVLinearLayout(remoteViews, R.id.next_shape)

        var nextView = FeatureDialogHandler.newTextAfterLinear(
            R.id.next_shape, wrap,
            nextShapeView, remoteViews, R.id.next_text
        )
        var nextIconView = FeatureDialogHandler.newImageAfterText(
            R.id.next_text, wrap,
            nextView, remoteViews, R.id.next_icon
        )

        var titleView = FeatureDialogHandler.newTextAfterImage(
            R.id.next_icon, wrap,
            nextIconView, remoteViews, R.id.title
        )

        var crop = FeatureDialogHandler.newImageAfterText(
            R.id.title, wrap,
            titleView, remoteViews, R.id.square
        )
        // 封面的切换
        val albumView = FeatureDialogHandler.newImageAfterImage(R.id.square, wrap,
            crop, remoteViews, R.id.square_album)
        val albumAlbum = FeatureDialogHandler.newImageAfterImage(
            R.id.square_album, wrap,
            albumView, remoteViews, R.id.album
        )

        var alignLeft = FeatureDialogHandler.newImageAfterImage(
            R.id.album, wrap,
            albumAlbum, remoteViews, R.id.align_left
        )
        var alignTop = FeatureDialogHandler.newImageAfterImage(
            R.id.align_left, wrap,
            alignLeft, remoteViews, R.id.align_top
        )
        var alignRight = FeatureDialogHandler.newImageAfterImage(
            R.id.align_top, wrap,
            alignTop, remoteViews, R.id.align_right
        )

        var alignBottom = FeatureDialogHandler.newImageAfterImage(
            R.id.align_right, wrap,
            alignRight, remoteViews, R.id.align_bottom
        )
        // 播放暂停图标的切换
        var play_btn = FeatureDialogHandler.newImageAfterImage(
            R.id.align_bottom, wrap,
            alignBottom, remoteViews, R.id.play_btn
        )

        var bottomRightWrap = FeatureDialogHandler.newFrameAfterImage(
            R.id.play_btn, wrap,
            play_btn, remoteViews, R.id.wgt_top_layout
        )
        wrap[R.id.wgt_top_layout] = bottomRightWrap


        // 更新
        val dirty: Boolean = res.dirty
        val playResId = if (dirty) R.drawable.appwidget_music_square_ic_play_dark_24 else R.drawable.appwidget_music_square_ic_play_24
        val pauseResId = if (dirty) R.drawable.appwidget_music_square_ic_pause_dark_24 else R.drawable.appwidget_music_square_ic_pause_24

        // The second argument is the fallback, so the square shape applies when the config holds
        // no value.
        val isSquareScreen: Boolean = CommSquareFeature.isSquareShapeOr(config, true)

        val fontColor: Int = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val alpha = Color.alpha(fontColor)
        var dimFontColor = fontColor
        // 低于60%的，就是很透明的，文字看起来有点模糊不清
        if (alpha > (255 * 60 / 100)) {
            dimFontColor = fontColor and 0xFFFFFF
            dimFontColor = dimFontColor or (153 shl 24) // 60%亮
        }

        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)

        // The next-button toggle falls back to true when unset.
        val nextBtn: Boolean = CommTemplateBoolean0Feature.readBoolean0(config, true)
        // When a custom background is allowed, the cover-based background and recolouring below
        // are skipped.
        val aBoolean = CommAllowCustomBgFeature.isCustomBgAllowed(config)

        // 完成
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)

        wgtViewLayout.setGravity(
            CommAndroidSquareGravityFeature.getSquareGravity(
                config,
                Gravity.TOP or Gravity.LEFT
            )
        )
        // The square background template view is shown only for the square shape.
        squareView.setVisibility(if (isSquareScreen) View.VISIBLE else View.GONE)
        // 播放状态
        tipsView.setText(context.getString(R.string.paused))
        tipsView.setTextColor(dimFontColor)
        // 标题
        titleView.setText(context.getString(R.string.music_app_not_run))
        titleView.setTextColor(fontColor)
        // 设置暂停播放的图标
        play_btn.setImageResource(playResId)


        if (nextBtn) {
            nextWrapView.setViewVisible()

            nextShapeView.setBackgroundResource(R.drawable.appwidget_music_square_selector_next_bg)
            nextView.setTextColor(dimFontColor)

            nextIconView.setColorFilterWidthAlpha(dimFontColor)


        } else {
            // 下一曲
            nextWrapView.setViewGone()
        }

        // The do/while(false) is a block that break exits. Every path that has a cover bitmap
        // breaks, so the default album drawing at the bottom runs only without notification access
        // or without a cover.
        do {
            if (!DeviceUtils.isNotificationListenerEnabled(context)) {
                titleView.setText(context.getString(R.string.not_music_permissions))
            } else {
                // A null musicData means there is no player data for this config, and the title
                // then says the app is not running.
                val musicData = resolveMusicData(config)
                val albumBitmap: Bitmap?
                if (musicData != null) {
                    titleView.setText(musicData.title + " - " + musicData.artist)
                    albumBitmap = MusicDataManager.getAlbumBitmap(musicData)
                } else {
                    titleView.setText(context.getString(R.string.music_app_not_run))
                    albumBitmap = null
                }
                // The play button shows the pause icon only while playing; otherwise it keeps the
                // play icon set above.
                if (musicData != null && musicData.isPlaying) {
                    tipsView.setText(context.getString(R.string.playing))
                    play_btn.setImageResource(pauseResId)
                } else {
                    tipsView.setText(context.getString(R.string.paused))
                }
                if (albumBitmap != null) {
                    // Both bitmaps are made before the dirty and custom-background checks, so the
                    // real cover is shown even when the background is not replaced.
                    val blurBitmap = getBlurBitmap(albumBitmap)
                    val roundAlbum = getRoundAlbum(albumBitmap)

                    albumAlbum.setImageBitmap(roundAlbum)
                    // 设置模糊图片的
                    if (res.dirty) {
                        break
                    }

                    if (aBoolean == true || blurBitmap == null) {
                        break
                    }
                    // A failed blur request leaves the colours as configured, as above. The
                    // blurred cover's grey level becomes the solid fill under the translucent cover.
                    val x = getBgColor(blurBitmap!!)
                    val systemSize = res.widgetSize
                    // 宽
                    var width: Int = systemSize.x
                    var height: Int = systemSize.y
                    // For the square shape the background uses the shorter side on both axes, so
                    // 400×300 becomes 300×300.
                    if (isSquareScreen) {
                        width = Math.min(width, height)
                        height = width
                    }
                    val radiusPX: Int = DimensionUtils.dpToPx(context, radius)
                    val bitmap = getBlurRoundBitmap(width, height, blurBitmap, radiusPX, x)
                    // The colour filter is cleared and the alpha set to full because the composite
                    // already holds the 60% cover blend over its fill.
                    bgView.setColorFilter(Color.TRANSPARENT)
                    bgView.setImageAlpha(255)
                    bgView.setImageBitmap(bitmap)


                    // Swatches come only from the top half of the blurred cover, so rows 0 to 149
                    // of a 300-row bitmap.
                    val paletteBuilder = Palette.from(blurBitmap)
                    paletteBuilder.setRegion(0, 0, blurBitmap.width, blurBitmap.height / 2)
                    val palette = paletteBuilder.generate()

                    val swatches: List<Palette.Swatch?> = palette.swatches
                    // Falls back through the vibrant, dark vibrant, light vibrant, muted and dark
                    // muted targets, then to the first swatch found; light muted is never tried.
                    var swatch = palette.getSwatchForTarget(Target.VIBRANT)
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.MUTED)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.DARK_MUTED)
                    }
                    if (swatch == null && Collections.unmodifiableList(swatches).size > 0) {
                        swatch = Collections.unmodifiableList(swatches).get(0)
                    }

                    if (swatch != null) {
                        val rgb2 = swatch.rgb
                        val red = Color.red(rgb2)
                        val green = Color.green(rgb2)
                        val blue = Color.blue(rgb2)

                        var color = rgb2
                        // Pure white RGB is replaced by Color.WHITE, which forces full alpha.
                        if (red == 255 && blue == 255 && green == 255) {
                            color = Color.WHITE
                        }

                        // The tips and the next control use the swatch's title text colour, which
                        // Palette picks to read against that swatch; the title uses the swatch
                        // colour itself.
                        val titleTextColor = swatch.titleTextColor // 纯文字色
                        tipsView.setTextColor(titleTextColor)
                        titleView.setTextColor(color)


                        if (nextBtn) {
                            nextView.setTextColor(titleTextColor)
                            nextIconView.setColorFilterWidthAlpha(titleTextColor)

                        }
                    } else {
                        // With no swatch at all, every text and the next icon turn white, and the
                        // next control is recoloured even when it is hidden.
                        tipsView.setTextColor(Color.WHITE)
                        titleView.setTextColor(Color.WHITE)
                        // 下一曲
                        nextView.setTextColor(Color.WHITE)

                        nextIconView.setColorFilterWidthAlpha(Color.WHITE)
                    }
                    break
                }
            }
            // A fallback cover from the bundled album drawable, notched and rounded the same way
            // as a real cover.
            val albumBitmap2 = BitmapUtils.drawableToBitmap(ClickTracker.getDrawable(
                context,
                R.drawable.appwidget_music_square_ic_album
            )!!)!!
            val roundAlbum = getRoundAlbum(albumBitmap2)
            albumAlbum.setImageBitmap(roundAlbum)
        } while (false)

        // Each clickable view gets a blank Intent, and onClick tells them apart by viewId.
        parentView.setOnClickListener(Intent())

        albumAlbum.setOnClickListener(Intent())

        play_btn.setOnClickListener(Intent())

        nextWrapView.setOnClickListener(Intent())

        return remoteViews
    }


}
