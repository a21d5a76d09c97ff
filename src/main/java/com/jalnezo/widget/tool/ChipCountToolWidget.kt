/*
 * Renders a one-row counter chip with an avatar, a count text and optional plus and minus buttons,
 * and keeps the count as an Int under "count" in the widget's store. onClick changes that value by
 * view id and then calls notifyWidget. onUpdateView rereads the value and formats it into the
 * text, so the store is the only state the two share. The horizontal gravity setting chooses one
 * of four layouts and, together with the vertical setting, decides the content gravity. One
 * template boolean both shows the buttons and makes an avatar tap reset the count rather than
 * decrement it.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.HashMap
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.JsonStore
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 18,
    widgetName = "计数器#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
    )

@DesignBinding(ChipCountToolWidgetDesign::class)
class ChipCountToolWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {



    /**
     * store.putInt takes the value first and the key second. notifyWidget runs after every click,
     * including ids that matched no branch.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        val num = store.getInt("count", 0)
        // The same flag controls button visibility in onUpdateView, so the avatar resets the count
        // while the buttons are shown and decrements it while they are hidden.
        val isInitVal = CommTemplateBoolean0Feature.readBoolean0(style,true)
        if (viewId == R.id.parent_layout) {
            store.putInt(num + 1, "count")
        } else if (viewId == R.id.head_img) {
            if(isInitVal) {
                // Resets to the style's init_val entry, with 0 as the default passed to getTyped;
                // for example, count 12 with init_val 5 becomes 5.
                store.putInt(style.getTyped(0,Int::class.java,  "init_val"), "count")
            } else {
                store.putInt(num - 1, "count")
            }
        } else if (viewId == R.id.up_btn) {
            store.putInt(num + 1, "count")
        } else if (viewId == R.id.down_btn) {
            store.putInt(num - 1, "count")
        }
        notifyWidget()
    }



    companion object {
        /**
         * Maps the horizontal gravity setting to a layout resource; any value other than the four
         * edges falls back to the left layout.
         */
        private fun getLayout(style: JsonStore): Int {
            val gravityStyle = CommLayoutGravityFeature.readGravityStyle(style)
            return when (gravityStyle) {
                Gravity.LEFT -> R.layout.appwidget_tool_count_chip_left
                Gravity.TOP -> R.layout.appwidget_tool_count_chip_top
                Gravity.RIGHT -> R.layout.appwidget_tool_count_chip_right
                Gravity.BOTTOM -> R.layout.appwidget_tool_count_chip_bottom
                else -> R.layout.appwidget_tool_count_chip_left
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config

        //读取配置样式
        val layoutId = getLayout(style)

        //创建一个WidgetRemoteViews
        val rview = StyleRemoteViews(res, layoutId)

        //创建一个viewId索引
        val viewIds = HashMap<Int, Any>()

        //获取rv
        // 根布局
        val rvParent = RVRelativeLayout(rview, R.id.parent_layout)
        viewIds[R.id.parent_layout] = rvParent

        val rvWgtView = RVRelativeLayout(rview, R.id.wgt_view_layout).also {
            viewIds[R.id.wgt_view_layout] = it
        }

        //Chip背景图片
        val rvChipBg = RVImageView(rview, R.id.chip_bg_img).also {
            viewIds[R.id.chip_bg_img] = it
        }
        //头像
        val rvHeadImg = RVImageButton(rview, R.id.head_img).also {
            viewIds[R.id.head_img] = it
        }
        //计数文字
        val rvContTxt = RVTextView(rview, R.id.content_tv).also {
            viewIds[R.id.content_tv] = it
        }
        //加按钮
        val rvUpBtn = RVImageButton(rview, R.id.up_btn).also {
            viewIds[R.id.up_btn] = it
        }
        //减按钮
        val rvDownBtn = RVImageButton(rview, R.id.down_btn).also {
            viewIds[R.id.down_btn] = it
        }
        val rvWgtLayout = RVFrameLayout(rview, R.id.wgt_top_layout).also {
            viewIds[R.id.wgt_top_layout] = it
        }

        //根据配置调整布局
        //- 根据配置调整视图（显隐、颜色、尺寸等）
        val gravityHorStyle = CommLayoutGravityFeature.readGravityStyle(style)
        val gravityVerStyle = CommLayoutGravityVerFeature.readGravityStyle(style)
        //Chip背景图颜色
        val chipBgColor = CommBgColorFeature.getColor(style, 0xFFFFFF)
        rvChipBg.setColorFilter(chipBgColor)
        //Chip背景图透明度
        val chipBgAlph = CommBgAlphaFeature.getAlpha(style, 0xFF)
        rvChipBg.setImageAlpha(chipBgAlph)
        //文字颜色
        val txtColor = FontColorUtils.getFontColor(res)
        rvContTxt.setTextColor(txtColor)
        rvUpBtn.setColorFilterWidthAlpha(txtColor)
        rvDownBtn.setColorFilterWidthAlpha(txtColor)
        //文字大小
        val txtSize = CommFontSizeFeature.getFontSize(style, 14)
        // Unlike the random card, which sets sizes in dp, the count text here is sized in sp.
        rvContTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize.toFloat())
        //头像
        val headImg = style.getTyped("", String::class.java,"head")
        rview.setHeadImg(R.id.head_img, headImg, R.drawable.img_avatar_12)
        //头像尺寸
        val headSize = CommHeadSizeFeature.getHeadSize(style, 40)
        val headSizePx = DimensionUtils.dpToPx(context, headSize)
        // Padding the avatar button shrinks its image inside a 48 dp box: a 40 dp head at density
        // 2 gives (96 − 80) / 2 = 8 px on each side, and a 48 dp head gives no padding.
        val imgPadding = (DimensionUtils.dpToPx(context, 48f) - headSizePx) / 2f
        rvHeadImg.setPadding(imgPadding.toInt())

        // Beside a left or right avatar, the vertical setting applies as is. For top, bottom or
        // other layouts it is remapped to a horizontal gravity: TOP becomes LEFT, BOTTOM becomes
        // RIGHT, and anything else becomes CENTER_HORIZONTAL.
        when (gravityHorStyle) {
            Gravity.LEFT, Gravity.RIGHT -> {
                rview.setGravity(R.id.wgt_view_layout, gravityVerStyle)
            }
            else -> {
                //上下时，上下方向就不可调整
                rview.setGravity(
                    R.id.wgt_view_layout,
                    when (gravityVerStyle) {
                        Gravity.TOP -> {
                            Gravity.LEFT
                        }
                        Gravity.BOTTOM -> {
                            Gravity.RIGHT
                        }
                        else -> Gravity.CENTER_HORIZONTAL
                    }
                )
            }
        }

        //上下加减按钮是否显示
        val isShowUpDown = CommTemplateBoolean0Feature.readBoolean0(style,true)
        rvUpBtn.setVisibility(if (isShowUpDown) View.VISIBLE else View.GONE)
        rvDownBtn.setVisibility(if (isShowUpDown) View.VISIBLE else View.GONE)

        val boldStyle = CommFontBoldFeature.isBold(style)
        // text_format defaults to %d and is filled with the stored count, so a format of "%d
        // times" with count 3 gives "3 times".
        val textFormatStyle = style.getTyped("%d", String::class.java, "text_format")
        val textStr = textFormatStyle.format(store.getInt("count", 0))
        rvContTxt.setTextWithBold(textStr, boldStyle)

        // Each of the four clickable views gets an empty Intent; their ids are the ones onClick
        // branches on.
        rvHeadImg.setOnClickListener(Intent())
        rvUpBtn.setOnClickListener(Intent())
        rvDownBtn.setOnClickListener(Intent())
        rvParent.setOnClickListener(Intent())
        return rview
    }


}
