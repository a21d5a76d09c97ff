/*
 * Renders a 2x2 widget that, when tapped, plays an audio file kept in the widget's own directory
 * and shows whether it is playing. onClick toggles playback through the player from
 * NetworkAudioPlayer.get(). The playback callbacks write 1 or 0 under the store key "flag" and
 * request a refresh. onUpdateView reads that flag to choose between showing a view flipper and a
 * volume icon. With no file present, a tap opens the design screen instead, and onDestroy releases
 * the same player.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVViewFlipper
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.File
import java.util.HashMap

import kotlin.random.Random

import unnamed.DeviceUtils
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@DesignBinding(SoundWidgetDesign::class)
@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 158,
    widgetName = "语音组件",
    widgetDescription = "",
)
class SoundWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Only taps on parent_layout are handled; it is the one view given a click intent in
     * onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            // The path is fixed relative to DeviceUtils.getWidgetDir(widgetSerialId), so each
            // widget instance looks only in its own directory.
            val audioFile = File(DeviceUtils.getWidgetDir(widgetSerialId), "video/video_file")
            if (audioFile.exists()) {
                // 音频播放器
                val mediaPlayer = NetworkAudioPlayer.get()
                // A tap during playback calls release on the player rather than starting anything.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.release()
                } else {
                    // The file is handed to playUrl as a file: URI string.
                    val audioFileUri = Uri.fromFile(audioFile).toString()
                    mediaPlayer.playUrl(
                        audioFileUri,
                        {
                            // Of the four callbacks, only the first sets flag to 1 and the rest
                            // set 0. The first, second and fourth then call notifyWidget, while
                            // the third shows audio_play_failed as a toast.
                            store.putInt(1, "flag")
                            notifyWidget()
                        },
                        {
                            store.putInt(0, "flag")
                            notifyWidget()
                        },
                        {
                            store.putInt(0, "flag")
                            toast(R.string.audio_play_failed)
                        },
                        {
                            store.putInt(0, "flag")
                            notifyWidget()
                        }
                    )
                }
            } else {
                // Without the audio file, the tap opens the design activity, whose settings tab
                // holds the CommVideoFeature import entry.
                startDesignActivity(context, intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release runs after super.onDestroy and uses the same get() accessor as onClick.
        NetworkAudioPlayer.get().release()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Random.nextInt(3) returns 0, 1 or 2, and 2 falls to the else branch, so each of the
        // three previews can appear.
        val imageView = ImageView(context)
        imageView.setImageResource(
            when (Random.nextInt(3)) {
                0 -> R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167162615_preview
                1 -> R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167214686_preview
                else -> R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167239665_preview
            }
        )
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //获取预览参数
        val config = res.config
        //是否方形
        val isSquareShape = CommSquareFeature.isSquareShapeOr(config, true)
        //九宫格位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        //初始化远程视图
        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_sound)
        //控件缓存
        val viewCache = HashMap<Int, Any>()
        //初始化控件映射引用
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewCache, parentLayout, views, R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewCache, viewLayout, views, R.id.square
        )
        val svgBgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewCache, square, views, R.id.bg_layout
        )
        // bg_layout, view_flipper and wgt_top_layout are put into viewCache by id. volumeIcon is
        // created directly and serves as the predecessor for topLayout.
        viewCache[R.id.bg_layout] = svgBgLayout
        val viewFlipper = RVViewFlipper(views, R.id.view_flipper)
        viewCache[R.id.view_flipper] = viewFlipper
        val volumeIcon = RVImageView(views, R.id.volume_icon_img)
        val topLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.volume_icon_img, viewCache, volumeIcon, views, R.id.wgt_top_layout
        )
        viewCache[R.id.wgt_top_layout] = topLayout
        val svgView = RadiusImageWidget(res, true, true)
        // The second argument is fixed to true here, where the Rps widgets pass isSquareShape, and
        // no drawable is given. The corner value still follows isSquareShape.
        svgView.imageView.setBackground(
            res,
            true,
            if (isSquareShape) 1f else -1f
        )
        //是否正在播放
        val isPlaying = store.getInt("flag", 0)
        // The flag defaults to 0, so the volume icon shows until a callback stores 1; only exactly
        // 1 shows the flipper.
        if (isPlaying == 1) {
            viewFlipper.setViewVisible()
            volumeIcon.setViewGone()
        } else {
            viewFlipper.setViewGone()
            volumeIcon.setViewVisible()
        }
        //九宫格位置
        viewLayout.setGravity(squareGravity)
        //方形或自适应大小
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)
        //点击事件
        parentLayout.setOnClickListener(Intent())
        // Clearing before adding keeps bg_layout to the single background widget of this pass.
        svgBgLayout.removeAllViews()
        svgBgLayout.addView(svgView)
        return views
    }

}
