/*
 * Draws the bubble-style sentence widget and handles taps on it, the same way the block variant
 * does but with chat ids. onUpdateView hands the head image and the stored sentence to
 * BubbleRemoteViews and attaches click intents. A layout tap fetches a new sentence through
 * requestData, a tap on the chat text copies the sentence and its source, and a tap on the head
 * runs the launch command. requestData stores "hitokoto" and "from" and then calls notifyWidget.
 * onTimeline repeats the fetch silently when auto-update is on.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.AlphaConverter
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.SentenceFetcher
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Registers the widget under id 53 with a 4 by 1 preview, with BubbleSentenceDesign as its
 * settings screen.
 */
@WidgetMeta(widgetId = 53, widgetName = "句子集#1", widgetDescription = "", previewWidth = 4, previewHeight = 1)
@DesignBinding(BubbleSentenceDesign::class)
class BubbleSentenceWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Toasts appear only when tips is true, which here means a layout tap. Timeline fetches pass
     * false and fail silently.
     */
    private fun requestData(style: JsonStore, tips: Boolean) {
        SentenceFetcher.fetch(
            style,
            { hitokoto: Hitokoto ->
                store.put("hitokoto", hitokoto.hitokoto)
                store.put("from", hitokoto.from)
                notifyWidget()
                if (tips) {
                    toast(R.string.appwidget_sentence_updated_sentence)
                }
            },
            { error: String ->
                if (tips) {
                    toast(error)
                }
            }
        )
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        // A layout tap fetches a fresh sentence and confirms with a toast once it is stored.
        if (viewId == R.id.parent_layout) {
            requestData(style, true)
        } else if (viewId == R.id.chat_content) {
            val hitokoto = store.getString("hitokoto", "")
            val from = store.getString("from", "")
            // Nothing happens until a sentence is stored. The copied text is the sentence, a
            // newline, then its source, so "A" from "B" becomes "A\nB".
            if (!TextUtils.isEmpty(hitokoto)) {
                val copyStr = """
                    $hitokoto
                    $from
                    """.trimIndent()
                AlphaConverter.copyToClipboard(
                    context,
                    copyStr
                )
                toast(R.string.appwidget_sentence_copied_sentence)
            }
        } else if (viewId == R.id.chat_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * The method returns false in both cases. The fetch only runs when OneAutoUpdateFeature
     * reports auto-update enabled for this config.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        if (OneAutoUpdateFeature.isAutoUpdate(res.config)) {
            requestData(res.config, false)
        }
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // An unset head falls back to an empty string, which is passed to setHeadImg together with
        // the launcher drawable.
        val head = style.getTyped("", String::class.java, "head")
        // The second argument 4 is passed as is; BubbleSentenceDesign also uses 4 as its default
        // background radius.
        val remoteViews = BubbleRemoteViews(res, 4)
        remoteViews.setHeadImg(R.id.chat_img, head, R.drawable.ic_launcher_circle_full)
        // The sentence comes from the widget's store, and DEF_CONTENT_TEXT is used until a fetch
        // has written "hitokoto".
        remoteViews.setChatText(store.getString("hitokoto", DEF_CONTENT_TEXT))
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.chat_content, Intent())
        remoteViews.setOnClickListener(R.id.chat_img, Intent())
        return remoteViews
    }

    companion object {
        /**
         * This default is shown in the bubble before any sentence has been stored.
         */
        const val DEF_CONTENT_TEXT: String = "我做得最正确的一件事就是买了万象小组件会员"
    }
}
