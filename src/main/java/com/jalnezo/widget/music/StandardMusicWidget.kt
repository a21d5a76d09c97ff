/*
 * Renders a 4x2 music widget that shows the current track, album art and previous/play/next
 * buttons, and passes taps on to the playing app's media controller. onCreate and onDestroy
 * register the widget's serial id with the notification listener service for as long as the widget
 * exists. onUpdateView reads style settings from the config, builds the view chain and writes
 * placeholder text. Only when notification access is granted does it replace that text with the
 * resolved track's data. When there is album art, the art is rounded for the cover and, unless the
 * render is dirty or a custom background is allowed, blurred into the background, whose palette
 * then colours the text and buttons. All Glide work blocks on submit().get().
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import java.util.Collections
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.BlurTransformation
import androidx.palette.graphics.Palette
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import androidx.palette.graphics.Target as PaletteTarget
import unnamed.RadiusImageWidget
import unnamed.JsonStore
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@WidgetMeta(widgetId = 78, widgetName = "音乐小部件#1", widgetDescription = "", previewWidth = 4, previewHeight = 2)
@DesignBinding(StandardMusicWidgetDesign::class)
class StandardMusicWidget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {
    /**
     * BLUR_RADIUS is the strength passed to BlurTransformation. BG_BLUR_ALPHA, 153 of 255, is the
     * paint alpha used to draw the blurred art over its flat background colour.
     */
    companion object {
        private const val BLUR_RADIUS = 100
        private const val BG_BLUR_ALPHA = 153
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Paired with the removal in onDestroy, so the id stays in needObserveWidget exactly while
        // this widget exists.
        CommNotificationListenerService.needObserveWidget.add(widgetSerialId)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.needObserveWidget.remove(widgetSerialId)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // dirty selects the night preview drawable. onUpdateView also uses dirty to skip the
            // blurred background.
            setImageResource(if (res.dirty) R.drawable.appwidget_music_standard_img_preview_night else R.drawable.appwidget_music_standard_img_preview)
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without notification listener access, the tap opens the design screen on its
        // notifications tab and no button acts.
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val style = style
        // The package is resolved once and shared by all four branches. An empty package makes the
        // album tap do nothing, but the buttons still pass it on.
        val pkg = resolveTargetMusicPkg(style)
        if (viewId == R.id.album) {
            if (!TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg)
            }
        } else if (viewId == R.id.prev_btn) {
            // Previous, play and next map to key codes 0x00, 0x01 and 0x02 as sendMediaButtonKey
            // receives them.
            controlMusic(pkg, 0x00)
        } else if (viewId == R.id.play_btn) {
            controlMusic(pkg, 0x01)
        } else if (viewId == R.id.next_btn) {
            controlMusic(pkg, 0x02)
        }
    }

    private fun controlMusic(pkg: String?, code: Int) {
        val notificationCommClientVersion = CommNotificationListenerService.getMediaControllerByPkg(context, pkg)
        sendMediaButtonKey(context, notificationCommClientVersion, code)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config: JsonStore = res.config
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        // Secondary text keeps the font colour but caps its alpha at 0x99 (153). For example,
        // 0xFFFFFFFF becomes 0x99FFFFFF, while a colour already at alpha 153 or less is kept as
        // is.
        val clothFontColor = if (Color.alpha(fontColor) > 153) (0x00ffffff and fontColor) or 0x99000000.toInt() else fontColor
        val fontSize = CommFontSizeFeature.getFontSize(config, 17)
        val btnPadding = CommTemplateProgress0Feature.getProgress(config,4)
        // Padding falls as the setting rises: 4 gives 4 dp, 8 gives 0 dp and 0 gives 8 dp, which
        // leaves more room for the icon at higher settings.
        val paddingDp = 8 - btnPadding
        val padding: Int = DimensionUtils.dpToPx(context, paddingDp)
        val showAppIcon = CommTemplateBoolean0Feature.readBoolean0(config, true)
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val isAllowCustomBg = CommAllowCustomBgFeature.isCustomBgAllowed(config)
        val commAppWidgetWithBg = RadiusImageWidget(res, true, true)
        val bg = commAppWidgetWithBg.imageView
        bg.setBackground(res, true, 136.0f / 64)
        val rv = StyleRemoteViews(res, R.layout.appwidget_music_standard)
        val transMap = HashMap<Any, Any>()
        val cl = RVRelativeLayout(rv, R.id.parent_layout)
        // Each new* call takes the id and wrapper of the view built just before it, plus the
        // shared transMap, so the calls form one chain in the order written. attachTopLayout then
        // ties the last view back to bgLayout and the RadiusImageWidget.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, transMap, cl, rv, R.id.wgt_view_layout)
        val shape = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, transMap, wgtViewLayout, rv, R.id.shape)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.shape, transMap, shape, rv, R.id.bg_layout)
        val parentClick = FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, transMap, bgLayout, rv, R.id.parent_click)
        val album = FeatureDialogHandler.newImageAfterRelative(R.id.parent_click, transMap, parentClick, rv, R.id.album)
        val appIcon = FeatureDialogHandler.newImageAfterImage(R.id.album, transMap, album, rv, R.id.app_icon_img)
        val tips = FeatureDialogHandler.newTextAfterImage(R.id.app_icon_img, transMap, appIcon, rv, R.id.tips)
        val songName = FeatureDialogHandler.newTextAfterText(R.id.tips, transMap, tips, rv, R.id.song_name)
        val artist = FeatureDialogHandler.newTextAfterText(R.id.song_name, transMap, songName, rv, R.id.artist)
        val prevBtn = FeatureDialogHandler.newImageAfterText(R.id.artist, transMap, artist, rv, R.id.prev_btn)
        val playBtn = FeatureDialogHandler.newImageAfterImage(R.id.prev_btn, transMap, prevBtn, rv, R.id.play_btn)
        val nextBtn = FeatureDialogHandler.newImageAfterImage(R.id.play_btn, transMap, playBtn, rv, R.id.next_btn)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.next_btn, transMap, nextBtn, rv, R.id.wgt_top_layout)
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, transMap, wgtTopLayout, bgLayout, commAppWidgetWithBg)
        if (isSquare) {
            shape.setVisibility(View.VISIBLE)
        } else {
            shape.setVisibility(View.GONE)
        }
        wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT))
        // This is the placeholder state: tinted and empty icon, play icon, paused, no running app,
        // empty artist. It is what remains without notification access, and each part is
        // overwritten below when data exists.
        appIcon.setColorFilterWidthAlpha(fontColor)
        appIcon.setImageBitmap(null)
        playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play)
        playBtn.setColorFilterWidthAlpha(fontColor)
        playBtn.setPadding(padding)
        prevBtn.setColorFilterWidthAlpha(fontColor)
        prevBtn.setPadding(padding)
        nextBtn.setColorFilterWidthAlpha(fontColor)
        nextBtn.setPadding(padding)
        tips.setText(context.getString(R.string.paused))
        tips.setTextColor(clothFontColor)
        tips.setTextSizeDp(fontSize - 5f)
        songName.setText(context.getString(R.string.music_app_not_run))
        songName.setTextColor(fontColor)
        songName.setTextSizeDp(fontSize.toFloat())
        artist.setText("")
        artist.setTextColor(clothFontColor)
        artist.setTextSizeDp(fontSize - 5f)
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            // Only the song line changes here. No album art, blur or palette colours are applied.
            songName.setText(context.getString(R.string.not_music_permissions))
        } else {
            val current = resolveMusicData(config)
            var iconBitmap: Bitmap? = null
            // The icon is loaded only when the setting is on and a track resolved. In every other
            // case, including a load that returns null, the icon view is hidden.
            if (showAppIcon && current != null) {
                iconBitmap = loadAppIconBitmap(current.pkg)
            }
            if (iconBitmap != null) {
                appIcon.setViewVisible()
                // Replaces the font-colour tint set above with a transparent filter so the app
                // icon keeps its own colours.
                appIcon.setColorFilter(Color.TRANSPARENT)
                appIcon.setImageAlpha(255)
                appIcon.setImageBitmap(iconBitmap)
            } else {
                appIcon.setViewGone()
            }
            var albumBitmap: Bitmap? = null
            if (current != null) {
                songName.setText(current.title)
                artist.setText(current.artist)
                albumBitmap = MusicDataManager.getAlbumBitmap(current)
            } else {
                songName.setText(context.getString(R.string.music_app_not_run))
                artist.setText("")
            }
            // With no track, or a paused one, the play icon from the placeholder stays. A playing
            // track swaps it for pause.
            if (current != null && current.isPlaying) {
                tips.setText(context.getString(R.string.playing))
                playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_pause)
            } else {
                tips.setText(context.getString(R.string.paused))
            }
            if (albumBitmap != null) {
                album.setImageBitmap(getRoundAlbum(albumBitmap))
                // A dirty render or an allowed custom background skips the blur. The config's font
                // colours then stay, because palette colouring happens only inside the blur
                // branch.
                val blurBitmap = if (!res.dirty && !isAllowCustomBg) getBlurBitmap(albumBitmap) else null
                if (blurBitmap != null) {
                    val bgColor = getBgColor(blurBitmap)
                    val image = res.widgetSize
                    // A square widget keeps a fixed aspect ratio; a negative ratio means the full size is used
                    val r = if (isSquare) 2.125f else -1f
                    var width = image.x
                    var height = image.y
                    val dp = if (r < 0f) {
                        Point(width, height)
                    } else {
                        // Shrinks the longer side to reach ratio r. For 400x300 the ratio is 1.33,
                        // below 2.125, so height becomes (400/2.125).toInt() = 188. For 900x300
                        // the ratio is 3, so width becomes (300*2.125).toInt() = 637.
                        val curR = width.toFloat() / height
                        if (curR < r) {
                            height = (width / r).toInt()
                        } else {
                            width = (height * r).toInt()
                        }
                        Point(width, height)
                    }
                    val radiusPx = DimensionUtils.dpToPx(context, radius)
                    val blurRoundBitmap = getBlurRoundBitmap(dp.x, dp.y, blurBitmap!!, radiusPx, bgColor)
                    bg.setColorFilter(Color.TRANSPARENT)
                    bg.setImageAlpha(255)
                    bg.setImageBitmap(blurRoundBitmap)
                    // Take the text and button colours from the blurred album art
                    val palette = Palette.from(blurBitmap).generate()
                    val swatches = palette.swatches
                    // Swatches are tried in this order: vibrant, dark vibrant, light vibrant,
                    // muted, dark muted, then the first swatch in the list. The result is null
                    // only when the palette has no swatches.
                    var swatch = palette.getSwatchForTarget(PaletteTarget.VIBRANT)
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(PaletteTarget.DARK_VIBRANT)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(PaletteTarget.LIGHT_VIBRANT)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(PaletteTarget.MUTED)
                    }
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(PaletteTarget.DARK_MUTED)
                    }
                    if (swatch == null && Collections.unmodifiableList(swatches).size > 0) {
                        swatch = Collections.unmodifiableList(swatches)[0]
                    }
                    // -0x1 is opaque white. The title colour replaces it unless its RGB is pure
                    // white, so a white title colour with lower alpha still gives opaque white.
                    // The title colour goes to the song name and buttons, the body colour to tips
                    // and artist.
                    var songColor = -0x1
                    if (swatch != null) {
                        val col = swatch.titleTextColor
                        if (Color.red(col) != 0xff || Color.green(col) != 0xff || Color.blue(col) != 0xff) {
                            songColor = col
                        }
                        val bodyCol = swatch.bodyTextColor
                        tips.setTextColor(bodyCol)
                        artist.setTextColor(bodyCol)
                        songName.setTextColor(songColor)
                        prevBtn.setColorFilterWidthAlpha(songColor)
                        playBtn.setColorFilterWidthAlpha(songColor)
                        nextBtn.setColorFilterWidthAlpha(songColor)
                    } else {
                        tips.setTextColor(-0x1)
                        artist.setTextColor(-0x1)
                        songName.setTextColor(-0x1)
                        prevBtn.setColorFilterWidthAlpha(-0x1)
                        playBtn.setColorFilterWidthAlpha(-0x1)
                        nextBtn.setColorFilterWidthAlpha(-0x1)
                    }
                }
            }
        }
        // Empty intents register the click targets, and onClick tells album, prev, play and next
        // apart by view id.
        parentClick.setOnClickListener(Intent())
        album.setOnClickListener(Intent())
        prevBtn.setOnClickListener(Intent())
        playBtn.setOnClickListener(Intent())
        nextBtn.setOnClickListener(Intent())
        return rv
    }

    /**
     * Passes the grey value that RaccoonComm.getGrey returns for the bitmap through
     * DensityUtil.greyToColor. The result is the flat fill drawn under the blur.
     */
    private fun getBgColor(bigBitmap: Bitmap?): Int {
        return DensityUtil.greyToColor(RaccoonComm.getGrey(bigBitmap))
    }

    /**
     * Blurs the bitmap at its original size and blocks the calling thread until Glide finishes. An
     * ExecutionException or InterruptedException is logged and returns null, so onUpdateView skips
     * both the blurred background and the palette colours.
     */
    private fun getBlurBitmap(bigBitmap: Bitmap): Bitmap? {
        try {
            val context = context
            val bitmap = Glide.with(context).asBitmap()
            val rb = bitmap.load(bigBitmap).transform(BlurTransformation(BLUR_RADIUS))
            return rb.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        } catch (e: ExecutionException) {
            Logger.e("StandardMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.e("StandardMusicWidget", "error", e)
        }
        return null
    }

    /**
     * Fills bgColor and draws the blurred art over it at alpha 153 on a canvas the art's own size.
     * Glide then center-crops the result to width x height and rounds its corners by mRadius
     * pixels. If Glide fails, the composite is returned unrounded at the art's size.
     */
    private fun getBlurRoundBitmap(width: Int, height: Int, bigBitmap: Bitmap, mRadius: Int, bgColor: Int): Bitmap {
        val mPaint = Paint()
        mPaint.alpha = BG_BLUR_ALPHA
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        val resultBitmap = Bitmap.createBitmap(bigBitmap.width, bigBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(bgColor)
        canvas.drawBitmap(bigBitmap, Matrix(), mPaint)
        try {
            val context = context
            val bitmap = Glide.with(context).asBitmap()
            val options1 = RoundedCorners(mRadius)
            val rb = bitmap.load(resultBitmap).override(width, height)
            val rb2 = rb.transform(CenterCrop(), options1)
            return rb2.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        } catch (e: ExecutionException) {
            Logger.e("StandardMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.e("StandardMusicWidget", "error", e)
        }
        return resultBitmap
    }

    /**
     * Crops the art to a square of its shorter side and rounds the corners by a sixteenth of that
     * side, so 512x400 art becomes 400x400 with a 25 px radius. If Glide fails, the original
     * bitmap is returned.
     */
    private fun getRoundAlbum(bigBitmap: Bitmap): Bitmap {
        try {
            val width = bigBitmap.width
            val height = bigBitmap.height
            val size = Math.min(width, height)
            val context = context
            val bitmap = Glide.with(context).asBitmap()
            val options1 = RoundedCorners(size / 16)
            val rb = bitmap.load(bigBitmap).override(size)
            val rb2 = rb.transform(CenterCrop(), options1)
            return rb2.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        } catch (e: ExecutionException) {
            Logger.e("StandardMusicWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.e("StandardMusicWidget", "error", e)
        }
        return bigBitmap
    }
}
