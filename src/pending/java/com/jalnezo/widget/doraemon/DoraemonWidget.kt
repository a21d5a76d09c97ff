/*
 * Renders a fixed-picture widget with a rounded background bitmap, a head image taken from the
 * style, and one configurable line of text over a single layout. onUpdateView loads the background
 * synchronously through Glide's blocking get(). It sizes the bitmap to the widget, or to its
 * smaller side in square mode, and falls back to the plain drawable if anything in that block
 * throws. onClick runs the style's launch command when one is set. The preview inflates the same
 * layout with the square view hidden.
 */
package com.jalnezo.widget.doraemon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.doraemon.databinding.AppwidgetDoraemonWidgetBinding

import unnamed.WidgetRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.DesignBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.DimensionUtils
import unnamed.DesignDefaults

@DesignBinding(DoraemonWidgetDesign::class)
@WidgetMeta(
    widgetId = 19,
    searchId = 1019,
    widgetName = "哆啦A梦",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    widgetDescription = ""
)
class DoraemonWidget(context: Context,
                     widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * viewId is ignored, so any tap that reaches here runs the command. An empty or null command
     * does nothing, because TextUtils.isEmpty treats null as empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 启动应用
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val layoutInflater = LayoutInflater.from(res.context)
        val binding = AppwidgetDoraemonWidgetBinding.inflate(layoutInflater)
        binding.square.visibility = View.GONE
        return binding.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val bgRadius = CommBgRadiusFeature.ͱ(style, DesignDefaults.DEFAULT_RADIUS)
        val isSquare = CommSquareFeature.ͱ(style, false)
        // The default LEFT or TOP places the content in the top-left corner of wgt_view_layout.
        var gravity = CommAndroidSquareGravityFeature.Ͱ(style, Gravity.LEFT or Gravity.TOP)

        val layout = R.layout.appwidget_doraemon_widget
        val views = StyleRemoteViews(res, layout)

        views.setGravity(R.id.wgt_view_layout, gravity)
        views.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        // 圆角背景，加载失败时直接使用资源图
        try {
            val radius = DimensionUtils.dpToPx(context, bgRadius)
            val square = CommSquareFeature.Ͱ(style)
            val size = res.getWidgetSize()
            var width = size.x
            var height = size.y
            // Both sides shrink to the smaller one; for example, 400x200 becomes 200x200, so the
            // rounded bitmap is square.
            if (square) {
                width = Math.min(width, height)
                height = width
            }
            // 加载图片
            val loadResult = Glide.with(context)
                .asBitmap()
                .load(R.drawable.appwidget_doraemon_bg)
                .override(width, height)
                .transform(CenterCrop(), RoundedCorners(radius))
                .submit(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE
                )
                .get()
            views.setImageViewBitmap(R.id.doraem_bg_img, loadResult)
        } catch (e: java.lang.Exception) {
            // The fallback shows the drawable without cropping or rounded corners.
            views.setImageViewResource(R.id.doraem_bg_img, R.drawable.appwidget_doraemon_bg)
        }

        // 渲染头像
        val headImg = views.findImageView(R.id.img_icon)
        // "head" defaults to null here, whereas the counter widget reads it with an empty-string
        // default.
        val headPath = style.getTyped(null, String::class.java, "head")
        headImg.setImg(headPath, R.drawable.ic_launcher_round)

        // The head image's padding comes from the progress template feature and defaults to 0.
        val padding = CommTemplateProgress0Feature.ͱ(style, 0)
        headImg.setPadding(padding)

        // 文字
        val contentTv = views.findTextView(R.id.content_tv)
        contentTv.setTextSize(CommFontSizeFeature.getFontSize(style, 26))
        // When "text_content" is unset, the text falls back to the app name string.
        contentTv.setText(style.ͱ(context.getString(R.string.app_name), String::class.java, "text_content"))
        // The text colour is fixed black, unlike the counter widget, which takes its font colour
        // from the style.
        contentTv.setTextColor(Color.BLACK)


        // parent_layout is the only view given a click intent here; onClick does not distinguish
        // views in any case.
        views.setOnClickListener(R.id.parent_layout, Intent())
        return views
    }
}
