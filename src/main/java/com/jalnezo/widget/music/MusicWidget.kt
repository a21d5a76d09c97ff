/*
 * Renders a music home-screen widget with album art, an app icon and title row, and previous, play
 * and next buttons, and turns taps on those views into media commands. onCreate adds
 * widgetSerialId to CommNotificationListenerService.needObserveWidget and onDestroy removes it, so
 * that shared set on the service holds the widget's id for its lifetime. onUpdateView reads style
 * settings from the config, builds a chain of view wrappers sharing one viewMap, and fills them
 * with defaults. It then overwrites those defaults with current music data, but only when
 * notification listener access is enabled. onClick checks the same access and a resolved package
 * first, then calls controlMusic with 0, 1 or 2 for previous, play/pause and next.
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
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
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
import com.dalsatec.core.utils.ToastUtils

import java.util.HashMap

import unnamed.FeatureDialogHandler
import unnamed.DeviceUtils
import unnamed.DimensionUtils
import unnamed.Logger
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Links the widget to MusicWidgetDesign, whose settings defaults (album toggle true, button
 * progress 4, font size 14) match the defaults read in onUpdateView.
 */
@DesignBinding(MusicWidgetDesign::class)
@WidgetMeta(
    widgetId = 42,
    widgetName = "音乐小部件#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
)
open class MusicWidget(context: Context, widgetSerialId: String) :
    BaseMusicWidget(context, widgetSerialId) {

    /**
     * Open so a subclass can supply another layout resource; onUpdateView passes whatever this
     * returns to StyleRemoteViews.
     */
    open val layout: Int
        get() {
            return R.layout.appwidget_music_default
        }

    /**
     * The preview is a fixed center-cropped drawable, independent of config and of any music
     * state.
     */
    override fun onItemPreviewView(wre: WidgetRenderResource): View {
        val imageView = ImageView(wre.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_music_img_musicwidget_42_preview)
        return imageView
    }

    /**
     * 点击时调用
     * @param context context
     * @param srcIntent 事件来源的Intent
     * @param viewId 事件来源的View的ID
     */
    override fun onClick(context: Context, srcIntent: CyIntent, viewId: Int) {
        // While listener access is off, every tap only opens the design screen on its
        // notifications tab and nothing else runs.
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        // TextUtils.isEmpty is true for null as well as "", so past this check mediaPkg is
        // non-empty and the !! calls below cannot throw.
        val mediaPkg = resolveTargetMusicPkg(style)
        if (TextUtils.isEmpty(mediaPkg)) {
            ToastUtils.showResource(R.string.cur_no_has_playing_app)
            return
        }
        // Taps on the parent layout are accepted but do nothing, and any view id not matched here
        // is ignored.
        if (viewId == R.id.parent_layout) {
            // 空白处点击
        } else if (viewId == R.id.art_img || viewId == R.id.app_icon_and_title_layout) {
            // 专辑封面或应用图标点击
            if (!TextUtils.isEmpty(mediaPkg)) {
                // Both the album art and the icon and title row open the resolved music app by its
                // package.
                LaunchUtils.launch(context, mediaPkg)
            }
        } else if (viewId == R.id.pre_btn) {
            //上一首
            controlMusic(mediaPkg!!, 0)
        } else if (viewId == R.id.play_btn) {
            //播放或暂停
            controlMusic(mediaPkg!!, 1)
        } else if (viewId == R.id.next_btn) {
            //下一首
            controlMusic(mediaPkg!!, 2)
        }
    }

    /**
     * Fetches the media controller for pkg from the listener service and forwards the operation
     * code to sendMediaButtonKey.
     */
    private fun controlMusic(pkg: String, operation: Int) {
        val mediaController =
            CommNotificationListenerService.getMediaControllerByPkg(context, pkg)
        sendMediaButtonKey(context, mediaController, operation)
    }

    /**
     * super.onCreate runs before the id is added; the matching removal is in onDestroy, after
     * super.onDestroy.
     */
    override fun onCreate(wre: WidgetRenderResource) {
        super.onCreate(wre)
        // 添加到订阅列表，监听音乐数据变化
        CommNotificationListenerService.needObserveWidget.add(widgetSerialId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消订阅音乐数据变化
        CommNotificationListenerService.needObserveWidget.remove(widgetSerialId)
    }

    /**
     * Builds the whole RemoteViews tree on every update: style values first, then view wrappers,
     * then default content, then live music data, then click bindings.
     */
    override fun onUpdateView(wre: WidgetRenderResource): WidgetRemoteViews {
        val config = wre.config
        val btnColor = CommFontColorFeature.getFontColor(config, wre.lastWidth)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val padProgress = CommTemplateProgress0Feature.getProgress(config, 4)
        // Button padding shrinks as the progress grows: the default progress 4 gives 8 - 4 = 4 dp,
        // and progress 0 gives 8 dp.
        val pad = DimensionUtils.dpToPx(context, (8 - padProgress).toFloat())

        // MusicWidgetDesign的值
        val isShowAlbum = CommTemplateBoolean0Feature.readBoolean0(config, true)
        // The app-icon switch is read straight from the "boolean_switch_0" key, with true as its
        // default.
        val isShowAppIcon = config.getTyped(true, Boolean::class.javaPrimitiveType, "boolean_switch_0")!!
        val isSquare = CommSquareFeature.isSquareShapeOr(
            config, false
        )
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        // The shape defaults to "circle"; any other value gets 20 dp rounded corners when the
        // album bitmap is drawn below.
        val alumType = config.getTyped("circle", String::class.java, "music_album_shape_type")

        // This radius image wrapper is handed to attachTopLayout together with bgLayout.
        val radiusImageWidget = RadiusImageWidget(wre, false, true)
        radiusImageWidget.imageView.setBackground(wre)

        val views = StyleRemoteViews(wre, layout)
        val viewMap = HashMap<Int, RVView>()

        // 顶层布局
        val parentLayoutView = RVRelativeLayout(views, R.id.parent_layout)
        // Each handler call receives the id and wrapper of the view created just before it, plus
        // the same views and viewMap, so this order must be kept: parent, wgt_view_layout, square,
        // bg_layout, art_img, then icon row, title, buttons and wgt_top_layout.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewMap, parentLayoutView, views, R.id.wgt_view_layout
        )

        // 正方形
        val squareView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewMap, wgtViewLayout, views, R.id.square
        )

        // 背景层
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewMap, squareView, views, R.id.bg_layout
        )

        // 专辑封面
        val artImg = FeatureDialogHandler.newImageAfterFrame(
            R.id.bg_layout, viewMap, bgLayout, views, R.id.art_img
        )
        // art_img is also stored explicitly in viewMap under its own id.
        viewMap[R.id.art_img] = artImg

        // app图标和标题Layout
        val appIconLayoutView = RVRelativeLayout(views, R.id.app_icon_and_title_layout)

        // 应用图标
        val appIconImg = FeatureDialogHandler.newImageAfterRelative(
            R.id.app_icon_and_title_layout, viewMap, appIconLayoutView, views, R.id.app_icon_img
        )

        // 音乐标题
        val titleTv = FeatureDialogHandler.newTextAfterImage(
            R.id.app_icon_img, viewMap, appIconImg, views, R.id.music_title_tv
        )

        // 按钮Layout
        val btnLayout = FeatureDialogHandler.newLinearAfterText(
            R.id.music_title_tv, viewMap, titleTv, views, R.id.btn_layout
        )

        // 上一首按钮
        val preBtn = FeatureDialogHandler.newImageAfterLinear(
            R.id.btn_layout, viewMap, btnLayout, views, R.id.pre_btn
        )

        // 播放或暂停
        val playBtn = FeatureDialogHandler.newImageAfterImage(
            R.id.pre_btn, viewMap, preBtn, views, R.id.play_btn
        )

        // 下一首
        val nextBtn = FeatureDialogHandler.newImageAfterImage(
            R.id.play_btn, viewMap, playBtn, views, R.id.next_btn
        )

        // 顶层布局
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout,
            viewMap,
            FeatureDialogHandler.newFrameAfterImage(R.id.next_btn, viewMap, nextBtn, views, R.id.wgt_top_layout),
            bgLayout,
            radiusImageWidget
        )

        // The config's gravity positions the content, defaulting to TOP or LEFT.
        wgtViewLayout.setGravity(squareGravity)
        // 是否存在方形背景，如果存在显示方形布局
        squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // These defaults stay on screen when listener access is missing or no music data resolves;
        // the branch below only overrides them.
        titleTv.setText(context.getString(R.string.music_app_not_run))
        titleTv.setTextColor(btnColor)
        titleTv.setTextSizeDp(fontSize.toFloat())
        preBtn.setColorFilter(btnColor)
        preBtn.setPadding(pad)
        playBtn.setColorFilter(btnColor)
        playBtn.setPadding(pad)
        nextBtn.setColorFilter(btnColor)
        nextBtn.setPadding(pad)

        // 默认显示播放按钮
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24)
        // 默认音乐Icon
        appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24)
        // The fallback note icon is tinted with the button color so that it matches the controls.
        appIconImg.setColorFilter(btnColor)
        appIconImg.setVisibility(if (isShowAppIcon) View.VISIBLE else View.GONE)
        artImg.setVisibility(if (isShowAlbum) View.VISIBLE else View.GONE)


        // Without listener access only the permission message is shown, and the album art and play
        // button keep their defaults.
        if (!DeviceUtils.isNotificationListenerEnabled(context)) {
            titleTv.setText(context.getString(R.string.not_music_permissions))
        } else {
            val musicData = resolveMusicData(config)
            var bitmap: Bitmap? = null
            if (isShowAppIcon) {
                // 显示应用图标
                val pkg = if (musicData != null) musicData.pkg else null
                // pkg is null when no music data resolved; if no icon bitmap comes back, the
                // tinted note icon is kept.
                val drawable = loadAppIconBitmap(pkg)
                if (drawable != null) {
                    appIconImg.setImageBitmap(drawable)
                    // A transparent filter clears the button-color tint set earlier, so the real
                    // app icon shows at full opacity.
                    appIconImg.setColorFilter(Color.TRANSPARENT)
                    appIconImg.setImageAlpha(255)
                } else {
                    appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24)
                }
            }
            if (musicData != null) {
                // The title text reads as "title - artist", for example "Song - Singer".
                titleTv.setText(musicData.title + " - " + musicData.artist)
                bitmap = MusicDataManager.getAlbumBitmap(musicData)
            } else {
                titleTv.setText(context.getString(R.string.music_app_not_run))
            }

            if (bitmap != null) {
                try {
                    // The circle shape passes Float.MAX_VALUE as the dp radius so the corners
                    // round as far as possible; other shapes use 20 dp.
                    val corr = if (alumType == "circle") DimensionUtils.dpToPx(
                        context,
                        Float.MAX_VALUE
                    ) else DimensionUtils.dpToPx(context, 20f)
                    // submit(...).get() blocks until Glide has finished. Any exception is logged
                    // and the default album drawable is used instead.
                    val asBitmap = Glide.with(context)
                        .asBitmap()
                        .load(bitmap)
                        .transform(RoundedCorners(corr))
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    artImg.setImageBitmap(asBitmap.get())
                } catch (e: Exception) {
                    Logger.logError(e.localizedMessage)
                    artImg.setImageResource(R.drawable.appwidget_music_album)
                }

            } else {
                artImg.setImageResource(R.drawable.appwidget_music_album)
            }
            // The pause icon replaces the default play icon only while the track reports
            // isPlaying.
            if (musicData != null && musicData.isPlaying) {
                playBtn.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24)
            }

        }

        // 绑定点击事件
        parentLayoutView.setOnClickListener(Intent())
        artImg.setOnClickListener(Intent())
        appIconLayoutView.setOnClickListener(Intent())
        preBtn.setOnClickListener(Intent())
        playBtn.setOnClickListener(Intent())
        nextBtn.setOnClickListener(Intent())
        return views
    }


}
