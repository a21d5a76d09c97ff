/*
 * Renders a widget, previewed at 2 by 2, that shows a random integer between two configured bounds
 * and asks for a redraw when its root is tapped. onUpdateView reads the style and paints a fixed
 * rounded background through a RadiusImageWidget. It wraps each layout view in an RV wrapper keyed
 * in a view-id map and hands that map to FeatureDialogHandler, then applies colors, sizes and the
 * number. The number is drawn inside onUpdateView, so each render produces a fresh value.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.tool.feature.SetRandomNumFeature
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min
import unnamed.FeatureDialogHandler
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 48,
    widgetName = "随机数#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(CardRandomWidgetDesign::class)
class CardRandomWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Taps on any other view id are ignored, so no redraw is requested for them.
        if (viewId == R.id.parent_layout) notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val style = res.config
        // The preview always gets radius 0 applied to its style before the superclass renders it,
        // whatever the user set.
        CommBgRadiusFeature.apply(style,0)
        if (res.dirty) {
            // The Long literal is narrowed with toInt because an opaque ARGB value exceeds
            // Int.MAX_VALUE; the resulting negative Int keeps the same bits.
            CommTemplateColor0Feature.applyColorWidthAlpha(style, 0xFF7F7F7F.toInt())
        }
        return super.onItemPreviewView(res)
    }


    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config

        if (res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(style, 0xFF7F7F7F.toInt())
        }

        //读取配置样式
        /* 是否是正方形小组件 */
        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val fontColor = FontColorUtils.getFontColor(style, 0x3F5623)

        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // The number is drawn 20 larger than the title: with the default 14 the title is 14 dp and
        // the number 34 dp.
        val fontSize2 = fontSize + 20
        val bgAlpha = 255
        // 控制背景透明圆角在这里
        val wgtTop = RadiusImageWidget(res, false, true)
        wgtTop.imageView.setBackground(res, 0xD2E7BA, bgAlpha, DesignDefaults.DEFAULT_RADIUS)

        //创建布局
        val rv = StyleRemoteViews(res, R.layout.appwidget_tool_random_card)

        //创建一个viewId索引
        val viewIds = HashMap<Int, Any>()

        //获取rv
        // 根布局
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        viewIds[R.id.parent_layout] = parentLayout

        // 小组件布局
        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        viewIds[R.id.wgt_view_layout] = wgtViewLayout

        val squareLayout = RVImageView(rv, R.id.square)
        viewIds[R.id.square] = squareLayout

        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        viewIds[R.id.bg_layout] = bgLayout

        val randomTv = RVTextView(rv, R.id.random_tv)
        viewIds[R.id.random_tv] = randomTv

        /* 标题文字 */
        val titleTv = RVTextView(rv, R.id.title_tv)
        viewIds[R.id.title_tv] = titleTv

        val icon = RVImageView(rv, R.id.random_icon_img)
        viewIds[R.id.random_icon_img] = icon

        val wgtTopLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        // wgt_top_layout is not stored in viewIds like the other views; it is passed to
        // attachTopLayout separately, together with the background frame and wgtTop.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewIds, wgtTopLayout, bgLayout, wgtTop)

        //根据配置调整布局
        //- 根据配置调整视图（显隐、颜色、尺寸等）
        wgtViewLayout.setGravity(gravity)
        squareLayout.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        titleTv.setTextColor(fontColor)
        randomTv.setTextColor(fontColor)
        icon.setColorFilter(fontColor)
        titleTv.setTextSizeDp(fontSize.toFloat())
        randomTv.setTextSizeDp(fontSize2.toFloat())

        //更新 RemoteViews
        val minRand = min(SetRandomNumFeature.getMin(style), SetRandomNumFeature.getMax(style))
        val maxRand = max(SetRandomNumFeature.getMin(style), SetRandomNumFeature.getMax(style))
        // Math.random is in [0,1), so the product spans maxRand − minRand + 1 values; for bounds 3
        // and 7 the sum lies in [3, 8) and toInt gives 3 to 7 inclusive for non-negative bounds.
        val rand = (Math.random() * (maxRand - minRand + 1) + minRand).toInt().toString()

        randomTv.setText(rand)

        // An empty Intent marks the root as clickable; the tap is then handled by the
        // parent_layout branch of onClick.
        parentLayout.setOnClickListener(Intent())

        return rv
    }


}
