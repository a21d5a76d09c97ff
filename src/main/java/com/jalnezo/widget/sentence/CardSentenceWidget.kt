/*
 * Shows a stored sentence and its source on a 4x2 card widget and refreshes them through
 * SentenceFetcher. requestData writes the keys "hitokoto" and "from" into the widget store and
 * then calls notifyWidget; onUpdateView reads those keys back and falls back to the companion
 * defaults. A tap on the card refetches with toasts, a tap on the sentence copies it, and
 * onTimeline refetches silently when auto-update is on. onUpdateView styles six text views, three
 * per line, and uses the configured gravities to choose which sentence view and which source view
 * stay visible.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.AlphaConverter
import unnamed.ButtonClickAction
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.SentenceFetcher
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import java.util.concurrent.ExecutionException
import unnamed.FontColorUtils

/**
 * 桌面小部件：句子集#4
 */
@WidgetMeta(
    widgetId = 14,
    widgetName = "句子集#4",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CardSentenceDesign::class)
class CardSentenceWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * viewId identifies the tapped view; the ids handled here are the four that receive empty
     * click intents at the end of onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val config = style
        when (viewId) {
            // tips is true here, so a successful fetch and a failure message are both toasted.
            R.id.parent_layout -> requestData(config, true)
            R.id.content_left_tv, R.id.content_center_tv, R.id.content_right_tv -> {
                // The fallback is an empty string rather than DEF_CONTENT_TEXT, so before the
                // first successful fetch the default sentence on screen is not copied and no toast
                // appears.
                val content = store.getString(
                    "hitokoto",
                    ""
                )
                val from = store.getString(
                    "from",
                    ""
                )
                if (!TextUtils.isEmpty(content)) {
                    // trimIndent drops the blank first and last lines and the shared indentation,
                    // which leaves the sentence on one line and the source on the next.
                    AlphaConverter.copyToClipboard(
                        context,
                        """
                        $content
                        $from
                        """.trimIndent()
                    )
                    toast(R.string.appwidget_sentence_copied_sentence)
                }
            }
        }
    }

    /**
     * Corner radius is forced to 0 for every preview. The colour, alpha 64 and font_color presets
     * are written only when res.dirty is false, and they go into res.config before super renders
     * the preview so that it sees them.
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        CommBgRadiusFeature.apply(res.config, 0)
        if (!res.dirty) {
            CommBgColorFeature.apply(res.config, 0xFFFFFF)
            CommBgAlphaFeature.apply(res.config, 64)
            res.config.put("font_color", 0xFFFFFF)
        }
        return super.onItemPreviewView(res)
    }

    /**
     * Calls requestData with tips false so periodic refreshes stay silent; the result arrives
     * through the SentenceFetcher callbacks, and false is returned whether or not a fetch starts.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        if (OneAutoUpdateFeature.isAutoUpdate(res.config)) {
            requestData(res.config, false)
        }
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Both reads have fallbacks: not square, and LEFT|TOP placement of wgt_view_layout when no
        // square gravity is configured.
        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config,
            Gravity.LEFT or Gravity.TOP
        )
        // The background is a separate RadiusImageWidget that is inserted into bg_layout below;
        // setBackground receives the widget's own viewId.
        val bgWidget1 = RadiusImageWidget(res, false, true)
        bgWidget1.setBackground(
            bgWidget1.viewId,
            res, 0xFFFFFF, 255, DesignDefaults.DEFAULT_RADIUS
        )
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_sentence_card)
        // bg_layout is emptied before the background is added, so each render leaves a single
        // background child.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, bgWidget1)
        remoteViews.setGravity(R.id.wgt_view_layout, squareGravity)
        remoteViews.setViewVisibility(R.id.square, if (squareShape) View.VISIBLE else View.GONE)
        // The same colour and size go to all six text views, hidden ones included, so a change of
        // gravity setting needs only a visibility change.
        val textColor = FontColorUtils.getFontColor(res)
        remoteViews.setTextColor(R.id.content_left_tv, textColor)
        remoteViews.setTextColor(R.id.content_center_tv, textColor)
        remoteViews.setTextColor(R.id.content_right_tv, textColor)
        remoteViews.setTextColor(R.id.author_left_tv, textColor)
        remoteViews.setTextColor(R.id.author_center_tv, textColor)
        remoteViews.setTextColor(R.id.author_right_tv, textColor)
        // The size falls back to 14 and is applied in sp units.
        val fontSize = CommFontSizeFeature.getFontSize(config, 14).toFloat()
        remoteViews.setTextViewTextSize(R.id.content_left_tv, TypedValue.COMPLEX_UNIT_SP, fontSize)
        remoteViews.setTextViewTextSize(
            R.id.content_center_tv,
            TypedValue.COMPLEX_UNIT_SP,
            fontSize
        )
        remoteViews.setTextViewTextSize(R.id.content_right_tv, TypedValue.COMPLEX_UNIT_SP, fontSize)
        remoteViews.setTextViewTextSize(R.id.author_left_tv, TypedValue.COMPLEX_UNIT_SP, fontSize)
        remoteViews.setTextViewTextSize(R.id.author_center_tv, TypedValue.COMPLEX_UNIT_SP, fontSize)
        remoteViews.setTextViewTextSize(R.id.author_right_tv, TypedValue.COMPLEX_UNIT_SP, fontSize)
        // DEF_CONTENT_TEXT and DEF_FROM_TEXT are shown until requestData has stored real values.
        val content = store.getString(
            "hitokoto",
            DEF_CONTENT_TEXT
        )
        // The source gets a dash prefix; for example, a stored from of "X" is shown as "—— X".
        val author = ButtonClickAction.concat(
            "—— ",
            store.getString(
                "from",
                DEF_FROM_TEXT
            )
        )
        // One typeface style covers both the sentence and the source.
        val textType = if (CommFontBoldFeature.isBold(config)) Typeface.BOLD else Typeface.NORMAL
        remoteViews.setTextViewTextWithType(
            R.id.content_left_tv,
            content,
            textType
        )
        remoteViews.setTextViewTextWithType(
            R.id.content_center_tv,
            content,
            textType
        )
        remoteViews.setTextViewTextWithType(
            R.id.content_right_tv,
            content,
            textType
        )
        remoteViews.setTextViewTextWithType(
            R.id.author_left_tv,
            author,
            textType
        )
        remoteViews.setTextViewTextWithType(
            R.id.author_center_tv,
            author,
            textType
        )
        remoteViews.setTextViewTextWithType(
            R.id.author_right_tv,
            author,
            textType
        )
        // Only LEFT, CENTER and RIGHT are matched; any other value leaves the visibility of the
        // three sentence views untouched by this block.
        when (CommTextGravityFeature.readGravity(config)) {
            Gravity.LEFT -> {
                remoteViews.setViewVisibility(R.id.content_left_tv, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_center_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.content_right_tv, View.GONE)
            }

            Gravity.CENTER -> {
                remoteViews.setViewVisibility(R.id.content_left_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.content_center_tv, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content_right_tv, View.GONE)
            }

            Gravity.RIGHT -> {
                remoteViews.setViewVisibility(R.id.content_left_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.content_center_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.content_right_tv, View.VISIBLE)
            }
        }
        // author_gravity defaults to RIGHT when absent, so the source sits on the right unless it
        // is configured otherwise.
        when (config.getTyped(
            Gravity.RIGHT,
            Int::class.java,
            "author_gravity",
        )) {
            Gravity.LEFT -> {
                remoteViews.setViewVisibility(R.id.author_left_tv, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE)
            }

            Gravity.CENTER -> {
                remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.author_center_tv, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE)
            }

            Gravity.RIGHT -> {
                remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE)
                remoteViews.setViewVisibility(R.id.author_right_tv, View.VISIBLE)
            }
        }
        // author_show defaults to true. This check runs after the author gravity block, so hiding
        // overrides the view that block made visible.
        val isAuthorShow = config.getTyped(
            true,
            Boolean::class.java,
            "author_show",
        )
        if (!isAuthorShow) {
            remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE)
            remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE)
            remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE)
        }
        // The Intents carry no data; a tap on these views reaches onClick with the view id. The
        // author views get no click intent.
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.content_left_tv, Intent())
        remoteViews.setOnClickListener(R.id.content_center_tv, Intent())
        remoteViews.setOnClickListener(R.id.content_right_tv, Intent())
        return remoteViews
    }

    /**
     * 请求句子数据
     * @param style 样式配置
     * @param tips 是否显示结果提示
     */
    private fun requestData(style: JsonStore, tips: Boolean) {
        // On success both store keys are overwritten before notifyWidget is called, so the next
        // render reads the new pair; on failure the store is left as it was. tips gates the toast
        // in both callbacks.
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
         * These display fallbacks are used only by onUpdateView; onClick copies nothing while the
         * store is empty.
         */
        const val DEF_CONTENT_TEXT: String = "此时相望不相闻，原逐月华流照君"
        const val DEF_FROM_TEXT: String = "春江花月夜"
    }
}
