/*
 * Renders a 2x2 quiz card that shows one question from a configured list, with its answer either
 * covered or revealed, and gives the widget picker a static preview image. onUpdateView reads
 * style values from the render config and takes the question from the first stored pick index. It
 * then chains remote-view nodes over the layout and sets text, sizes, colours and visibility on
 * those nodes. Question selection and answer visibility come from BaseKaoGongTipWidget through
 * getPickedQuestionIndices, getQuestionIndex and getAnswerShow.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature

import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DeviceUtils

/**
 * Binds KaoGongTip3Design as the settings screen and registers widget id 171 with a 2x2 preview
 * size.
 */
@DesignBinding(KaoGongTip3Design::class)
@WidgetMeta(previewHeight = 2, previewWidth = 2, widgetId = 171, widgetName = "常见立方数", widgetDescription = "", tags = ["考公", "立方", "行测", "速算"])
class KaoGongTip3Widget(context: Context, widgetSerialId: String): BaseKaoGongTipWidget(context, widgetSerialId) {

    /**
     * The picker shows a fixed drawable instead of rendering the live layout.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip3widget_474x474_1749268080784_preview)
        }
    }

    /**
     * Pick indices and the question count are read from style, while onUpdateView reads the
     * question list itself from res.config.
     */
    override fun getPickedQuestionIndices(): String {
        return KaoGongTip3Feature.getPickIndex(style)
    }

    override fun getTotalQuestionCount(): Int {
        return KaoGongTip3Feature.getCustom(style).size
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Every text size below is derived from this value: with the default 34 the title gets 10,
        // the question 34, the equals sign and answer 24, and the button label 14.
        val fontSize = CommFontSizeFeature.getFontSize(config, 34)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val squareShape = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val accentColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.green_400))

        // The stored indices are a comma-separated string, and only the first entry decides which
        // question is shown.
        val pickIndex = toIntItemArray(DeviceUtils.splitCsv(getPickedQuestionIndices()))[0]
        // Defaults to false, so a fresh widget starts with the answer covered.
        val isAnswerShow = getAnswerShow(false)

        val silbingView = RadiusImageWidget(res, true, true)
        // The value is 1.0 in square mode and -1.0 otherwise, and it is passed with the paper
        // background resource, which defaults to "grid".
        val bgScaleType = if (squareShape) 1.0f else -1.0f
        silbingView.imageView.setBackground(res, bgScaleType, CommPaperBgFeature.getPaperBgResource(config, "grid"))

        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_3)
        // Each step takes the previous node with its id and returns the node for the next id
        val viewMap = HashMap<Int, Any>()
        val rootNode = RVRelativeLayout(views, R.id.parent_layout)
        val squareNode = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, rootNode, views, R.id.wgt_view_layout)
        val squareImg = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, squareNode, views, R.id.square)
        val bgNode = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, squareImg, views, R.id.bg_layout)
        val titleNode = FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, viewMap, bgNode, views, R.id.title_layout)
        val titleFlagImg = FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, viewMap, titleNode, views, R.id.title_flag_img)
        val titleTv = FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, viewMap, titleFlagImg, views, R.id.title_tv)
        val questionTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, viewMap, titleTv, views, R.id.question_tv)
        val equalTv = FeatureDialogHandler.newTextAfterText(R.id.question_tv, viewMap, questionTv, views, R.id.equal_tv)
        val answerTv = FeatureDialogHandler.newTextAfterText(R.id.equal_tv, viewMap, equalTv, views, R.id.answer_tv)
        val answerCoverTv = FeatureDialogHandler.newTextAfterText(R.id.answer_tv, viewMap, answerTv, views, R.id.answer_cover_tv)
        val nextBgImg = FeatureDialogHandler.newImageAfterText(R.id.answer_cover_tv, viewMap, answerCoverTv, views, R.id.next_bg_img)
        val nextTv = FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, viewMap, nextBgImg, views, R.id.next_tv)
        // The frame built after next_tv is attached together with the background frame and
        // silbingView, which carries the paper background set above.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, FeatureDialogHandler.newFrameAfterText(R.id.next_tv, viewMap, nextTv, views, R.id.wgt_top_layout), bgNode, silbingView)

        // The square image shows only in square mode, and the gravity from settings positions the
        // inner layout.
        squareImg.setVisibility(if (squareShape) View.VISIBLE else View.GONE)
        squareNode.setGravity(gravity)

        val questionIndex = getQuestionIndex(pickIndex)
        val customItems = KaoGongTip3Feature.getCustom(config)
        // An index outside the list falls back to the first item, so with three items an index of
        // 5 shows item 0. Each item holds the question at 0 and the answer at 1.
        val questionItem = customItems.getOrNull(questionIndex) ?: customItems[0]
        questionTv.setText(questionItem[0])
        answerTv.setText(questionItem[1])
        // The cover stays over the answer text until getAnswerShow reports the answer as shown.
        answerCoverTv.setVisibility(if (isAnswerShow) View.GONE else View.VISIBLE)
        titleTv.setTextSizeDp((fontSize - 24).toFloat())
        questionTv.setTextSizeDp(fontSize.toFloat())
        equalTv.setTextSizeDp((fontSize - 10).toFloat())
        answerTv.setTextSizeDp((fontSize - 10).toFloat())
        nextTv.setTextSizeDp((fontSize - 20).toFloat())
        // The accent colour, green_400 by default, tints the title flag and the button background,
        // while the text uses the font colour.
        titleFlagImg.setColorFilter(accentColor)
        nextBgImg.setColorFilter(accentColor)
        titleTv.setTextColor(fontColor)
        questionTv.setTextColor(fontColor)
        equalTv.setTextColor(fontColor)
        answerTv.setTextColor(fontColor)

        // The button label follows the same flag as the cover, so it shows one text while the
        // answer is visible and the other while it is hidden.
        nextTv.setText(if (isAnswerShow) "下一题" else "显示答案")

        // The title, the button and the root each get a bare Intent as their click action.
        titleNode.setOnClickListener(Intent())
        nextTv.setOnClickListener(Intent())
        rootNode.setOnClickListener(Intent())
        return views
    }
}
