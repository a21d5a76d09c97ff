/*
 * Renders a quiz card that shows one stored question, with its answer either covered or revealed,
 * over a paper background. onUpdateView reads the display settings from res.config, each with a
 * fallback. It then picks one question from KaoGongTip1Feature's custom list and writes texts,
 * sizes, colours and visibility into wrappers bound to a single StyleRemoteViews. The pick string
 * and the question count come from style, but the question list used for rendering comes from
 * res.config, so the computed index is applied to the res.config list.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature

import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 142,
    widgetName = "特殊分数法",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "百化分", "百分数", "行测", "速算"]
)
@DesignBinding(KaoGongTip1Design::class)
class KaoGongTip1Widget(context: Context, widgetSerialId: String):
    BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * Supplies the raw comma-separated pick string stored in style; onUpdateView keeps only its
     * first entry.
     */
    override fun getPickedQuestionIndices(): String {
        return KaoGongTip1Feature.getPickIndex(style)
    }

    /**
     * The count is the size of the custom question list read from style, not from res.config.
     */
    override fun getTotalQuestionCount(): Int {
        return KaoGongTip1Feature.getCustom(style).size
    }

    /**
     * The preview is a fixed bundled image, so it does not change with res or the stored
     * questions.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val widget = ImageView(context)
        widget.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip1widget_474x474_1749268045554_preview)
        return widget
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val st = res.config
        // Fallbacks when a setting is unset: size 34, the design default font colour, square mode
        // on, top-left gravity and a red_400 accent.
        val mFontSizePx = CommFontSizeFeature.getFontSize(st, 34)
        val mFontColor = CommFontColorFeature.getFontColor(st, DesignDefaults.defaultFontColor())
        val isSquareMode = CommSquareFeature.isSquareShapeOr(st, true)
        val wgtGravity = CommAndroidSquareGravityFeature.getSquareGravity(st, Gravity.LEFT or Gravity.TOP)
        val tplColor = CommTemplateColor0Feature.getColor(st, context.getColor(R.color.red_400))
        // The pick string is split on commas and only item 0 is kept, so for a pick string "3,7"
        // only the item from "3" is used.
        val pickIndex = toIntItemArray(DeviceUtils.splitCsv(getPickedQuestionIndices()))[0]
        // false is the fallback passed to getAnswerShow; the result controls both the answer cover
        // and the button label further down.
        val answerShowAnim = getAnswerShow(false)

        val squareImg = RadiusImageWidget(res, true, true).apply {
            // Square mode passes 1f and otherwise -1f to setBackground, and the paper background
            // falls back to "grid".
            imageView.setBackground(res, if (isSquareMode) 1f else -1f, CommPaperBgFeature.getPaperBgResource(st, "grid"))
        }

        // Every RV wrapper below is bound to this StyleRemoteViews by view id, so their setters
        // change the object returned at the end.
        val styleViews = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_1)

        //按id记录布局中的所有视图
        val viewMap = HashMap<Int, RVView>()

        val wgtRoot = RVRelativeLayout(styleViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = wgtRoot

        val squareRoot = RVRelativeLayout(styleViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = squareRoot

        val squareLayout = RVImageView(styleViews, R.id.square)
        viewMap[R.id.square] = squareLayout

        val contentLayout = RVFrameLayout(styleViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = contentLayout

        val timeLayout = RVRelativeLayout(styleViews, R.id.title_layout)
        viewMap[R.id.title_layout] = timeLayout

        val clockIv = RVImageView(styleViews, R.id.title_flag_img)
        viewMap[R.id.title_flag_img] = clockIv

        val leftAnswerText = RVTextView(styleViews, R.id.title_tv)
        viewMap[R.id.title_tv] = leftAnswerText

        val leftTipText = RVTextView(styleViews, R.id.question_tv)
        viewMap[R.id.question_tv] = leftTipText

        val infoText = RVTextView(styleViews, R.id.equal_tv)
        viewMap[R.id.equal_tv] = infoText

        val rightAnswerText = RVTextView(styleViews, R.id.answer_tv)
        viewMap[R.id.answer_tv] = rightAnswerText

        val rightAnswerCover = RVTextView(styleViews, R.id.answer_cover_tv)
        viewMap[R.id.answer_cover_tv] = rightAnswerCover

        val nextBtCommand = RVImageView(styleViews, R.id.next_bg_img)
        viewMap[R.id.next_bg_img] = nextBtCommand

        val nextTextCommand = RVTextView(styleViews, R.id.next_tv)
        viewMap[R.id.next_tv] = nextTextCommand

        val topLayout = RVFrameLayout(styleViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topLayout

        //纸张背景放入背景层
        contentLayout.addView(squareImg)

        // When square mode is off, the square image uses GONE, so it takes no space in the layout
        // instead of just being invisible.
        squareLayout.setVisibility(if (isSquareMode) View.VISIBLE else View.GONE)

        //设置大图的位置
        squareRoot.setGravity(wgtGravity)

        val questionIndex = getQuestionIndex(pickIndex)
        val custom = KaoGongTip1Feature.getCustom(st)
        // getOrNull gives null for an index outside the list, so the first question is used
        // instead; an empty list still makes custom[0] throw.
        val question = custom.getOrNull(questionIndex) ?: custom[0]
        // Item 1 of the entry is shown as the question and item 0 as the answer, so every entry
        // needs at least two strings.
        leftTipText.setText(question[1])
        rightAnswerText.setText(question[0])
        // The cover is visible only while the answer is not shown, which keeps answer_tv hidden
        // until then.
        rightAnswerCover.setVisibility(if (answerShowAnim) View.GONE else View.VISIBLE)

        // All sizes are offsets from the configured size. With the default 34, question_tv gets
        // 34, title_tv 12, equal_tv and answer_tv 24, and next_tv 14. Any configured size below 22
        // makes the title size zero or negative.
        leftTipText.setTextSizeDp(mFontSizePx.toFloat())
        leftAnswerText.setTextSizeDp((mFontSizePx - 22).toFloat())
        infoText.setTextSizeDp((mFontSizePx - 10).toFloat())
        rightAnswerText.setTextSizeDp((mFontSizePx - 10).toFloat())
        nextTextCommand.setTextSizeDp((mFontSizePx - 20).toFloat())

        //设置图片颜色
        clockIv.setColorFilter(tplColor)

        // Both image views take the accent colour through a colour filter, while the four texts
        // below take the font colour.
        nextBtCommand.setColorFilter(tplColor)

        //设置文字颜色
        leftAnswerText.setTextColor(mFontColor)
         leftTipText.setTextColor(mFontColor)
        infoText.setTextColor(mFontColor)
        rightAnswerText.setTextColor(mFontColor)

        // The button label uses the next-question text once the answer is shown, and the
        // show-answer text before that.
        nextTextCommand.setText(if (answerShowAnim) "下一题" else "显示答案")

        timeLayout.setOnClickListener(Intent())
        nextTextCommand.setOnClickListener(Intent())
        wgtRoot.setOnClickListener(Intent())

        // The caller receives the StyleRemoteViews that every wrapper above wrote into.
        return styleViews
    }
}
