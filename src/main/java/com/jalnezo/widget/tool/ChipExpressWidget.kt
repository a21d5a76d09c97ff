/*
 * Renders a one-row chip with a line of text and a head image. Tapping it opens a parcel-tracking
 * web page for the number stored in the widget's style. onUpdateView reads the style's background,
 * font, head and alignment settings into a StyleRemoteViews, using a layout that getLayout picks
 * from the horizontal gravity, and registers a click on parent_layout that onClick then handles.
 * While no tracking number is stored, the chip shows a hint, and a tap opens the design screen
 * instead of the browser.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.tool.feature.ExpressNumFeature
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.WidgetRenderResource
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.ClickTracker
import unnamed.FontColorUtils

@WidgetMeta(widgetName = "桌面快递#1", widgetDescription = "", widgetId = 11, previewWidth = 4, previewHeight = 1)
@DesignBinding(ChipExpressWidgetDesign::class)
class ChipExpressWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
        
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            // The number is read from the style on every click, so a number saved in the design
            // screen is used even if the widget has not been redrawn.
            val express = ExpressNumFeature.getExpressNum(style)
            if (TextUtils.isEmpty(express)) {
                // With no number stored, the user is taken to the design screen and shown a
                // prompt, and no web page is opened.
                startDesignActivity(context);
                toast(R.string.please_input_express_num)
            } else {
                // The stored number fills the %s placeholder and becomes the nu query parameter.
                val url = String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", express)
                // The browser_launch_failed text is passed to the helper as its third argument.
                StartActivityUtils.openWebPage(context, url, context.getString(R.string.browser_launch_failed))
            }
        }
    }
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        
        // 位置
        val gravity = CommLayoutGravityFeature.readGravityStyle(style)
        val gravityVer = CommLayoutGravityVerFeature.readGravityStyle(style)

        val remoteViews = StyleRemoteViews(res, getLayout(style))

        // If the style holds no values, the tint falls back to white (0xFFFFFF) and the alpha to
        // fully opaque (255).
        remoteViews.setColorFilter(R.id.chip_bg_img, CommBgColorFeature.getColor(style, 0xFFFFFF))
        remoteViews.setImageAlpha(R.id.chip_bg_img, CommBgAlphaFeature.getAlpha(style, 255))
        
        remoteViews.setTextColor(R.id.content_tv, FontColorUtils.getFontColor(res))
        // The font size falls back to 14 and is applied in sp units.
        remoteViews.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14).toFloat())
        
        // text_content falls back to the design_express string. The check below replaces it with
        // the hint whenever no number is stored, so custom text only appears once a number exists.
        var content: String = style.getTyped(context.getString(R.string.design_express), String::class.java, "text_content");
        if (TextUtils.isEmpty(ExpressNumFeature.getExpressNum(style))) {
            content = context.getString(R.string.not_express_num_tip);    
        }
        remoteViews.setTextViewTextWithType(R.id.content_tv, content, if (CommFontBoldFeature.isBold(style)) Typeface.BOLD else Typeface.NORMAL)
        // The "head" value is read with img_avatar_12 passed as the fallback drawable.
        remoteViews.setHeadImg(R.id.head_img, style.getTyped("", String::class.java, "head"), R.drawable.img_avatar_12)
        
        // In the left and right layouts, the vertical setting is applied directly. In the other
        // layouts it is mapped to a horizontal one: TOP becomes LEFT, BOTTOM becomes RIGHT, and
        // anything else becomes CENTER_HORIZONTAL. For example, the top layout with vertical
        // gravity BOTTOM aligns the content to the right.
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            remoteViews.setGravity(R.id.wgt_view_layout, gravityVer)
        } else {
            remoteViews.setGravity(R.id.wgt_view_layout, when(gravityVer) {
                Gravity.TOP -> Gravity.LEFT
                Gravity.BOTTOM -> Gravity.RIGHT
                else -> Gravity.CENTER_HORIZONTAL
            })
        }
        // The empty Intent only marks parent_layout as clickable; onClick tells views apart by
        // viewId.
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        return remoteViews
    }

    companion object {
        /**
         * Maps the horizontal gravity to one of four layouts; LEFT, and any value not matched
         * here, uses the left layout.
         */
        private fun getLayout(style: JsonStore): Int {
            return when(CommLayoutGravityFeature.readGravityStyle(style)) {
                Gravity.RIGHT -> R.layout.appwidget_tool_chip_right
                Gravity.TOP -> R.layout.appwidget_tool_chip_top
                Gravity.BOTTOM -> R.layout.appwidget_tool_chip_bottom
                else -> R.layout.appwidget_tool_chip_left
            }
        }
    }
}
