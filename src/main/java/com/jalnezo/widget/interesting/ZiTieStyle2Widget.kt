/*
 * Builds the 2x2 copybook widget showing a single character over one tinted grid cell, flagged
 * needVip in its metadata. onUpdateView reads shape, gravity, the two colours, grid drawable and
 * character from the config. It draws a fixed light background, tints the cell and character
 * images, and gives only the parent layout a click intent. onClick launches the configured target
 * for any view id, and onEvent calls notifyWidget on login and logout actions.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Registers id 148 with a 2x2 preview and needVip set to true.
 */
@WidgetMeta(
    widgetId = 148,
    previewWidth = 2, previewHeight = 2,
    needVip = true,
    widgetName = "字帖#2", widgetDescription = ""
)
@DesignBinding(ZiTieStyle2Design::class)
class ZiTieStyle2Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(
    context, widgetSerialId
) {

    /**
     * Unlike style 1, the view id is ignored, so a tap anywhere that reaches here opens the
     * CommLaunchFeature target. Nothing happens when that target is null or empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launch: String? = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    /**
     * The base handler always runs first. notifyWidget is called only for "ACTION_LOGIN" and
     * "ACTION_LOGOUT", and other actions get no extra handling.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when(action) {
            "ACTION_LOGIN",
            "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val preview = ImageView(context)
        // Uses the light variant of the preview drawable.
        preview.setImageResource(R.drawable.appwidget_interesting_img_zitie_style_2_preview_light)
        return preview
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // Both colours fall back to #D04F1E.
        val fontColor = CommFontColorFeature.getFontColor(config, Color.parseColor("#D04F1E"))
        val templateColor = CommTemplateColor0Feature.getColor(config, Color.parseColor("#D04F1E"))
        val drawable = ZiTieGridStyleFeature.getDrawableResId(config)
        // Falls back to the single character "福".
        val ziTieText = ZiTie1NumFeature.get(config, "福")

        val imageRadius = RadiusImageWidget(res, false, true)
        // Unlike styles 1 and 3, the background gets an explicit base colour #f8f7f4, the value
        // 255 and DesignDefaults.DEFAULT_RADIUS, along with res.
        imageRadius.imageView.setBackground(
            res, Color.parseColor("#f8f7f4"), 255, DesignDefaults.DEFAULT_RADIUS, true)

        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_zitie_style_2)
        val rvMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        rvMap[R.id.parent_layout] = parentLayout
        val rlLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        rvMap[R.id.wgt_view_layout] = rlLayout
        val isSquareView = RVImageView(rv, R.id.square)
        rvMap[R.id.square] = isSquareView
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        rvMap[R.id.bg_layout] = bgLayout

        // Despite the names, imgZiTie1 is the grid cell background (zitie_bg_img) and imgZiTie2 is
        // the character image (tianzi_img).
        val imgZiTie1 = RVImageView(rv, R.id.zitie_bg_img)
        rvMap[R.id.zitie_bg_img] = imgZiTie1
        val imgZiTie2 = RVImageView(rv, R.id.tianzi_img)
        rvMap[R.id.tianzi_img] = imgZiTie2

        val wgtTopLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        rvMap[R.id.wgt_top_layout] = wgtTopLayout
        // Clearing before adding keeps exactly one background child in bgLayout.
        bgLayout.removeAllViews()
        bgLayout.addView(imageRadius)

        // 配置组件
        isSquareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        rlLayout.setGravity(squareGravity)
        // The cell takes the template colour, while the character image takes the font colour.
        imgZiTie1.setColorFilter(templateColor)
        imgZiTie2.setColorFilter(fontColor)
        imgZiTie1.setImageResource(drawable)

        // 配置文本
        val textSize = DimensionUtils.dpToPx(context, 88f)
        // Only the first character of the text is drawn, so any further characters are ignored.
        // The 88dp size is larger than the 58dp used by the four-cell styles.
        imgZiTie2.setImageBitmap(getTextBitmap(ziTieText[0].toString(), textSize))

        // 事件
        parentLayout.setOnClickListener(Intent())

        // parent_layout is the only view given a click intent, which matches onClick ignoring the
        // view id.
        return rv
    }

}
