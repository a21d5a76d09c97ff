/*
 * Draws the block-style sentence widget and responds to taps on it. onUpdateView lays out a
 * background, an optional head image and the sentence text, and it attaches click intents to three
 * views. onClick branches on the tapped id: the whole layout fetches a new sentence, the text
 * copies it, and the head runs the configured launch command. requestData is the single fetch
 * path. It writes "hitokoto" and "from" into the widget store, which onUpdateView reads back to
 * show the text. onTimeline reuses that path only when auto-update is enabled.
 */
package com.jalnezo.widget.sentence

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
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.AlphaConverter
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.JsonStore
import unnamed.SentenceFetcher
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import java.util.concurrent.ExecutionException
import unnamed.FontColorUtils

/**
 * Registers the widget under id 55 with a 4 by 1 preview, and binds it to BlockSentenceDesign for
 * its settings.
 */
@WidgetMeta(widgetId = 55, widgetName = "句子集#3", widgetDescription = "", previewWidth = 4, previewHeight = 1)
@DesignBinding(BlockSentenceDesign::class)
class BlockSentenceWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * This text is shown whenever no "hitokoto" value has been stored yet, for example before
         * the first successful fetch.
         */
        const val DEF_CONTENT_TEXT = "我做得最正确的一件事就是买了万象小组件会员"
    }

    /**
     * The tips flag decides whether the user sees a toast. It is true for taps, so both success
     * and error are reported, and false for timeline refreshes, so those stay silent.
     */
    private fun requestData(style: JsonStore, tips: Boolean) {
        SentenceFetcher.fetch(
            style,
            { hitokoto: Hitokoto ->
                store.put("hitokoto", hitokoto.hitokoto)
                // Both fields are written before notifyWidget, so the redraw and any later copy
                // see the sentence and its source together.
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

    /**
     * The three ids handled here are exactly the ones that onUpdateView gives click intents. Taps
     * on any other id do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The style property is read once, so every branch works from the same snapshot of the
        // configuration.
        val style = style
        if (viewId == R.id.parent_layout) {
            requestData(style, true)
        } else if (viewId == R.id.title_tv) {
            val hitokoto = store.getString("hitokoto", "")
            val from = store.getString("from", "")
            // With no stored sentence, nothing is copied and no toast appears. The source may be
            // empty, though: "A" with an empty source yields "A" followed by a newline.
            if (!TextUtils.isEmpty(hitokoto)) {
                // trimIndent removes the template's indentation and its blank first and last
                // lines. A sentence "A" from "B" becomes "A\nB".
                val copyStr = """
                        $hitokoto
                        $from
                        """.trimIndent()
                AlphaConverter.copyToClipboard(
                    context,
                    copyStr
                )
                toast("已复制句子集内容")
            }
        } else if (viewId == R.id.head_img) {
            // An empty or unset command is skipped, so tapping the head does nothing until a
            // launch action is configured.
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return super.onItemPreviewView(res)
    }

    /**
     * The fetch is asynchronous and silent. The method returns false whether or not a fetch was
     * started.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        if (OneAutoUpdateFeature.isAutoUpdate(res.config)) {
            requestData(res.config, false)
        }
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val remoteViews = StyleRemoteViews(res, R.layout.comm_remoteviews_block)
        //背景颜色
        remoteViews.setColorBackground(R.id.block_bg_img, res, DesignDefaults.DEFAULT_RADIUS)
        // 字体
        remoteViews.setTextColor(R.id.title_tv, FontColorUtils.getFontColor(res))
        // The size is applied in dip units with a fallback of 14, so an unset style renders 14dip
        // text.
        remoteViews.setTextViewTextSize(
            R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, CommFontSizeFeature.getFontSize(style, 14).toFloat()
        )

        // 头像
        val showHead = style.getTyped(true, Boolean::class.java, "show_head")
        // The head is shown by default (true) when "show_head" is missing. Padding is still
        // computed below even when the head is hidden.
        if (showHead) {
            remoteViews.setViewVisibility(R.id.head_img, View.VISIBLE)
            remoteViews.setHeadImg(
                R.id.head_img,
                style.getTyped("", String::class.java, "head"),
                R.drawable.img_avatar_12
            )
        } else {
            remoteViews.setViewVisibility(R.id.head_img, View.GONE)
        }
        // The head size is read in dp with a fallback of 48 and converted to pixels for the
        // current screen density.
        val headSize =
            DimensionUtils.dpToPx(
                context,
                CommHeadSizeFeature.getHeadSize(style, 48)
            )
        // Centres the head inside a fixed 48dp box. With a 32dp head at density 2 this gives (96 −
        // 64) / 2 = 16px on each side; a 48dp head gives 0.
        val padding = (DimensionUtils.dpToPx(
            context,
            48f
        ) - headSize) / 2f
        remoteViews.setViewPadding(
            R.id.head_img,
            padding.toInt(),
            padding.toInt(),
            padding.toInt(),
            padding.toInt()
        )

        // 主文本
        remoteViews.setTextViewTextWithBold(
            R.id.title_tv,
            res.storedData.getString("hitokoto", DEF_CONTENT_TEXT),
            CommFontBoldFeature.isBold(style)
        )
        // 事件
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        // Empty intents are enough because onClick tells the views apart by viewId, not by the
        // intent's contents.
        remoteViews.setOnClickListener(R.id.title_tv, Intent())
        remoteViews.setOnClickListener(R.id.head_img, Intent())
        return remoteViews
    }
}
