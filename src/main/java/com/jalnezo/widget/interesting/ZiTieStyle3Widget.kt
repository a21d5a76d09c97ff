/*
 * Builds the 4x2 copybook widget that draws up to four characters in four tinted grid cells.
 * onUpdateView reads the two colours, grid drawable and text from the config, and sets the
 * background from res alone. It tints and fills the cells, renders each present character with
 * getTextBitmap, and gives only parent_layout a click intent. Shape and gravity are never read
 * here. onClick opens the CommLaunchFeature target regardless of view id.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Registers id 149 with a 4x2 preview, the only one of these three widgets wider than 2 cells.
 */
@WidgetMeta(
    widgetId = 149,
    previewWidth = 4, previewHeight = 2,
    widgetName = "字帖#3",
    widgetDescription = ""
)
@DesignBinding(ZiTieStyle3Design::class)
class ZiTieStyle3Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(
    context, widgetSerialId
) {

    /**
     * The view id is ignored, so any tap that reaches here uses the single configured target. A
     * null or empty target does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launch: String? = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val preview = ImageView(context)
        // The picker shows this fixed drawable, not a render of the current config.
        preview.setImageResource(R.drawable.appwidget_interesting_img_zitiestyle3widget_149_preview)
        return preview
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Both colours fall back to #980f29 when unset, so by default the grid and the text match.
        val fontColor = CommFontColorFeature.getFontColor(config, Color.parseColor("#980f29"))
        val templateColor = CommTemplateColor0Feature.getColor(config, Color.parseColor("#980f29"))
        val drawable = ZiTieGridStyleFeature.getDrawableResId(config)
        // Falls back to "逢考必过", four characters, one for each cell.
        val ziTieText = ZiTie4NumFeature.get(config, "逢考必过")
        val imageRadius = RadiusImageWidget(res, false, true)
        // The background is set from res alone, with no square or non-square argument as in style
        // 1.
        imageRadius.imageView.setBackground(res)
        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_zitie_style_3)
        val rvMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        rvMap[R.id.parent_layout] = parentLayout
        val rlLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        rvMap[R.id.wgt_view_layout] = rlLayout
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        rvMap[R.id.bg_layout] = bgLayout
        val imgZiTie1Obj = RVImageView(rv, R.id.zitie_1_bg_img)
        rvMap[R.id.zitie_1_bg_img] = imgZiTie1Obj
        val imgZiTie1 = RVImageView(rv, R.id.tianzi_1_img)
        rvMap[R.id.tianzi_1_img] = imgZiTie1
        val imgZiTie2Obj = RVImageView(rv, R.id.zitie_2_bg_img)
        rvMap[R.id.zitie_2_bg_img] = imgZiTie2Obj
        val imgZiTie2 = RVImageView(rv, R.id.tianzi_2_img)
        rvMap[R.id.tianzi_2_img] = imgZiTie2
        val imgZiTie3Obj = RVImageView(rv, R.id.zitie_3_bg_img)
        rvMap[R.id.zitie_3_bg_img] = imgZiTie3Obj
        val imgZiTie3 = RVImageView(rv, R.id.tianzi_3_img)
        rvMap[R.id.tianzi_3_img] = imgZiTie3
        val imgZiTie4Obj = RVImageView(rv, R.id.zitie_4_bg_img)
        rvMap[R.id.zitie_4_bg_img] = imgZiTie4Obj
        val imgZiTie4 = RVImageView(rv, R.id.tianzi_4_img)
        rvMap[R.id.tianzi_4_img] = imgZiTie4
        val wgtTopLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        rvMap[R.id.wgt_top_layout] = wgtTopLayout

        // 配置组件
        bgLayout.removeAllViews()
        // bgLayout is cleared before this add, so repeated updates leave a single background
        // child.
        bgLayout.addView(imageRadius)
        // The four grid backgrounds take the template colour and the four character images take
        // the font colour.
        imgZiTie1Obj.setColorFilter(templateColor)
        imgZiTie2Obj.setColorFilter(templateColor)
        imgZiTie3Obj.setColorFilter(templateColor)
        imgZiTie4Obj.setColorFilter(templateColor)
        imgZiTie1.setColorFilter(fontColor)
        imgZiTie2.setColorFilter(fontColor)
        imgZiTie3.setColorFilter(fontColor)
        imgZiTie4.setColorFilter(fontColor)
        // Every cell uses the same grid drawable.
        imgZiTie1Obj.setImageResource(drawable)
        imgZiTie2Obj.setImageResource(drawable)
        imgZiTie3Obj.setImageResource(drawable)
        imgZiTie4Obj.setImageResource(drawable)

        // 配置文本
        val textSize = DimensionUtils.dpToPx(context, 58f)
        // Slots fill in order only while the text is long enough. For example, "一二三四五" (length 5)
        // fills all four slots and drops the fifth character, while "一" fills only slot 1.
        if (ziTieText.isNotEmpty()) {
            imgZiTie1.setImageBitmap(getTextBitmap(ziTieText[0].toString(), textSize))
        }
        if (ziTieText.length > 1) {
            imgZiTie2.setImageBitmap(getTextBitmap(ziTieText[1].toString(), textSize))
        }
        if (ziTieText.length > 2) {
            imgZiTie3.setImageBitmap(getTextBitmap(ziTieText[2].toString(), textSize))
        }
        if (ziTieText.length > 3) {
            imgZiTie4.setImageBitmap(getTextBitmap(ziTieText[3].toString(), textSize))
        }
        // 事件
        parentLayout.setOnClickListener(Intent())

        // parent_layout is the only view with a click intent, which matches onClick not branching
        // on the view id.
        return rv
    }

}
