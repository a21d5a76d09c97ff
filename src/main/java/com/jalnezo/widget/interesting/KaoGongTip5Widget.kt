/*
 * Renders a quiz widget that shows one of six parity equations, either whole or with one term
 * replaced by "□□". onUpdateView reads style settings from the render config, builds the
 * RemoteViews tree from the XML layout, then fills in the question, sizes and colours. The
 * question index and the answer-visibility flag come from the base class through getQuestionIndex
 * and getAnswerShow. onNextQuestion picks a new hidden position and saves it under "display_mode",
 * which the next onUpdateView reads back. getTotalQuestionCount and getPickedQuestionIndices both
 * describe the equations table, so they must change along with it.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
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

import java.util.HashMap
import java.util.Random

import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(widgetId = 173, widgetName = "奇偶特性",
    widgetDescription = "", previewWidth = 2, previewHeight = 2,
    tags = arrayOf("考公", "行测", "速算"))
@DesignBinding(KaoGongTip5Design::class)
class KaoGongTip5Widget(context: Context, widgetSerialId: String)
    : BaseKaoGongTipWidget(context, widgetSerialId) {

    companion object {
        /**
         * Each row holds five display pieces in order: left operand, operator, right operand, "=",
         * result; onUpdateView joins them with no separators, so row 0 reads "奇数±奇数=偶数".
         */
        private val equations = arrayOf(
            arrayOf("奇数", "±", "奇数", "=", "偶数"),
            arrayOf("偶数", "±", "偶数", "=", "偶数"),
            arrayOf("奇数", "×", "奇数", "=", "奇数"),
            arrayOf("偶数", "×", "任意", "=", "偶数"),
            arrayOf("奇数", "±", "偶数", "=", "奇数"),
            arrayOf("偶数", "±", "奇数", "=", "奇数")
        )
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // The second argument of each feature getter is passed as its fallback, for example 18 for
        // the font size and true for the square shape.
        val cfg = res.config
        val fontSize = CommFontSizeFeature.getFontSize(cfg, 18)
        val fontColor = CommFontColorFeature.getFontColor(cfg, DesignDefaults.defaultFontColor())
        val isSquare = CommSquareFeature.isSquareShapeOr(cfg, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(cfg, 51)
        val colorStyle = CommTemplateColor0Feature.getColor(cfg, context.getColor(R.color.purple_400))
        val answerShow = getAnswerShow(false)

        val helper = RadiusImageWidget(res, true, true)
        // setBackground receives radius 1f when the square shape is on and -1f otherwise, and the
        // paper background falls back to "grid".
        val radius = if (isSquare) 1f else -1f
        helper.imageView.setBackground(res, radius, CommPaperBgFeature.getPaperBgResource(cfg, "grid"))

        // 使用 XML 布局
        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_5)

        // 依次创建布局中的各视图
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // Each factory call takes the previously created view and its id, so these calls follow
        // the layout's nesting and must stay in this order. The views map collects every created
        // view for attachTopLayout.
        val wgtViewLayout: RVRelativeLayout =
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, rv, R.id.wgt_view_layout)
        val square: RVImageView =
            FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtViewLayout, rv, R.id.square)
        val bgLayout: RVFrameLayout =
            FeatureDialogHandler.newFrameAfterImage(R.id.square, views, square, rv, R.id.bg_layout)
        val titleLayout: RVRelativeLayout =
            FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, views, bgLayout, rv, R.id.title_layout)
        val titleFlagImg: RVImageView =
            FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, views, titleLayout, rv, R.id.title_flag_img)
        val titleTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, views, titleFlagImg, rv, R.id.title_tv)
        val questionTv: RVTextView =
            FeatureDialogHandler.newTextAfterText(R.id.title_tv, views, titleTv, rv, R.id.question_tv)
        val nextBgImg: RVImageView =
            FeatureDialogHandler.newImageAfterText(R.id.question_tv, views, questionTv, rv, R.id.next_bg_img)
        val nextTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, views, nextBgImg, rv, R.id.next_tv)

        // 绑定顶部布局
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, views,
            FeatureDialogHandler.newFrameAfterText(R.id.next_tv, views, nextTv, rv, R.id.wgt_top_layout),
            bgLayout, helper)

        // 应用方形容器样式
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(squareGravity)

        val index = getQuestionIndex(0)
        // getOrNull turns an index outside 0..5, such as 6 or -1, into row 0 instead of throwing.
        val question = equations.getOrNull(index) ?: equations[0]

        // 获取当前的显示模式
        var displayMode = getStore().getInt("display_mode", Random().nextInt(3))

        // When the answer is hidden, displayMode picks the blank: 0 hides the left operand, 1 the
        // right operand and any other value the result, so row 2 in mode 1 shows "奇数×□□=奇数". When
        // nothing is stored yet, the mode comes from a fresh Random draw in 0..2.
        questionTv.setText(
            if (answerShow) {
                "${question[0]}${question[1]}${question[2]}${question[3]}${question[4]}"
            } else {
                when (displayMode) {
                    0 -> "□□${question[1]}${question[2]}${question[3]}${question[4]}"
                    1 -> "${question[0]}${question[1]}□□${question[3]}${question[4]}"
                    else -> "${question[0]}${question[1]}${question[2]}${question[3]}□□"
                }
            }
        )

        // Title and button text are scaled from the same base size, 6 and 4 dp smaller; with the
        // fallback of 18 this gives 12, 18 and 14 dp.
        titleTv.setTextSizeDp(fontSize - 6)
        questionTv.setTextSizeDp(fontSize)
        nextTv.setTextSizeDp(fontSize - 4)

        titleFlagImg.setColorFilter(colorStyle)
        nextBgImg.setColorFilter(colorStyle)
        titleTv.setTextColor(fontColor)
        questionTv.setTextColor(fontColor)
        // The button label follows answerShow: "显示答案" while the answer is hidden, "下一题" once it is
        // shown.
        nextTv.setText(if (answerShow) "下一题" else "显示答案")

        titleLayout.setOnClickListener(Intent())
        nextTv.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())

        return rv
    }

    /**
     * Equals the number of equation rows, 6.
     */
    override fun getTotalQuestionCount(): Int = equations.size

    /**
     * Lists every row index from 0 to 5, so a row added to equations is left out until this string
     * is extended.
     */
    override fun getPickedQuestionIndices(): String = "0,1,2,3,4,5"

    /**
     * Draws a new hidden position in 0..2 and stores it under "display_mode", the key onUpdateView
     * reads, so each new question may blank a different term.
     */
    override fun onNextQuestion() {
        // 切换到下一题时，同步更新显示模式
        val newDisplayMode = Random().nextInt(3)
        getStore().putInt(newDisplayMode, "display_mode")
    }

    /**
     * Shows a fixed preview drawable instead of rendering the layout.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View =
        ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip5widget_474x474_1749287928105_preview)
        }
}
