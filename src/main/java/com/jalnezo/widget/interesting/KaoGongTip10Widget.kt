/*
 * Renders a formula quiz as a remote-view widget: one formula is shown with its answer, and the
 * answer stays covered until it is revealed. The answer-show flag, the question index and the
 * index parsing come from BaseKaoGongTipWidget. This class only supplies the picked indices and
 * the question count from KaoGongTip10Feature. In onUpdateView the style values are read from the
 * render config first, then the view tree is built as a chain, and last the chosen question,
 * sizes, colours and clickable views are filled in.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature
import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceUtils
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * The id 178 is different from the 180 used by KaoGongTip11Widget; the 4 by 2 preview size goes
 * with the wide preview drawable set in onItemPreviewView.
 */
@WidgetMeta(
    widgetId = 178,
    widgetName = "常用公式",
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
    tags = ["考公", "资料分析", "公式", "行测", "速算"]
)
/**
 * Links this widget to KaoGongTip10Design, whose pages edit the config values read in
 * onUpdateView.
 */
@DesignBinding(KaoGongTip10Design::class)
class KaoGongTip10Widget(context: Context, widgetSerialId: String) : BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * Gives the base class the raw picked-index string; onUpdateView splits it as CSV before it
     * picks a question.
     */
    override fun getPickedQuestionIndices(): String = KaoGongTip10Feature.getPickIndex(style)

    /**
     * The count is the size of the custom question list in style, while onUpdateView takes the
     * list from res.config.
     */
    override fun getTotalQuestionCount(): Int = KaoGongTip10Feature.getCustom(style).size

    /**
     * A fixed image stands in for the live layout; FIT_XY stretches it over the whole preview
     * view.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip10widget_984x464_1752043472186_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // With the default of 24, the derived sizes below are 24 for the question, 20 for the
        // equals sign and the answer, and 14 for the title and the next button.
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 24)
        val fontColor = CommFontColorFeature.getFontColor(res.config, DesignDefaults.defaultFontColor())
        // The square flag decides two things: whether the square image is visible, and the sign of
        // the flip value passed to the background.
        val isSquare = CommSquareFeature.isSquareShapeOr(res.config, false)
        // Unless configured, the content sits at the top left; this gravity is applied to
        // wgt_view_layout.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(res.config, Gravity.LEFT or Gravity.TOP)
        val color = CommTemplateColor0Feature.getColor(res.config, context.getColor(R.color.light_green_400))

        // The pick string is split on commas and turned into int arrays; only the first array is
        // passed on to getQuestionIndex.
        val indices = toIntItemArray(DeviceUtils.splitCsv(getPickedQuestionIndices()))[0]
        val isAnswerShow = getAnswerShow(false)
        val radiusWidget = RadiusImageWidget(res, false, true)
        // The value is 1.0f for the square shape and -1.0f otherwise; setBackground also gets the
        // paper background, which defaults to "grid".
        val shouldFlip = if (isSquare) 1.0f else -1.0f
        val bgResource = CommPaperBgFeature.getPaperBgResource(res.config, "grid")
        radiusWidget.imageView.setBackground(res, shouldFlip, bgResource)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_10)
        // 每个辅助方法登记上一个视图并创建下一个视图
        val viewMap = HashMap<Int, RVView>()
        // The calls must keep this order, because each one needs the view returned by the call
        // before it, and its first argument is that view's id.
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout
        )
        val squareImg = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewMap, wgtViewLayout, remoteViews, R.id.square
        )
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, squareImg, remoteViews, R.id.bg_layout)
        val titleLayout = FeatureDialogHandler.newRelativeAfterFrame(
            R.id.bg_layout, viewMap, bgLayout, remoteViews, R.id.title_layout
        )
        val titleFlagImg = FeatureDialogHandler.newImageAfterRelative(
            R.id.title_layout, viewMap, titleLayout, remoteViews, R.id.title_flag_img
        )
        val titleTv = FeatureDialogHandler.newTextAfterImage(
            R.id.title_flag_img, viewMap, titleFlagImg, remoteViews, R.id.title_tv
        )
        val questionTv = FeatureDialogHandler.newTextAfterText(
            R.id.title_tv, viewMap, titleTv, remoteViews, R.id.question_tv
        )
        val equalTv = FeatureDialogHandler.newTextAfterText(
            R.id.question_tv, viewMap, questionTv, remoteViews, R.id.equal_tv
        )
        val answerTv = FeatureDialogHandler.newTextAfterText(
            R.id.equal_tv, viewMap, equalTv, remoteViews, R.id.answer_tv
        )
        val answerCoverTv = FeatureDialogHandler.newTextAfterText(
            R.id.answer_tv, viewMap, answerTv, remoteViews, R.id.answer_cover_tv
        )
        val nextBgImg = FeatureDialogHandler.newImageAfterText(
            R.id.answer_cover_tv, viewMap, answerCoverTv, remoteViews, R.id.next_bg_img
        )
        val nextTv = FeatureDialogHandler.newTextAfterImage(
            R.id.next_bg_img, viewMap, nextBgImg, remoteViews, R.id.next_tv
        )
        // Ends the chain: the last text view leads into the wgt_top_layout frame, which is handed
        // to attachTopLayout together with bgLayout and the rounded background widget.
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout,
            viewMap,
            FeatureDialogHandler.newFrameAfterText(R.id.next_tv, viewMap, nextTv, remoteViews, R.id.wgt_top_layout),
            bgLayout,
            radiusWidget
        )
        // GONE rather than INVISIBLE, so the square image takes no space when the shape is not
        // square.
        squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(gravity)

        // 设置内容
        val questionIndex = getQuestionIndex(indices)
        val custom = KaoGongTip10Feature.getCustom(res.config)
        // An index past the end falls back to the first entry; for example, index 7 in a list of 5
        // formulas shows custom[0].
        val randomQuestion = custom.getOrNull(questionIndex) ?: custom[0]
        // Each entry holds the question at [0] and the answer at [1].
        questionTv.setText(randomQuestion[0])
        answerTv.setText(randomQuestion[1])
        // The answer text is always set, and the cover stays visible over it until the answer-show
        // flag is true.
        answerCoverTv.setVisibility(if (isAnswerShow) View.GONE else View.VISIBLE)

        questionTv.setTextSizeDp(fontSize.toFloat())
        equalTv.setTextSizeDp((fontSize - 4).toFloat())
        answerTv.setTextSizeDp((fontSize - 4).toFloat())
        titleTv.setTextSizeDp((fontSize - 10).toFloat())
        nextTv.setTextSizeDp((fontSize - 10).toFloat())

        // The accent colour, light_green_400 by default, tints only the two images; all text uses
        // the font colour.
        titleFlagImg.setColorFilter(color)
        nextBgImg.setColorFilter(color)
        titleTv.setTextColor(fontColor)
        questionTv.setTextColor(fontColor)
        equalTv.setTextColor(fontColor)
        answerTv.setTextColor(fontColor)

        // The if expression gives the label, and also passes it on: "下一题" once the answer is
        // shown, "显示答案" before that.
        if (isAnswerShow) {
            "下一题"
        } else {
            "显示答案"
        }.also { nextTv.setText(it) }

        // The title, the next button and the whole widget are made clickable with empty intents.
        titleLayout.setOnClickListener(Intent())
        nextTv.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }

}
