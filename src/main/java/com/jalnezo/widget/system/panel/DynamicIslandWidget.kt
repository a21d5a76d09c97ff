/*
 * Renders a panel with a 4×2 preview that shows battery level, free storage, time, date, a
 * countdown to the weekend, an avatar, a custom scrolling text and an optional emoji. onUpdateView
 * reads the user's design settings from the render config, wraps each layout view id in an RV
 * wrapper, binds the values and returns the StyleRemoteViews. The battery ring is drawn to a
 * bitmap by getBitmap. onCreate subscribes to battery changes and calls notifyWidget to redraw,
 * skipping updates while paused, and onResume also redraws. Taps on the time, storage and battery
 * areas are registered with empty intents and resolved in onClick by view id.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature

import java.util.HashMap
import java.util.Locale

import kotlin.math.min

import unnamed.BatteryMonitor
import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DeviceUtils
import unnamed.DesignBinding
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.bytestoMD5
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

@WidgetMeta(
    previewWidth = 4,
    previewHeight = 2,
    widgetName = "灵动面板", widgetId = 133,
    widgetDescription = ""
)
@DesignBinding(DynamicIslandWidgetDesign::class)
class DynamicIslandWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Draws a square ring whose side is a quarter of the shorter screen edge. It paints a
         * faint full background circle, then a colored arc that starts at 12 o'clock and sweeps
         * clockwise in proportion to percent, with round dots at both ends. For a 1080×2400
         * display, width = 270 px and arcWidth = 40.5 px.
         */
        fun getBitmap(context: Context, percent: Int): Bitmap {
            val MAX: Int = 100
            val screenWidth = context.resources.displayMetrics.widthPixels
            val screenHeight = context.resources.displayMetrics.heightPixels
            val width = min(screenWidth, screenHeight) / 4
            val arcWidth: Float = width * 0.15f
            // Percent 20 or below is red, 21–39 is yellow, and 40 or above is green. For example,
            // 20 gives red, 39 gives yellow and 40 gives green. The comparisons are against
            // doubles, so 20 <= 20.0 is inclusive while 40 < 40.0 is not.
            val progressColor: Int = when {
                percent <= MAX * 0.2 -> {
                    // 设置进度的颜色
                    context.resources.getColor(R.color.red_300)
                }

                percent < MAX * 0.4 -> {
                    context.resources.getColor(R.color.yellow_300)
                }

                else -> {
                    context.resources.getColor(R.color.green_300)
                }
            }
            // ANDing with 0x2fffffff keeps the RGB channels and caps alpha at 0x2f, so the track
            // stays a faint tint under the colored arc.
            val progressBackgroundColor: Int =
                (context.resources.getColor(R.color.grey_500) and 0x2fffffff)

            val circleRadius: Int = 2 // 圆环与边缘的留白

            String.format(
                Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                percent, width, arcWidth, circleRadius, progressColor, progressBackgroundColor
            ).toByteArray().bytestoMD5()

            val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                isAntiAlias = true
                isDither = true
                style = Paint.Style.STROKE
                color = progressColor
                strokeWidth = arcWidth
            }

            // 计算圆的中心点坐标
            val cx = width / 2f

            // 计算起始角度（默认为12点钟方向）
            val startAngle = -90f

            // 计算总角度
            val totalAngle = percent / MAX.toFloat() * 360f

            // Half the stroke width. Insetting the arc rectangle by this plus the 2 px margin
            // keeps the whole stroke inside the bitmap. With width 270 and arcWidth 40.5, the
            // rectangle runs from 22.25 to 247.75 on both axes.
            val radius = arcWidth / 2

            val rect = RectF(
                circleRadius + radius,
                circleRadius + radius,
                width - radius - circleRadius,
                width - radius - circleRadius,
            )
            // The background ring is drawn before the progress arc so that the arc paints over it.
            // The paint's color is swapped between the two calls.
            paint.color = progressBackgroundColor
            // 绘制背景圆环
            canvas.drawArc(
                rect,
                startAngle,
                360f,
                false,
                paint
            )
            paint.color = progressColor
            canvas.drawArc(
                rect,
                startAngle,
                totalAngle,
                false,
                paint
            )

            // The dots are filled circles whose radius is half the stroke width, so each one acts
            // as a round cap at one end of the arc.
            paint.style = Paint.Style.FILL

            // 计算大点的坐标
            val bigDotX = cx
            // This point is the top of the arc's centerline, where the sweep starts.
            val bigDotY = circleRadius + radius

            // 绘制大点
            canvas.drawCircle(
                bigDotX,
                bigDotY,
                radius,
                paint
            )

            // Rotating the canvas by the sweep about the bitmap center moves the same top dot to
            // the end of the arc. At percent 50, totalAngle = 180, so the second dot lands at 6
            // o'clock. save and restore limit the rotation to this one draw.
            val rotateAngle: Float = totalAngle
            canvas.save()
            // 设置旋转角度
            canvas.rotate(rotateAngle, width / 2f, width / 2f)

            canvas.drawCircle(
                bigDotX,
                bigDotY,
                radius,
                paint
            )
            //恢复画布
            canvas.restore();

            return bitmap;
        }

    }
    /**
     * Dispatches taps by view id. Ids without a branch, such as parent_layout, do nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.time_layout -> {
                StartActivityUtils.openCalendar(context)
            }
            R.id.storage_layout -> {
                // Opens the system storage settings through its action string.
                StartActivityUtils.startActivityByAction(
                    context,
                    "android.settings.INTERNAL_STORAGE_SETTINGS"
                )
            }
            R.id.battery_layout -> {
                StartActivityUtils.startActivityByAction(
                    context,
                    Intent.ACTION_POWER_USAGE_SUMMARY
                )
            }

        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // A battery change triggers a redraw only while the widget is not paused. onResume redraws
        // without that check, so a change that arrives while paused is shown on return.
        observeBattery {
            if (!isPause()) {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_system_panel_img_dynamic_island_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    /**
     * Builds fresh remote views on each update. Text sizes derive from FONT_SIZE, which defaults
     * to 14: the time is +8, the date and storage title are −4, and the holiday line is −2. With
     * the default this gives 22, 10, 10 and 12 dp.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val FONT_SIZE: Int = CommFontSizeFeature.getFontSize(config, 14)
        val emojiStyle: String = DynamicIslandEmojiFeature.getStyle(config)
        val emojiShow: Boolean = DynamicIslandEmojiFeature.isShow(config)
        val templateAlpha: Int = CommTemplateColor0Feature.getColorWidthAlpha(config, 0, 0xff)
        // The font color falls back to opaque white.
        val FONT_COLOR: Int = FontColorUtils.getFontColor(config, 0xffffffff.toInt())

        val views = StyleRemoteViews(res, R.layout.appwidget_system_panel_dynamic_island)
        // 布局中的全部控件，按 id 登记
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout).also { viewMap[R.id.parent_layout] = it }
        val wrapperLayout = RVRelativeLayout(views, R.id.wgt_view_layout).also { viewMap[R.id.wgt_view_layout] = it }
        val squareImg = RVImageView(views, R.id.square).also { viewMap[R.id.square] = it }
        val storageBgImg = RVImageView(views, R.id.storage_bg_img).also { viewMap[R.id.storage_bg_img] = it }
        val storageLayout = RVLinearLayout(views, R.id.storage_layout).also { viewMap[R.id.storage_layout] = it }
        val storageSizeTv = RVTextView(views, R.id.storage_available_size_tv)
            .also { viewMap[R.id.storage_available_size_tv] = it }
        val storageTitleTv = RVTextView(views, R.id.storage_title_tv).also { viewMap[R.id.storage_title_tv] = it }
        val squareImg1 = RVImageView(views, R.id.square_1).also { viewMap[R.id.square_1] = it }
        val batteryBgImg = RVImageView(views, R.id.battery_bg_img).also { viewMap[R.id.battery_bg_img] = it }
        val batteryLayout = RVFrameLayout(views, R.id.battery_layout).also { viewMap[R.id.battery_layout] = it }
        val batteryImg = RVImageView(views, R.id.battery_img).also { viewMap[R.id.battery_img] = it }
        val batteryChargeImg = RVImageView(views, R.id.battery_charge_img).also { viewMap[R.id.battery_charge_img] = it }
        val batteryNumTv = RVTextView(views, R.id.battery_num_tv).also { viewMap[R.id.battery_num_tv] = it }
        val emojiImg = RVImageView(views, R.id.emoji_img).also { viewMap[R.id.emoji_img] = it }
        val squareImg3 = RVImageView(views, R.id.square_3).also { viewMap[R.id.square_3] = it }
        val squareImg4 = RVImageView(views, R.id.square_4).also { viewMap[R.id.square_4] = it }
        val layer3Img = RVImageView(views, R.id.layer_3_img).also { viewMap[R.id.layer_3_img] = it }
        val layer2Img = RVImageView(views, R.id.layer_2_img).also { viewMap[R.id.layer_2_img] = it }
        val layer1Img = RVImageView(views, R.id.layer_1_img).also { viewMap[R.id.layer_1_img] = it }
        val headLayout = RVRelativeLayout(views, R.id.head_layout).also { viewMap[R.id.head_layout] = it }
        val squareImg2 = RVImageView(views, R.id.square_2).also { viewMap[R.id.square_2] = it }
        val headImg = RVImageView(views, R.id.head_img).also { viewMap[R.id.head_img] = it }
        val textLayout = RVLinearLayout(views, R.id.text_layout).also { viewMap[R.id.text_layout] = it }
        val customTextLayout = RVFrameLayout(views, R.id.custom_text_layout)
            .also { viewMap[R.id.custom_text_layout] = it }
        val holidayTv = RVTextView(views, R.id.holiday_tv).also { viewMap[R.id.holiday_tv] = it }
        val timeLayout = RVLinearLayout(views, R.id.time_layout).also { viewMap[R.id.time_layout] = it }
        val timeTv = RVTextClock(views, R.id.time_tv).also { viewMap[R.id.time_tv] = it }
        val dateTv = RVTextClock(views, R.id.date_tv).also { viewMap[R.id.date_tv] = it }
        val topLayout = RVFrameLayout(views, R.id.wgt_top_layout).also { viewMap[R.id.wgt_top_layout] = it }

        // view绑定
        val batteryState = BatteryMonitor.state
        batteryImg.setImageBitmap(getBitmap(context, batteryState.level))
        batteryNumTv.setText("${batteryState.level}")
        // Exactly one of the charge icon and the percentage is visible. Charging shows the icon;
        // otherwise the number is shown.
        if (batteryState.isCharging) {
            batteryChargeImg.setViewVisible()
            batteryNumTv.setViewGone()
        } else {
            batteryChargeImg.setViewGone()
            batteryNumTv.setViewVisible()
        }
        // 添加点击事件，点击由 onClick 按 viewId 处理
        batteryLayout.setOnClickListener(Intent())
        // 存储
        storageSizeTv.setText(DensityUtil.formatSize(DeviceUtils.getAvailableSdSize()))
        storageLayout.setOnClickListener(Intent())
        storageTitleTv.setTextSizeDp((FONT_SIZE - 4).toFloat())
        // The avatar is read under the key head with an empty default, and img_avatar_12 is passed
        // as the fallback drawable.
        headImg.apply {
            setHeadImg(
                config.getTyped("", String::class.java, "head"),
                R.drawable.img_avatar_12
            )
        }
        val textContentKey = "text_content"
        // The custom text is stored under text_content and defaults to the dynamicisland_hi_txt
        // string, which is the same default the design page passes to CommTextContentFeature.
        val textContent = config.getTyped(
            context.getString(R.string.dynamicisland_hi_txt),
            String::class.java, textContentKey
        )
        // The text is built in its own marquee layout and nested into custom_text_layout. Calling
        // removeAllViews first keeps repeated updates from appending another copy of the text.
        val titleRemoteViews =
            StyleRemoteViews(res, R.layout.comm_remoteviews_marquee_text)
        val titleViewMap = HashMap<Int, Any>()
        val marqueeTv = RVTextView(titleRemoteViews, R.id.marquee_tv).also { titleViewMap[R.id.marquee_tv] = it }
        marqueeTv.setText(textContent)
        marqueeTv.setTextColor(FONT_COLOR)
        marqueeTv.setTextSizeDp(FONT_SIZE.toFloat())
        customTextLayout.removeAllViews()
        customTextLayout.addView(titleRemoteViews)
        timeTv.apply {
            setTextSizeDp((FONT_SIZE + 8).toFloat())
        }
        dateTv.apply {
            setTextSizeDp((FONT_SIZE - 4).toFloat())
        }
        timeLayout.setOnClickListener(Intent())
        // 0 与 6 为周末
        val dayOfWeek = Solar().getWeek()
        // On weekdays this shows the days left until day 6. For example, dayOfWeek 3 gives 6 − 3 =
        // 3. Weekend days show the week_happly string instead.
        if (dayOfWeek != 0 && dayOfWeek != 6) {
            holidayTv.setText(context.getString(R.string.week_num_hava_foramt, 6 - dayOfWeek))
        } else {
            holidayTv.setText(context.getString(R.string.week_happly))
        }
        holidayTv.setTextSizeDp((FONT_SIZE - 2).toFloat())
        // emojiStyle must be a key of emojiMap, because the !! throws on a missing entry. A hidden
        // emoji is set INVISIBLE rather than GONE, so it keeps its layout space and its neighbors
        // do not shift.
        val resId = DynamicIslandEmojiFeature.emojiMap[emojiStyle]!!
        emojiImg.setImageResource(resId)
        // emoji的可见性
        emojiImg.setVisibility(if (emojiShow) View.VISIBLE else View.INVISIBLE)

        // 设置文字颜色
        storageSizeTv.setTextColor(FONT_COLOR)
        storageTitleTv.setTextColor(FONT_COLOR)
        holidayTv.setTextColor(FONT_COLOR)
        batteryNumTv.setTextColor(FONT_COLOR)
        timeTv.setTextColor(FONT_COLOR)
        dateTv.setTextColor(FONT_COLOR)
        // These three images are tinted with the panel color as returned by getColorWidthAlpha,
        // alpha included.
        storageBgImg.setColorFilterWidthAlpha(templateAlpha)
        batteryBgImg.setColorFilterWidthAlpha(templateAlpha)
        layer1Img.setColorFilterWidthAlpha(templateAlpha)
        // ORing with 0xff000000 sets the alpha byte to ff, so these two layers get the panel color
        // fully opaque whatever the transparency setting.
        layer2Img.setColorFilter(templateAlpha or 0xff000000.toInt())
        layer3Img.setColorFilter(templateAlpha or 0xff000000.toInt())
        // The root also gets a click intent, but onClick has no branch for its id.
        parentLayout.setOnClickListener(Intent())
        return views
    }
}
