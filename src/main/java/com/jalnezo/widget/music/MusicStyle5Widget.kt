/*
 * Renders a 2x1 music widget with the current track title in a marquee, the album art, an optional
 * app icon, and previous, play/pause and next buttons, and it handles taps on them. onUpdateView
 * reads colors, radius, alignment and toggles from the style config and resolves the track through
 * the base class. It then passes the album bitmap to handAlbum, which loads it with Glide and
 * tints the views from a Palette of the cover. Taps check notification-listener access first, then
 * resolve the target package and either launch that app or send a media key through the base
 * class.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.utils.ToastUtils
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DeviceUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.Logger
import unnamed.MusicStyle5ViewHolder
import com.jalnezo.comm.widget.global.remoteviews.MarqueeRemoteViews
import androidx.palette.graphics.Target
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@WidgetMeta(
    widgetId = 128,
    widgetName = "音乐小部件#5",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1
)
@DesignBinding(MusicStyle5WidgetDesign::class)
class MusicStyle5Widget constructor(
    context: Context,
    widgetSerialId: String
) : BaseMusicWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Adding this serial id to the listener service's shared needObserveWidget set, and
        // removing it in onDestroy, keeps that set in step with live instances; a missed removal
        // would leave a stale id behind.
        CommNotificationListenerService.needObserveWidget.add(widgetSerialId)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.needObserveWidget.remove(widgetSerialId)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_music_style_5_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val globalConfig = res.config

        val radius = CommBgRadiusFeature.getRadius(globalConfig, DesignDefaults.DEFAULT_RADIUS)
        var bgColor = CommBgColorFeature.getColor(
            globalConfig,
            if (DesignDefaults.isDarkMode()) DesignDefaults.defaultBgColor else Color.WHITE
        )
        val bgAlpha = CommBgAlphaFeature.getAlpha(globalConfig, 255)
        bgColor = ColorUtils.withAlpha(bgColor, bgAlpha)
        val fontColor = CommFontColorFeature.getFontColor(globalConfig, DesignDefaults.defaultFontColor())
        // Button tint: font color with its alpha capped at 0x99
        val btnColor = if (Color.alpha(fontColor) > 0x99) {
            (fontColor and 0xffffff) or 0x99000000.toInt()
        } else fontColor

        // Defaults to true, so the app icon shows unless the switch has been turned off.
        val showAppIcon = globalConfig.getTyped(true, Boolean::class.java, "boolean_switch_0")!!

        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(globalConfig, Gravity.CENTER)
        val allowCustomBg = CommAllowCustomBgFeature.isCustomBgAllowed(globalConfig)

        val music = MarqueeRemoteViews(res)
        val marqueeTextView = music.holder.textView

        // 主要的
        val styleViews = StyleRemoteViews(res, R.layout.appwidget_music_style_5)

        val vb = MusicStyle5ViewHolder(styleViews)
        val container = vb.container
        // Clearing first leaves the container with the marquee view as its only child.
        container.removeAllViews()
        container.addView(music)

        val emptyLayout = vb.emptyLayout
        emptyLayout.setGravity(gravity)

        val radiusRes = ClickTracker.getRoundDrawableRes(radius)

        val bgImage = vb.bgImage
        bgImage.setImageResource(radiusRes)

        // The placeholder text here and the play icon below are set first and replaced once
        // permission and track data are known.
        marqueeTextView.setText(context.getString(R.string.music_app_not_run))
        marqueeTextView.setTextColor(fontColor)

        val playBtn = vb.playBtn
        playBtn.setImageResource(R.drawable.vector_play_btn)
        playBtn.setColorFilterWidthAlpha(btnColor)

        val nextBtn = vb.nextBtn
        nextBtn.setColorFilterWidthAlpha(btnColor)

        val prevBtn = vb.prevBtn
        prevBtn.setColorFilterWidthAlpha(btnColor)

        // Resolved before the permission check, so the remembered package in the store is updated
        // even without access; data?.pkg also drives the app icon below.
        val data = resolveMusicData(globalConfig)
        // Without notification-listener access no track data is shown, and handAlbum gets null, so
        // it loads the default cover.
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            marqueeTextView.setText(context.getString(R.string.not_music_permissions))
            handAlbum(null, res, vb)
        } else {
            var albumBitmap: Bitmap? = null
            if (data != null) {
                marqueeTextView.setText(data.title)
                albumBitmap = MusicDataManager.getAlbumBitmap(data)
            } else {
                marqueeTextView.setText(context.getString(R.string.music_app_not_run))
            }

            // The pause icon shows only while the resolved track reports playing; a null track
            // shows play.
            if (data != null && data.isPlaying) {
                playBtn.setImageResource(R.drawable.vector_pause_btn)
            } else {
                playBtn.setImageResource(R.drawable.vector_play_btn)
            }
            handAlbum(albumBitmap, res, vb)
        }

        // App 图标
        val appIcon = vb.appIcon
        if (showAppIcon) {
            val iconBitmap = loadAppIconBitmap(data?.pkg)
            // A null icon, from a missing package or one that is not installed, falls back to the
            // music note tinted like the buttons.
            if (iconBitmap != null) {
                appIcon.setVisibility(View.VISIBLE)
                appIcon.setImageBitmap(iconBitmap)
                appIcon.setColorFilter(Color.TRANSPARENT)
                appIcon.setImageAlpha(255)
            } else {
                appIcon.setImageResource(R.drawable.ic_baseline_music_note_24)
                appIcon.setColorFilterWidthAlpha(btnColor)
            }
        } else {
            appIcon.setVisibility(View.GONE)
        }

        // 头背景
        val remoteViews = vb.remoteViews
        // These tints are issued after handAlbum's palette tints, so when custom colors are
        // allowed the configured background, font and button colors are the last ones set.
        if (allowCustomBg) {
            bgImage.setColorFilterWidthAlpha(bgColor)
            remoteViews.setTextColor(R.id.marquee_tv, fontColor)

            prevBtn.setColorFilterWidthAlpha(btnColor)
            playBtn.setColorFilterWidthAlpha(btnColor)
            nextBtn.setColorFilterWidthAlpha(btnColor)
        }

        // 空的点击
        ClickDispatcher.setEmptyClickListener(vb.parentLayout)
        // 控制按钮
        playBtn.setOnClickListener(Intent())
        // Empty Intents carry no extras, so onClick tells these buttons apart only by viewId.
        nextBtn.setOnClickListener(Intent())
        prevBtn.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Loads the cover into albumImage at the block_bg_height_medium size with corners rounded at
     * three times the style radius in dp, then tints the background, the marquee text and the
     * buttons from result. Glide's submit().get() blocks the calling thread until the bitmap is
     * ready; a load failure is logged and leaves albumImage unchanged.
     */
    private fun handAlbum(albumBitmap: Bitmap?, res: WidgetRenderResource, vb: MusicStyle5ViewHolder) {
        var radius = CommBgRadiusFeature.getRadius(res.config, DesignDefaults.DEFAULT_RADIUS)
        var result = intArrayOf(res.retryCount, res.lastWidth, res.lastWidth)
        // The 0x99 alpha cap applies only to these initial values, because the array from
        // getThemeColor replaces this one whole.
        if (Color.alpha(result[2]) > 0x99) {
            result[2] = (result[2] and 0xffffff) or 0x99000000.toInt()
        }

        // With no cover, the default album art is shown and the method returns before any tinting,
        // so the colors set in onUpdateView stay.
        if (albumBitmap == null) {
            try {
                // Example: a radius of 8 gives RoundedCorners of 24 dp converted to pixels.
                val o = Glide.with(context).asBitmap().load(R.drawable.appwidget_music_square_ic_album)
                    .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                    .transform(
                        RoundedCorners(
                            DimensionUtils.dpToPx(context, radius * 3)
                        )
                    ).submit()
                val bitmap = o.get()
                vb.albumImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Logger.error("MusicStyle5Widget", "error", e)
            }
            return
        } else {
            // While res.dirty is set, the palette is not computed and result keeps its initial
            // values.
            if (!res.dirty) {
                result = getThemeColor(albumBitmap)
            }

            try {
                val o = Glide.with(context).asBitmap().load(albumBitmap)
                    .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                    .transform(
                        RoundedCorners(
                            DimensionUtils.dpToPx(context, radius * 3)
                        )
                    ).submit()
                val bitmap = o.get()
                vb.albumImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Logger.error("MusicStyle5Widget", "error", e)
            }
        }

        // The result order is background, marquee text, buttons, matching the order getThemeColor
        // returns.
        vb.bgImage.setColorFilterWidthAlpha(result[0])
        vb.remoteViews.setTextColor(R.id.marquee_tv, result[1])
        vb.prevBtn.setColorFilterWidthAlpha(result[2])
        vb.playBtn.setColorFilterWidthAlpha(result[2])
        vb.nextBtn.setColorFilterWidthAlpha(result[2])
    }

    /**
     * Builds a Palette from the cover and takes the first swatch found among vibrant, light
     * vibrant, dark vibrant, muted and dark muted, or else the first swatch of any kind; with
     * none, all three colors stay white. Returns the background, marquee text and button colors in
     * that order, the last being the swatch's body text color.
     */
    private fun getThemeColor(bitmap: Bitmap): IntArray {
        // 获取调色板
        val palette = Palette.Builder(bitmap).generate()

        val swatches = palette.swatches
        val swatch = palette.getSwatchForTarget(Target.VIBRANT)
            ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
            ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)
            ?: palette.getSwatchForTarget(Target.MUTED)
            ?: palette.getSwatchForTarget(Target.DARK_MUTED)
            ?: if (swatches.size > 0) swatches[0] else null

        var bgColor = Color.WHITE
        var titleColor = Color.WHITE
        var textColor = Color.WHITE
        if (swatch != null) {
            // OR with -0x1000000 forces full alpha; for example, 0x7F123456 becomes 0xFF123456.
            bgColor = swatch.rgb or -0x1000000
            val tColor = swatch!!.titleTextColor
            // Pure white is skipped and the text stays at the white default
            if (Color.red(tColor) != 255 || Color.green(tColor) != 255 || Color.blue(tColor) != 255) {
                textColor = tColor
            }
            titleColor = swatch!!.bodyTextColor
        }
        return intArrayOf(bgColor, textColor, titleColor)
    }

    /**
     * Order matters here. Without listener access, the design screen opens on the notifications
     * tab and no key is sent. With no target package, a toast is shown. Only after both checks is
     * viewId matched, and ids other than the four below are ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }

        val music = resolveTargetMusicPkg(style)
        if (TextUtils.isEmpty(music)) {
            ToastUtils.showResource(R.string.cur_no_has_playing_app)
            return
        }

        if (viewId == R.id.parent_layout) {
            // 打开音乐应用
            if (!TextUtils.isEmpty(music)) {
                LaunchUtils.launch(context, music)
            }
        } else if (viewId == R.id.next_btn) {
            controlMusic(music, 2)
        } else if (viewId == R.id.play_btn) {
            controlMusic(music, 1)
        } else if (viewId == R.id.pre_btn) {
            controlMusic(music, 0)
        }
    }

    /**
     * A null controller from the package lookup makes the base class fall back to the dispatch
     * that names no session.
     */
    private fun controlMusic(music: String?, code: Int) {
        val mediaController = CommNotificationListenerService.getMediaControllerByPkg(
            context, music
        )
        sendMediaButtonKey(context, mediaController, code)
    }
}
