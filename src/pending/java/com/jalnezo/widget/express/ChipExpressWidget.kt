/*
 * Renders a one-row home-screen chip with a text line and a head image, styled from the widget's
 * JsonStore config. Tapping it opens a tracking page for a stored parcel number. onUpdateView
 * picks one of four layouts from the horizontal gravity, then applies colors, font and head image,
 * sets the inner gravity and attaches a click intent. onClick later reads the same number from the
 * style: if it is missing, the user is sent to the design screen, otherwise the page is opened.
 * The preview inflates the left layout with fixed sample content instead of real config.
 */
package com.jalnezo.widget.express

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.express.databinding.AppwidgetExpressChipLeftBinding
import com.jalnezo.widget.express.feature.ExpressNumFeature

import unnamed.JsonStore
import unnamed.WidgetRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.DesignBinding
import unnamed.StartActivityUtils
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 11,
    searchId = 1011,
    widgetDescription = "",
    widgetName = "桌面快递#1",
    previewWidth = 4,
    previewHeight = 1,
    needWidth = 2,
    needHeight = 1
)
@DesignBinding(ChipExpressWidgetDesign::class)
class ChipExpressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Only taps on parent_layout are handled; other view ids do nothing. The style is fetched
     * again with getStyle() on each click, so a number set after the last render is still seen
     * here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style: JsonStore = getStyle()
        if (viewId == R.id.parent_layout) {
            val num = ExpressNumFeature.getExpressNum(style)
            // TextUtils.isEmpty treats both null and zero-length as missing. An unset number
            // therefore opens the design screen with a prompt, and no page is opened with an empty
            // query.
            if (TextUtils.isEmpty(num)) {
                startDesignActivity(context)
                toast(R.string.please_input_express_num)
                return
            }
            // The number is formatted into the query of the tracking address and passed to
            // openWebPage along with the browser_launch_failed text.
            StartActivityUtils.openWebPage(context, String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", num), context.getString(R.string.browser_launch_failed))
        }
    }

    /**
     * For the widget list preview, the left layout is inflated directly rather than through
     * getLayout. It gets a fixed sample text and the round head image, and is padded on all four
     * sides by the chip preview dimension.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View = AppwidgetExpressChipLeftBinding.inflate(LayoutInflater.from(res.context)).also {
        it.chipBgImg.setColorFilter(res.retryCount)
        it.headImg.setImageResource(R.drawable.img_raccoon_circle)
        it.contentTv.text = "一袋猫粮"
        it.contentTv.setTextColor(res.lastWidth)

        val padding: Int = res.context.resources.getDimension(R.dimen.widget_preview_padding_chip).toInt()
        it.root.setPadding(padding, padding, padding, padding)
    }.root

    /**
     * Steps run in a fixed order: choose the layout, then set the background, text, head image and
     * inner gravity, and finally the click target.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        val gravityHor = CommLayoutGravityFeature.ͱ(style)
        val gravityVer = CommLayoutGravityVerFeature.ͱ(style)

        // getLayout can return any of four layout files, so every view id set below must exist in
        // all of them.
        val viewBack = StyleRemoteViews(res, getLayout(style))
        // With no stored values, the background tint defaults to 0xFFFFFF and the alpha to 255.
        viewBack.setColorFilter(R.id.chip_bg_img, CommBgColorFeature.ͱ(style, 0xFFFFFF))
        viewBack.setImageAlpha(R.id.chip_bg_img, CommBgAlphaFeature.ͱ(style, 255))

        viewBack.setTextColor(R.id.content_tv, FontColorUtils.getFontColor(res))
        viewBack.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14))

        // The text comes from the "text_content" key and defaults to the design_express string.
        // When no parcel number is set, it is replaced by the not_express_num_tip text.
        var textContent = style.ͱ(getContext().getString(R.string.design_express), String::class.java, "text_content")
        val num = ExpressNumFeature.getExpressNum(style)
        if (TextUtils.isEmpty(num)) {
            textContent = getContext().getString(R.string.not_express_num_tip)
        }

        // When bold is off, -1 rather than a Typeface constant is passed as the type to
        // setTextViewTextWithType.
        val fontStyle: Int = if (CommFontBoldFeature.Ͱ(style)) {
            Typeface.BOLD
        } else {
            -1
        }
        viewBack.setTextViewTextWithType(R.id.content_tv, textContent, fontStyle)

        // The "head" value defaults to an empty string and is handed to setHeadImg with
        // img_raccoon as the fallback drawable.
        val head = style.ͱ("", String::class.java, "head")
        viewBack.setHeadImg(R.id.head_img, head, R.drawable.img_raccoon)

        // Side layouts follow the vertical gravity; top/bottom layouts map it onto the horizontal axis
        var layoutGravity = Gravity.CENTER_HORIZONTAL
        // Examples: horizontal TOP with vertical BOTTOM gives RIGHT; horizontal LEFT with vertical
        // TOP gives TOP; horizontal TOP with a vertical value that is neither TOP nor BOTTOM keeps
        // CENTER_HORIZONTAL.
        if (gravityHor == Gravity.LEFT || gravityHor == Gravity.RIGHT) {
            layoutGravity = gravityVer
        } else {
            if (gravityVer == Gravity.TOP) {
                layoutGravity = Gravity.LEFT
            } else if (gravityVer == Gravity.BOTTOM) {
                layoutGravity = Gravity.RIGHT
            }
        }
        viewBack.setGravity(R.id.wgt_view_layout, layoutGravity)

        // The intent carries no extras; onClick decides from viewId and the current style alone.
        viewBack.setOnClickListener(R.id.parent_layout, Intent())

        return viewBack
    }

    companion object {
        /**
         * Any horizontal gravity other than the four handled values, such as CENTER, falls back to
         * the left layout, the same one the preview uses.
         */
        private fun getLayout(style: JsonStore): Int {
            val gravityHor = CommLayoutGravityFeature.ͱ(style)
            when (gravityHor) {
                Gravity.LEFT -> return R.layout.appwidget_express_chip_left
                Gravity.RIGHT -> return R.layout.appwidget_express_chip_right
                Gravity.TOP -> return R.layout.appwidget_express_chip_top
                Gravity.BOTTOM -> return R.layout.appwidget_express_chip_bottom
            }
            return R.layout.appwidget_express_chip_left
        }
    }

}
