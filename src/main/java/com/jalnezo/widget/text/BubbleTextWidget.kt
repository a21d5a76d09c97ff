/*
 * Shows a desktop text as a chat bubble and reacts to taps on its picture and text. onUpdateView
 * builds BubbleRemoteViews from the render resource and sets the chat text from the style, falling
 * back to DEF_CONTENT_TEXT. It then registers clicks on chat_img and chat_content. onClick
 * branches on those ids. The picture runs its launch command if one is set. The text runs its own
 * command or opens QuickEditContextFragment seeded with the default text.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews

@WidgetMeta(widgetId = 1, //实例唯一id
    widgetName = "桌面文字#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1)
/**
 * This links the widget to the pages built by BubbleTextDesign.
 */
@DesignBinding(BubbleTextDesign::class)
class BubbleTextWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    companion object {
        const val DEF_CONTENT_TEXT = "按时吃饭，早睡早起。"
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        val body = BubbleRemoteViews(res, 4)

        // 文字
        body.setChatText(CommTextContentFeature.resolveText(style, DEF_CONTENT_TEXT))

        // 点击事件
        body.setOnClickListener(R.id.chat_img, Intent())
        // chat_img and chat_content, registered here, are the only ids onClick acts on.
        body.setOnClickListener(R.id.chat_content, Intent())

        return body
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val styleJson = style
        // Taps on any other view id do nothing.
        if (viewId == R.id.chat_img) {
            // 头像 点击事件
            val command = CommLaunchFeature.getCmd(styleJson)
            if (!TextUtils.isEmpty(command)) LaunchUtils.launch(context, command)
        } else if (viewId == R.id.chat_content) {
            // 文字 点击事件
            val command = CommLaunchFeature0.readLaunchStyle(styleJson)
            // A null or "" command counts as empty, which sends the tap to the quick-edit dialog.
            if (!TextUtils.isEmpty(command)) {
                LaunchUtils.launch(context, command)
            } else {
                // The dialog gets the same fallback text that onUpdateView passes to resolveText.
                intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    QuickEditContextFragment::class.java
                )
            }
        }
    }

}
