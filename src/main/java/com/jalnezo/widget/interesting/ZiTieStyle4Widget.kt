/*
 * Renders the fourth ZiTie widget as two rows of four cells. onUpdateView reads colors, frame
 * options and two strings from the style config, then builds a chain of views over one RemoteViews
 * layout. It turns each character into a bitmap with the base class's getTextBitmap and attaches
 * click intents to the rows. The first string's characters fill the tianzi images, tinted with the
 * front color. The second string's characters fill the zitie background images, tinted with the
 * back color. onClick later maps the tapped row to a stored launch target and starts it.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * The preview size is given as 2 by 2, and onItemPreviewView shows a fixed drawable rather than a
 * live render.
 */
@WidgetMeta(
    widgetId = 170,
    widgetName = "字帖#4",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(ZiTieStyle4Design::class)
class ZiTieStyle4Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val iv = ImageView(getContext())
        iv.setImageResource(R.drawable.appwidget_interesting_img_zitiestyle4widget_474x474_1748829099856_preview)
        return iv
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // 外层框
        val isSquareShapeOr = CommSquareFeature.isSquareShapeOr(style, true)
        // 文字摆放
        var square_gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        // 前置字体颜色
        val fontColor = CommFontColorFeature.getFontColor(style, Color.parseColor("#ff311b92"))
        val backColor = CommTemplateColor0Feature.getColor(style, Color.parseColor("#ffef5350"))
        // Expects at least two strings: index 0 feeds the tianzi cells and index 1 the zitie
        // background cells. The defaults are two four-character phrases, one character per cell.
        val gzResultArrayListSelect =
            ZiTie4NumDoubleFeature.get(style, arrayListOf("创造价值","早点下班"))

        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The same flag that shows the square frame also picks the radius argument: 1f when the
        // frame is on and -1f otherwise.
        radiusImageWidget.imageView.setBackground(res, if (isSquareShapeOr) 1f else -1f)

        val rv = StyleRemoteViews(res,  R.layout.appwidget_interesting_zitie_style_4)
        val rvViews = HashMap<Any, RVView>()

        val parent_layout = RVRelativeLayout(rv, R.id.parent_layout)
        // Each view is created from the one before it, taking the previous id and object together
        // with the shared rv and rvViews. Because each call needs the previous result, the calls
        // must stay in this order, from parent_layout down to wgt_top_layout.
        val wgt_view_layout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvViews, parent_layout, rv, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvViews, wgt_view_layout, rv, R.id.square)
        val bg_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvViews, square, rv, R.id.bg_layout)
        val one_row_layout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, rvViews, bg_layout, rv, R.id.one_row_layout)
        val zitie_1_bg_img = FeatureDialogHandler.newImageAfterLinear(R.id.one_row_layout, rvViews, one_row_layout, rv, R.id.zitie_1_bg_img)
        val tianzi_1_img = FeatureDialogHandler.newImageAfterImage(R.id.zitie_1_bg_img, rvViews, zitie_1_bg_img, rv, R.id.tianzi_1_img)
        val zitie_2_bg_img = FeatureDialogHandler.newImageAfterImage(R.id.tianzi_1_img, rvViews, tianzi_1_img, rv, R.id.zitie_2_bg_img)
        val tianzi_2_img = FeatureDialogHandler.newImageAfterImage(R.id.zitie_2_bg_img, rvViews, zitie_2_bg_img, rv, R.id.tianzi_2_img)
        val two_row_layout = FeatureDialogHandler.newLinearAfterImage(R.id.tianzi_2_img, rvViews, tianzi_2_img, rv, R.id.two_row_layout)
        val zitie_3_bg_img = FeatureDialogHandler.newImageAfterLinear(R.id.two_row_layout, rvViews, two_row_layout, rv, R.id.zitie_3_bg_img)
        val tianzi_3_img = FeatureDialogHandler.newImageAfterImage(R.id.zitie_3_bg_img, rvViews, zitie_3_bg_img, rv, R.id.tianzi_3_img)
        val zitie_4_bg_img = FeatureDialogHandler.newImageAfterImage(R.id.tianzi_3_img, rvViews, tianzi_3_img, rv, R.id.zitie_4_bg_img)
        val tianzi_4_img = FeatureDialogHandler.newImageAfterImage(R.id.zitie_4_bg_img, rvViews, zitie_4_bg_img, rv, R.id.tianzi_4_img)
        val wgt_top_layout = FeatureDialogHandler.newFrameAfterImage(R.id.tianzi_4_img, rvViews, tianzi_4_img, rv, R.id.wgt_top_layout)
        // Links the top frame with bg_layout and radiusImageWidget, whose background was set from
        // isSquareShapeOr above.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rvViews, wgt_top_layout, bg_layout, radiusImageWidget)

        // GONE rather than INVISIBLE, so the hidden frame takes no space when the shape option is
        // off.
        square.setVisibility(if (isSquareShapeOr) View.VISIBLE else View.GONE)
        wgt_view_layout.setGravity(square_gravity)
        /*==================================可配置项==================================*/
        zitie_1_bg_img.setColorFilter(backColor)
        zitie_2_bg_img.setColorFilter(backColor)
        zitie_3_bg_img.setColorFilter(backColor)
        zitie_4_bg_img.setColorFilter(backColor)
        // Alpha is on the 0–255 scale, so the back cells at 179 stay fainter than the front glyphs
        // at 204.
        zitie_1_bg_img.setImageAlpha(179)
        zitie_2_bg_img.setImageAlpha(179)
        zitie_3_bg_img.setImageAlpha(179)
        zitie_4_bg_img.setImageAlpha(179)
        tianzi_1_img.setColorFilter(fontColor)
        tianzi_2_img.setColorFilter(fontColor)
        tianzi_3_img.setColorFilter(fontColor)
        tianzi_4_img.setColorFilter(fontColor)
        tianzi_1_img.setImageAlpha(204)
        tianzi_2_img.setImageAlpha(204)
        tianzi_3_img.setImageAlpha(204)
        tianzi_4_img.setImageAlpha(204)
        // Each character is rasterised at 58dp converted to pixels, and getTextBitmap then pads
        // it.
        val textSize = DimensionUtils.dpToPx(getContext(), 58f)
        // A cell is set only when the string is long enough. A two-character string fills cells 1
        // and 2 and leaves cells 3 and 4 as the layout defines them, and characters past the
        // fourth are never drawn.
        if(gzResultArrayListSelect[0].isNotEmpty()){
            tianzi_1_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[0][0].toString(), textSize))
        }
        if(gzResultArrayListSelect[0].length>1){
            tianzi_2_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[0][1].toString(), textSize))
        }
        if(gzResultArrayListSelect[0].length>2){
            tianzi_3_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[0][2].toString(), textSize))
        }
        if(gzResultArrayListSelect[0].length>3){
            tianzi_4_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[0][3].toString(), textSize))
        }
        // The second string goes into the zitie background images, which share the backColor tint
        // and 179 alpha set above.
        if(gzResultArrayListSelect[1].isNotEmpty()){
            zitie_1_bg_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[1][0].toString(), textSize))
        }
        if(gzResultArrayListSelect[1].length>1){
            zitie_2_bg_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[1][1].toString(), textSize))
        }
        if(gzResultArrayListSelect[1].length>2){
            zitie_3_bg_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[1][2].toString(), textSize))
        }
        if(gzResultArrayListSelect[1].length>3){
            zitie_4_bg_img.setImageBitmap(getTextBitmap(gzResultArrayListSelect[1][3].toString(), textSize))
        }
        /*==================================可配置项 end==================================*/
        /*==================================交互事件==================================*/
        one_row_layout.setOnClickListener(Intent())
        // The intents are empty, so the view id alone tells onClick which row was tapped.
        two_row_layout.setOnClickListener(Intent())
        parent_layout.setOnClickListener(Intent())
        /*==================================交互事件 end==================================*/

        return rv
    }

    /**
     * Reads the style again at click time, so it launches whatever target is stored at that
     * moment. An empty or null target launches nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.one_row_layout -> {
                val style = getStyle()
                val text = CommLaunchFeature.get(style)
                if (!TextUtils.isEmpty(text)) {
                    LaunchUtils.launch(context, text)
                }
            }
            R.id.two_row_layout -> {
                val style = getStyle()
                // Reads the second row's target straight from the "launch_0" key as a nullable
                // String, which is why the null check comes before the !! below.
                val text = style.getTyped<String>(null, String::class.java, "launch_0")
                if (!TextUtils.isEmpty(text)) {
                    LaunchUtils.launch(context, text!!)
                }
            }
        }
    }

}
