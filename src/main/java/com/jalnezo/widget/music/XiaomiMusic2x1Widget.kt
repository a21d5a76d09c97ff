/*
 * Renders a 2x1 music widget as remote views, built from the current media session and the user's
 * design config, and handles taps on it. onUpdateView picks one of six layouts and writes default
 * text and colors. It then fills in track title, artist and play state, and calls handAlbum, which
 * recolors the views from the album art's palette or from colors held on the render resource. A
 * custom background setting, applied last, overrides those colors. onClick sends play and next
 * taps to the resolved player's media controller, while onCreate and onDestroy keep this widget's
 * serial id in the listener service's observe set.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.music.databinding.AppwidgetMusicXiaomi2x1PreviewBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.BitmapUtils
import unnamed.ClickDispatcher
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.Logger
import unnamed.MusicViews
import androidx.palette.graphics.Target
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * The design binding links the widget to XiaomiMusic2x1WidgetDesign, whose pages edit the settings
 * that onUpdateView reads from res.config.
 */
@DesignBinding(XiaomiMusic2x1WidgetDesign::class)
@WidgetMeta(previewHeight = 1, previewWidth = 2, widgetDescription = "", widgetId = 100, widgetName = "音乐小部件#3")
class XiaomiMusic2x1Widget(
    context: Context, widgetSerialId: String
) : BaseMusicWidget(context, widgetSerialId) {

    /**
     * 控制音乐
     * @param pkg 音乐的包名
     * @param code Type: 1=pause/resume 2=next
     */
    private fun controlMusic(pkg: String, code: Int) {
        // The controller comes from the notification listener service, so this only has an effect
        // once listener access is granted, which onClick checks before reaching here.
        val mediaControllerByPkg = CommNotificationListenerService.getMediaControllerByPkg(context, pkg)
        sendMediaButtonKey(context, mediaControllerByPkg, code)
    }

    /**
     * Returns three colors in the order background, title and tips, taken from one palette swatch
     * of the album bitmap, with white for all three when the palette yields no swatch.
     */
    private fun getThemeColor(bitmap: Bitmap): IntArray {
        val palette = Palette.Builder(bitmap).generate()
        val paletteColors: List<Palette.Swatch> = palette.swatches
        // Swatch targets are tried in a fixed order: vibrant, dark vibrant, light vibrant, muted,
        // then dark muted; the first non-null one wins.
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
        // As a last resort the first swatch in the generated list is used; an empty list leaves
        // swatch null and every color white.
        if (swatch == null && paletteColors.size > 0) {
            swatch = paletteColors[0]
        }
        var rbgColor = Color.WHITE
        var titleTextColor = Color.WHITE
        var bodyTextColor: Int
        if (swatch != null) {
            // OR-ing with black forces the alpha byte to 0xFF, so a swatch rgb of 0x3366CC becomes
            // the opaque 0xFF3366CC background.
            rbgColor = Color.BLACK or swatch.rgb
            val tempTitleTextColor = swatch.titleTextColor
            // Only the RGB channels are compared, so a translucent white title color such as
            // 0xB3FFFFFF is replaced by fully opaque white.
            if (Color.red(tempTitleTextColor) == 0xFF && Color.green(tempTitleTextColor) == 0xFF && Color.blue(tempTitleTextColor) == 0xFF) {
                titleTextColor = Color.WHITE
            } else {
                titleTextColor = tempTitleTextColor
            }
            bodyTextColor = swatch.bodyTextColor
        } else {
            bodyTextColor = Color.WHITE
        }

        // Callers destructure this array positionally, so the order must stay background, title,
        // body.
        return intArrayOf(rbgColor, titleTextColor, bodyTextColor)
    }

    /**
     * Without album art the placeholder image is shown and the text colors are left as
     * onUpdateView set them; with art the background, text and button colors are recomputed here,
     * overwriting what onUpdateView wrote before the call.
     */
    private fun handAlbum(albumBitmap: Bitmap?, res: WidgetRenderResource, vb: MusicViews) {
        if (null == albumBitmap) {
            try {
                // submit().get() blocks until Glide finishes decoding, so this must run off the
                // main thread; if it throws, the error is logged and the album views are left
                // unchanged.
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.appwidget_music_square_ic_album)
                    .centerCrop()
                    .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get()
                vb.albumBg.setImageBitmap(null)
                vb.album.setImageBitmap(bitmap)

            } catch (e: Exception) {
                Logger.e("XiaomiMusic2x1Widget", "error", e)
            }

        } else {
            // The two integers read from res are treated as the background and title colors,
            // serving as fallbacks when the palette step is skipped.
            var bgColor = res.retryCount
            var titleColor = res.lastWidth
            // 过亮的颜色降低透明度作为提示文字颜色
            var tipsColor = if (Color.alpha(titleColor) > 153) {
                (titleColor and 0xFFFFFF) or 0x99000000.toInt()
            } else {
                titleColor
            }
            // When res.dirty is set the palette is not computed and the res-based colors stay in
            // use.
            if (res.dirty) {
                vb.albumBg.setImageBitmap(null)
            } else {
                // The third palette value, the swatch body text color, becomes the tips color and
                // replaces the dimmed title color worked out above.
                val (tempbgColor, tempTitleColor, tempTipsColor) = getThemeColor(albumBitmap)
                bgColor = tempbgColor
                titleColor = tempTitleColor
                tipsColor = tempTipsColor
            }
            vb.musicBgImg.setColorFilterWidthAlpha(bgColor)
            vb.album.setImageBitmap(BitmapUtils.process(albumBitmap))
            vb.title.setTextColor(titleColor)
            vb.tips.setTextColor(tipsColor)
            vb.nextBtn.setColorFilterWidthAlpha(tipsColor)

            // The paused icon is tinted with the background color, not a text color, so it always
            // matches the widget background.
            vb.pausedIcon.setColorFilter(bgColor)
            // An alpha of 204 keeps the play button at 80 percent opacity of the title color.
            vb.playBtn.setColorFilterWidthAlpha(ColorUtils.withAlpha(titleColor, 204))
        }
    }

    /**
     * Each tap first requires notification listener access, sending the user to the design page's
     * notifications tab if it is missing, and then requires a resolvable player package; only then
     * is the view id dispatched.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val targetMusicPkg = resolveTargetMusicPkg(style)
        if (TextUtils.isEmpty(targetMusicPkg)) {
            ToastUtils.showResource(R.string.cur_no_has_playing_app)
            return
        }
        // Play toggles with control code 1, next skips with code 2, and a tap on the parent layout
        // opens the player app itself.
        if (viewId == R.id.play_btn) {
            controlMusic(targetMusicPkg!!, 1)
        } else if (viewId == R.id.parent_layout) {
            if (!TextUtils.isEmpty(targetMusicPkg)) {
                LaunchUtils.launch(context, targetMusicPkg)
            }
        } else if (viewId == R.id.next_btn) {
            controlMusic(targetMusicPkg!!, 2)
        }
    }

    /**
     * Registering the serial id here and removing it in onDestroy keeps the service's observe set
     * limited to live widgets; the two calls must stay paired.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        CommNotificationListenerService.needObserveWidget.add(widgetSerialId)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.needObserveWidget.remove(widgetSerialId)
    }

    /**
     * Builds an inflated, non-remote preview from a bundled sample album image, so colors are
     * applied with setColorFilter plus imageAlpha instead of the remote-view helpers.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val inflater = LayoutInflater.from(context)
        val vb = AppwidgetMusicXiaomi2x1PreviewBinding.inflate(inflater)
        var bitmap: Bitmap? = null
        // If the sample image fails to load, bitmap stays null and is still passed to
        // BitmapUtils.process, and the palette step falls back to the res colors.
        try {
            bitmap = Glide.with(context)
                .asBitmap()
                .load(R.drawable.appwidget_music_img_album)
                .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get()
        } catch (e: Exception) {
            Logger.e("XiaomiMusic2x1Widget", "error", e)
        }
        vb.album.setImageBitmap(BitmapUtils.process(bitmap))
        var bgColor: Int = res.retryCount
        var titleColor: Int = res.lastWidth
        var tipsColor: Int = titleColor
        // Colors with alpha above 153 are capped at alpha 0x99, so 0xFFFFFFFF becomes 0x99FFFFFF,
        // while a color already at alpha 128 is kept as is.
        if (Color.alpha(tipsColor) > 153) {
            tipsColor = (tipsColor and 0xFFFFFF) or 0x99000000.toInt()
        }
        if (res.dirty) {
            vb.albumBg.setImageBitmap(null)
        } else {
            // The palette background is discarded with the underscore; only title and tips come
            // from the sample image.
            val (_, tempTitleColor, tempTipsColor) = if (bitmap != null) getThemeColor(bitmap) else intArrayOf(bgColor, titleColor, tipsColor)
            titleColor = tempTitleColor
            tipsColor = tempTipsColor
            // The preview background is pinned to this fixed opaque color whenever res.dirty is
            // false, regardless of the palette.
            bgColor = 0xFF0B5A8E.toInt()
        }
        vb.musicBgImg.setColorFilter(bgColor)
        vb.musicBgImg.imageAlpha = Color.alpha(bgColor)
        vb.title.setTextColor(titleColor)
        vb.tips.setTextColor(tipsColor)
        vb.nextBtn.setColorFilter(tipsColor)
        vb.nextBtn.imageAlpha = Color.alpha(tipsColor)
        return vb.root
    }

    /**
     * Steps run in a fixed order that later steps depend on: defaults first, then music data and
     * handAlbum recoloring, and finally the custom-background block, so that a user's manual
     * colors win over palette colors.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // 1. 基础样式配置读取
        val color = CommBgColorFeature.getColor(config, if (DesignDefaults.isDarkMode()) DesignDefaults.defaultBgColor else Color.WHITE)
        val alpha = CommBgAlphaFeature.getAlpha(config, 255)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())

        // 自动处理字体颜色透明度
        var tipsColor = fontColor
        // Tips text reuses the font color but is dimmed to alpha 0x99 when more opaque, for
        // example 0xFF333333 becomes 0x99333333.
        if (Color.alpha(tipsColor) > 153) {
            tipsColor = (tipsColor and 0xFFFFFF) or 0x99000000.toInt()
        }

        // 2. 读取布局配置
        val showNextBtn: Boolean = CommTemplateBoolean0Feature.readBoolean0(config, true)
        // Gravity LEFT or RIGHT selects a side-aligned layout, and any other value, including the
        // CENTER default, selects the centered one.
        val appFontGravity: Int = config.getTyped(Gravity.CENTER, Int::class.java, "text_gravity")
        val isCustomBgAllowed = CommAllowCustomBgFeature.isCustomBgAllowed(config)

        // 3. 选择对应的布局文件
        var layoutId = if (showNextBtn) {
            // With the next-button toggle on, the layout variants include the next button.
            when (appFontGravity) {
                Gravity.LEFT -> R.layout.appwidget_music_xiaomi_2x1_left
                Gravity.RIGHT -> R.layout.appwidget_music_xiaomi_2x1_right
                else -> R.layout.appwidget_music_xiaomi_2x1
            }
        } else {
            // With the toggle off, the hide_next variants are used, which omit the next button.
            when (appFontGravity) {
                Gravity.LEFT -> R.layout.appwidget_music_xiaomi_2x1_hide_next_left
                Gravity.RIGHT -> R.layout.appwidget_music_xiaomi_2x1_hide_next_right
                else -> R.layout.appwidget_music_xiaomi_2x1_hide_next
            }
        }

        // 4. 创建 RemoteViews 和 ViewProxy
        val remoteViews = StyleRemoteViews(res, layoutId)
        val vb = MusicViews(remoteViews)

        // 5. 设置【广场对齐】样式
        vb.layoutTextContainer.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.CENTER))

        // 6. 应用基础样式 (背景、文字等)
        val bgColor = res.retryCount
        val musicBgImg = vb.musicBgImg
        // Colors read from res seed the background and paused icon until handAlbum or the
        // custom-background block replaces them.
        musicBgImg.setColorFilterWidthAlpha(bgColor)

        val appFont = context.getString(R.string.music_app_not_run)
        val title = vb.title
        title.setText(appFont)
        title.setTextColor(fontColor)

        val appTips = context.getString(R.string.paused)
        val tips = vb.tips
        tips.setText(appTips)
        tips.setTextColor(tipsColor)

        val pauseBtnBgColor = res.retryCount
        val pausedIcon = vb.pausedIcon
        pausedIcon.setColorFilter(pauseBtnBgColor)

        val playBtn = vb.playBtn
        playBtn.setColorFilterWidthAlpha(fontColor)
        playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play)

        val nextBtn = vb.nextBtn
        nextBtn.setColorFilterWidthAlpha(tipsColor)

        // 7. 设置音乐数据
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            // Without listener access only the title changes to a permission hint, and the tips
            // keep the paused label set above.
            title.setText(context.getString(R.string.not_music_permissions))
            handAlbum(null, res, vb)
        } else {
            var albumBitmap: Bitmap? = null
            // A null result means no player data is available, so the not-running text is shown
            // and the artist line is cleared.
            val data = resolveMusicData(config)
            if (data != null) {
                title.setText(data.title)
                tips.setText(data.artist)
                albumBitmap = MusicDataManager.getAlbumBitmap(data)
            } else {
                title.setText(context.getString(R.string.music_app_not_run))
                tips.setText("")
            }

            // While playing, the paused icon is hidden and the play button image is cleared with
            // resource 0; otherwise the play drawable is restored.
            if (data != null && data.isPlaying) {
                pausedIcon.setViewGone()
                playBtn.setImageResource(0)
            } else {
                pausedIcon.setViewVisible()
                playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play)
            }

            if (null != albumBitmap) {
                handAlbum(albumBitmap, res, vb)
            } else {
                handAlbum(null, res, vb)
            }
        }

        // 8. 【自定义背景】特殊处理逻辑
        if (isCustomBgAllowed) {
            // The configured color is combined with the configured alpha, so alpha 128 on white
            // gives a half-transparent white background.
            musicBgImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(color, alpha))
            vb.albumBg.setImageBitmap(null)
            pausedIcon.setImageBitmap(null)

            // 强制使用手动配置的字体颜色
            title.setTextColor(fontColor)
            tips.setTextColor(tipsColor)
            nextBtn.setColorFilterWidthAlpha(tipsColor)
            // In this mode the play button takes the dimmed tips color, not the full font color it
            // received earlier.
            playBtn.setColorFilterWidthAlpha(tipsColor)
        }

        // 9. 点击事件
        ClickDispatcher.setEmptyClickListener(vb.rootView)
        playBtn.setOnClickListener(Intent())
        nextBtn.setOnClickListener(Intent())

        // 10. 返回结果
        return vb.remoteViews
    }
}
