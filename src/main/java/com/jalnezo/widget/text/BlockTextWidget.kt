/*
 * Draws a home-screen text block with an optional head picture. All values come from the style
 * JsonStore and are edited through BlockTextDesign. onUpdateView reads res.config and fills the
 * remote views in this order: background, text color and size, head visibility, image and padding,
 * then the text with its bold flag. It ends by registering clicks on head_img and title_tv.
 * onClick then branches on the view id. The head runs its launch command if one is set. The title
 * runs its own command or, with none set, opens QuickEditContextFragment.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 30,//实例唯一id
    widgetName = "桌面文字#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1
)
/**
 * This ties the widget to the pages built by BlockTextDesign.
 */
@DesignBinding(BlockTextDesign::class)
class BlockTextWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        const val DEF_CONTENT_TEXT = "Hi~ ☀️"
    }

    /**
     * Only head_img and title_tv are handled, and any other view id is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The style property is read once, so each branch works on the same store.
        val style = style
        if (viewId == R.id.head_img) {
            val command = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(command)) LaunchUtils.launch(context, command)
        } else if (viewId == R.id.title_tv) {
            val command = CommLaunchFeature0.readLaunchStyle(style)
            // TextUtils.isEmpty treats both null and "" as empty, so an unset text command falls
            // through to the dialog.
            if (!TextUtils.isEmpty(command)) {
                LaunchUtils.launch(context, command)
            } else {
                // The dialog receives DEF_CONTENT_TEXT as its fallback, which is the same text
                // onUpdateView shows when "text_content" is unset.
                intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    QuickEditContextFragment::class.java
                )
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // The block layout supplies block_bg_img, title_tv and head_img, the ids used below.
        val body = StyleRemoteViews(res, R.layout.comm_remoteviews_block)

        // 背景
        body.setColorBackground(
            R.id.block_bg_img,
            res,
            DesignDefaults.DEFAULT_RADIUS
        )

        // 文字颜色
        body.setTextColor(
            R.id.title_tv,
            FontColorUtils.getFontColor(res)
        )
        // 文字大小
        body.setTextViewTextSize(
            R.id.title_tv,
            TypedValue.COMPLEX_UNIT_DIP,
            CommFontSizeFeature.getFontSize(style, 14).toFloat()
        )

        // The getTyped default of true means a style without "show_head" still shows the head.
        if (style.getTyped(
                true,
                java.lang.Boolean.TYPE, "show_head"
            )
        ) {
            // 头像
            body.setViewVisibility(R.id.head_img, View.VISIBLE)
            // The stored "head" value defaults to empty, and img_avatar_12 is passed alongside it
            // as the drawable argument.
            body.setHeadImg(
                R.id.head_img, style.getTyped(
                    "",
                    String::class.java, "head"
                ), R.drawable.img_avatar_12
            )
        } else {
            body.setViewVisibility(R.id.head_img, View.GONE)
        }

        // The head size is in dp, defaults to 48, and is converted to pixels for the padding
        // below.
        val headSize = DimensionUtils.dpToPx(
            context,
            CommHeadSizeFeature.getHeadSize(style, 48).toFloat()
        )

        // 头像 padding
        val padding = ((DimensionUtils.dpToPx(context, 48f) - headSize) / 2f).toInt()
        // The padding centres the head in a 48dp slot. For example, at a density of 2 with a head
        // size of 20, padding = (96 - 40) / 2 = 28px on each side. A head size of 48 gives 0.
        body.setViewPadding(R.id.head_img, padding, padding, padding, padding)

        // 标题文案
        val title =
            style.getTyped(DEF_CONTENT_TEXT, String::class.java, "text_content")
        // The bold flag comes from CommFontBoldFeature.isBold on the same style.
        body.setTextViewTextWithBold(
            R.id.title_tv,
            title,
            CommFontBoldFeature.isBold(style)
        )

        // 头像点击事件
        body.setOnClickListener(R.id.head_img, Intent())

        // 标题文案/输入框
        body.setOnClickListener(R.id.title_tv, Intent())

        // The two views given empty intents above are the ids onClick distinguishes.
        return body
    }
}
