/*
 * Renders a 2x2 widget styled as a terminal screen. It prints the user's text, the device name,
 * the battery level and temperature, and used over total storage, and it launches a configured
 * command when tapped. onUpdateView reads the config and draws a rounded dark background. It then
 * builds a chain of view wrappers over one layout, each created from the one before and recorded
 * in idViewBindings, and finally fills in texts, colors and sizes. onCreate subscribes to battery
 * changes so the widget redraws when they occur.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.FeatureDialogHandler
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 131,
    widgetName = "极客终端#1",
    widgetDescription = "",
)
@DesignBinding(Term2x2Design::class)
class Term2x2Widget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * viewId is ignored, so every view given a click Intent ends here. TextUtils.isEmpty treats a
     * null and an empty command alike, and in both cases the tap does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 电池状态变化时刷新小部件
        observeBattery(false) {
            // Battery updates that arrive while the widget is paused are dropped. The next redraw
            // reads BatteryMonitor.state again, so the numbers catch up then.
            if (!isPause()) {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            // The preview is a fixed center-cropped image and does not reflect any config values.
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            setImageResource(R.drawable.appwidget_interesting_term_2x2_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        // 获取参数
        val config = res.config
        // 12 is the fallback when the config holds no size, and this one value is applied to every
        // text line below.
        val fontSize = CommFontSizeFeature.getFontSize(config, 12)
        // 判断是不是方形
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        // 圆角大小
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        // 获取水平垂直方位
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // 用户自定义文本
        val cmd4 = config.getTyped("user", String::class.java, "text_content")
        // 设备型号
        val cmd5 = config.getTyped(Build.DEVICE, String::class.java, "string_0")

        // 电池信息
        val batteryState = BatteryMonitor.state
        val batteryLevel = batteryState.level // 电池百分比
        // The temperature is divided by 10.0 before formatting, so a stored 325 becomes 32.5 and
        // is then rendered through the shared BatteryState.format.
        val degree = BatteryState.format.format(batteryState.temperature / 10.0) // 电池温度数值格式化

        // 存储信息
        val availableStorage = DeviceUtils.getAvailableSdSize()
        // Both sizes feed the storage line: the used amount shown there is total minus available.
        val totalStorage = DeviceUtils.getTotalSdSize()

        // 完成加载资源
        val widgetViewBinding = RadiusImageWidget(res, false, true)
        // The last argument follows the square flag, 1f when square and -1f otherwise. The same
        // flag shows or hides squareBackground further down.
        widgetViewBinding.imageView.setBackground(
            res,
            0xFF1E1E1E.toInt(),
            255,
            DesignDefaults.DEFAULT_RADIUS,
            true,
            if (isSquare) 1f else -1f
        )
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_term_2x2)
        // Holds every wrapper keyed by its layout id. The map is shared by all the
        // FeatureDialogHandler calls and by attachTopLayout.
        val idViewBindings: MutableMap<Int, RVView?> = HashMap()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout).apply {
            idViewBindings[R.id.parent_layout] = this
        }
        val squareLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        // Each FeatureDialogHandler call receives the previous view's id and wrapper plus the new
        // id. These lines therefore form an ordered chain from wgt_view_layout down to
        // wgt_top_layout, and reordering them changes what each call is given.
        val squareBackground = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, idViewBindings, squareLayout, remoteViews, R.id.square)
        val bgFrameLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, idViewBindings, squareBackground, remoteViews, R.id.bg_layout)
        val actionFrameLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, idViewBindings, bgFrameLayout, remoteViews, R.id.action_layout)
        val actionBgLayout = FeatureDialogHandler.newImageAfterFrame(R.id.action_layout, idViewBindings, actionFrameLayout, remoteViews, R.id.action_bg_layout)
        val name1 = FeatureDialogHandler.newTextAfterImage(R.id.action_bg_layout, idViewBindings, actionBgLayout, remoteViews, R.id.cmd_1_name_tv)
        val dollar1 = FeatureDialogHandler.newTextAfterText(R.id.cmd_1_name_tv, idViewBindings, name1, remoteViews, R.id.cmd_1_symbol_1_tv)
        val dollar2 = FeatureDialogHandler.newTextAfterText(R.id.cmd_1_symbol_1_tv, idViewBindings, dollar1, remoteViews, R.id.cmd_1_symbol_2_tv)
        val cursor1 = FeatureDialogHandler.newTextAfterText(R.id.cmd_1_symbol_2_tv, idViewBindings, dollar2, remoteViews, R.id.cmd_1_cmd_tv)
        val cmd2 = FeatureDialogHandler.newTextAfterText(R.id.cmd_1_cmd_tv, idViewBindings, cursor1, remoteViews, R.id.cmd_2_tv)
        val cmd3 = FeatureDialogHandler.newTextAfterText(R.id.cmd_2_tv, idViewBindings, cmd2, remoteViews, R.id.cmd_3_tv)
        // The chain pauses here: cmd_3 is stored by hand and the clock is built with a
        // constructor. The chain then resumes from cmd5View.
        idViewBindings[R.id.cmd_3_tv] = cmd3
        // This is a text clock rather than a text view. It only gets color and size, while the
        // user text cmd4 goes to name1 and name2.
        val cmd4View = RVTextClock(remoteViews, R.id.cmd_4_tv).apply {
            idViewBindings[R.id.cmd_4_tv] = this
        }
        val cmd5View = RVTextView(remoteViews, R.id.cmd_5_tv)
        val name2 = FeatureDialogHandler.newTextAfterText(R.id.cmd_5_tv, idViewBindings, cmd5View, remoteViews, R.id.cmd_6_name_tv)
        val dollar3 = FeatureDialogHandler.newTextAfterText(R.id.cmd_6_name_tv, idViewBindings, name2, remoteViews, R.id.cmd_6_symbol_1_tv)
        val dollar4 = FeatureDialogHandler.newTextAfterText(R.id.cmd_6_symbol_1_tv, idViewBindings, dollar3, remoteViews, R.id.cmd_6_symbol_2_tv)
        val cursor2 = FeatureDialogHandler.newFrameAfterText(R.id.cmd_6_symbol_2_tv, idViewBindings, dollar4, remoteViews, R.id.cmd_cursor_layout)
        // The last frame, wgt_top_layout, is built inline from the cursor frame and passed to
        // attachTopLayout together with bgFrameLayout and the background binding.
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout,
            idViewBindings,
            FeatureDialogHandler.newFrameAfterFrame(R.id.cmd_cursor_layout, idViewBindings, cursor2, remoteViews, R.id.wgt_top_layout),
            bgFrameLayout,
            widgetViewBinding
        )

        // 修改点击效果
        actionBgLayout.setColorFilterWidthAlpha(0xFF383838.toInt())
        // The press drawable is picked from the configured radius, while the dark background above
        // uses DesignDefaults.DEFAULT_RADIUS.
        actionBgLayout.setImageResource(ClickTracker.getRoundDrawableRes(radius))

        // 根据是否方形，修改显示
        squareBackground.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // The configured gravity, top-left by default, positions content inside squareLayout.
        squareLayout.setGravity(gravity)

        // 加载滴滴光标
        run {
            // The cursor comes from a separate child layout with its own id map.
            val child =
                StyleRemoteViews(res, R.layout.appwidget_interesting_term_child_cursor)
            val idViewChildBindings: MutableMap<Int, RVView?> = HashMap()
            val childParentLayout = RVFrameLayout(child, R.id.parent_layout).apply {
                idViewChildBindings[R.id.parent_layout] = this
            }
            val tvChildCursor = RVTextView(child, R.id.cmd_cursor_tv).apply {
                idViewChildBindings[R.id.cmd_cursor_tv] = this
            }
            // Clearing the frame first leaves the cursor child as its only content.
            cursor2.removeAllViews()
            cursor2.addView(child)
            // The cursor is a solid white block, drawn as the background of cmd_cursor_tv.
            tvChildCursor.setBackgroundColor(0xFFffffff.toInt())
        }

        name1.setText(cmd4)
        // The device line is the phone emoji prefix followed by the cmd5 string.
        cmd2.setText(String.format("[📱]  %s", cmd5))
        // Example: level 80 and degree "32.5" produce "[🔋]  80% 32.5℃". The %% prints a literal
        // percent sign.
        cmd3.setText(String.format("[🔋]  %d%% %s℃", batteryLevel, degree))
        // Spaces are stripped from both formatted sizes, and the used size is total minus
        // available.
        cmd5View.setText(
            String.format(
                "[💾]  %s/%s",
                DensityUtil.formatSize(totalStorage - availableStorage).replace(" ".toRegex(), ""),
                DensityUtil.formatSize(totalStorage).replace(" ".toRegex(), "")
            )
        )
        // The same user text appears on the first and the second prompt line.
        name2.setText(cmd4)

        // Both prompt names share one color, and both symbol pairs repeat the same two colors.
        // Each output line has its own color.
        name1.setTextColor(0xFF6AF975.toInt())

        dollar1.setTextColor(0xFFFFFFFF.toInt())
        dollar2.setTextColor(0xFF6174FA.toInt())

        cursor1.setTextColor(0xFFFFFFFF.toInt())

        cmd2.setTextColor(0xFFFFFFFF.toInt())
        cmd3.setTextColor(0xFFFFFB76.toInt())
        cmd4View.setTextColor(0xFFFE6E69.toInt())
        cmd5View.setTextColor(0xFFFC7AFB.toInt())
        name2.setTextColor(0xFF6AF975.toInt())

        dollar3.setTextColor(0xFFFFFFFF.toInt())
        dollar4.setTextColor(0xFF6174FA.toInt())

        // Every text line uses the same configured size, with no per-line offset.
        name1.setTextSizeDp(fontSize.toFloat())

        dollar1.setTextSizeDp(fontSize.toFloat())
        dollar2.setTextSizeDp(fontSize.toFloat())

        cursor1.setTextSizeDp(fontSize.toFloat())

        cmd2.setTextSizeDp(fontSize.toFloat())
        cmd3.setTextSizeDp(fontSize.toFloat())
        cmd4View.setTextSizeDp(fontSize.toFloat())
        cmd5View.setTextSizeDp(fontSize.toFloat())
        name2.setTextSizeDp(fontSize.toFloat())

        dollar3.setTextSizeDp(fontSize.toFloat())
        dollar4.setTextSizeDp(fontSize.toFloat())

        // parent_layout is the only view given a click Intent here. Since onClick ignores viewId,
        // a tap on it leads to the command launch.
        parentLayout.setOnClickListener(Intent())

        return remoteViews
    }
}
