/*
 * Shows one stored sentence on a 4x1 widget, using the same "hitokoto" and "from" store keys and
 * the same SentenceFetcher flow as the card widget. A tap on parent_layout refetches with toasts,
 * a tap on content_tv copies the sentence and its source, and a tap on head_img launches the
 * command saved by CommLaunchFeature. onTimeline refetches silently when auto-update is enabled.
 * onUpdateView hands layout building to DispatchHandler and then attaches click intents.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.AlphaConverter
import unnamed.ClickDispatcher
import unnamed.DispatchHandler
import unnamed.JsonStore
import unnamed.ScanQrcodeWidget
import unnamed.SentenceFetcher
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding

@WidgetMeta(
    widgetId = 54,
    widgetName = "句子集#2",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
)
@DesignBinding(ChipSentenceDesign::class)
class ChipSentenceWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val config = style
        if (viewId == R.id.parent_layout) {
            requestData(config, true)
        } else if (viewId == R.id.content_tv) {
            // With the empty fallback, nothing is copied or toasted until a fetch has stored a
            // sentence; the source goes on the line after the sentence.
            val content = store.getString(
                "hitokoto",
                ""
            )
            val from = store.getString(
                "from",
                ""
            )
            if (!TextUtils.isEmpty(content)) {
                AlphaConverter.copyToClipboard(
                    context,
                    """
                        $content
                        $from
                        """.trimIndent()
                )
                toast("已复制句子集内容")
            }
        } else if (viewId == R.id.head_img) {
            // An empty or unset command makes a head tap do nothing.
            val cmd = CommLaunchFeature.getCmd(config)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        if (OneAutoUpdateFeature.isAutoUpdate(res.config)) {
            requestData(res.config, false)
        }
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Only the sentence is passed in, with DEF_CONTENT_TEXT as the fallback; this method does
        // not show the stored source.
        val holder = DispatchHandler(res)
        holder.setBoldText(
            store.getString(
                "hitokoto",
                DEF_CONTENT_TEXT
            )
        )
        // The cast assumes holder.second is a ScanQrcodeWidget and throws ClassCastException
        // otherwise. Its views then get click registrations so that taps reach onClick.
        val h = holder.second as ScanQrcodeWidget
        ClickDispatcher.setEmptyClickListener(h.parentLayout)
        (h.secondBox as RVTextView).setOnClickListener(Intent())
        (h.firstBox as RVImageView).setOnClickListener(Intent())
        return h.context
    }

    /**
     * 请求句子数据
     * @param style 样式配置
     * @param tips 是否显示结果提示
     */
    private fun requestData(style: JsonStore, tips: Boolean) {
        // Both keys are stored before notifyWidget is called. tips is false when called from
        // onTimeline, which silences both toasts.
        SentenceFetcher.fetch(style,
            { hitokoto ->
                // 保存一言数据
                store.put(
                    "hitokoto",
                    hitokoto.hitokoto
                )
                store.put(
                    "from",
                    hitokoto.from
                )
                notifyWidget()
                if (tips) {
                    toast(R.string.appwidget_sentence_updated_sentence)
                }
            },
            { message ->
                // 显示提示消息
                if (tips) {
                    toast(message)
                }
            })
    }

    companion object {
        /**
         * This text is shown only until the first fetch; onClick never copies it.
         */
        const val DEF_CONTENT_TEXT: String = "我做得最正确的一件事就是买了万象小组件会员"
    }
}
