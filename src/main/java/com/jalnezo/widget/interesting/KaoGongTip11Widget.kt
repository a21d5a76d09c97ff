/*
 * Shows a least-common-multiple quiz: it makes a set of distinct random numbers, stores them with
 * their LCM, and shows them with the answer covered. Three store keys hold the state.
 * generateNewQuestion writes the numbers and the answer, handleNextButtonClick toggles the
 * answer-show flag, and onUpdateView only reads these values, except that it makes a first
 * question when no numbers are stored. A tap on the next button first reveals the answer and then
 * moves to a new question. A tap on the title opens the design screen, and a tap on any other view
 * launches the configured action.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.Random

/**
 * The 2 by 2 preview fits the square shape, which this widget uses by default.
 */
@WidgetMeta(
    widgetId = 180,
    widgetName = "最小公倍数",
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = "",
    tags = ["考公", "最小公倍数", "行测", "速算"]
)
@DesignBinding(KaoGongTip11Design::class)
class KaoGongTip11Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * After the base handling, a fresh question is written to the store; the answer-show flag is
     * left as it is.
     */
    override fun call(obj: Any?) {
        super.call(obj)
        generateNewQuestion()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip11widget_474x474_1752459601857_preview)
        }
    }

    /**
     * Reads the style values, builds the view chain, makes sure a question exists and then fills
     * in the text, sizes, colours and clickable views.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // With the default of 30, the derived sizes are 12 for the title, 30 for the question, 20
        // for the answer and 14 for the next button.
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 30)
        val fontColor = CommFontColorFeature.getFontColor(res.config, DesignDefaults.defaultFontColor())
        val color = CommTemplateColor0Feature.getColor(res.config, context.getColor(R.color.blue_400))
        val isAnswerShow = getAnswerShow(false)
        val isSquare = CommSquareFeature.isSquareShapeOr(res.config, true)
        val radiusWidget = RadiusImageWidget(res, true, true)
        val shouldFlip = if (isSquare) 1.0f else -1.0f
        val bgResource = CommPaperBgFeature.getPaperBgResource(res.config, "grid")
        radiusWidget.imageView.setBackground(res, shouldFlip, bgResource)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_11)
        // 每个辅助方法登记上一个视图并创建下一个视图
        val viewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // The wgt_view_layout view is made inline as the argument, because nothing later needs it.
        val squareImg = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            viewMap,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout),
            remoteViews,
            R.id.square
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
        val answerTv = FeatureDialogHandler.newTextAfterText(
            R.id.question_tv, viewMap, questionTv, remoteViews, R.id.answer_tv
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
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout,
            viewMap,
            FeatureDialogHandler.newFrameAfterText(R.id.next_tv, viewMap, nextTv, remoteViews, R.id.wgt_top_layout),
            bgLayout,
            radiusWidget
        )
        squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // On the first render the stored string is empty, so a question is made and both values
        // are read again; without this the view would show no numbers and an answer of 0.
        var numbers = getCurrentNumbers()
        var answer = getCurrentAnswer()

        if (numbers.isEmpty()) {
            generateNewQuestion()
            numbers = getCurrentNumbers()
            answer = getCurrentAnswer()
        }

        // Two numbers are joined with " , ", as in "12 , 18"; three or more use a plain comma, as
        // in "4,6,9".
        if (KaoGongTip11Feature.getNumberCount(style) == 2) {
            questionTv.setText(numbers.joinToString(" , "))
        } else {
            questionTv.setText(numbers.joinToString(","))
        }
        answerTv.setText(answer.toString())
        // The answer text is always set, and the cover hides it until the answer-show flag becomes
        // true.
        answerCoverTv.setVisibility(if (isAnswerShow) View.GONE else View.VISIBLE)

        titleTv.setTextSizeDp((fontSize - 18).toFloat())
        questionTv.setTextSizeDp(fontSize.toFloat())
        answerTv.setTextSizeDp((fontSize - 10).toFloat())
        nextTv.setTextSizeDp((fontSize - 16).toFloat())

        titleFlagImg.setColorFilter(color)
        nextBgImg.setColorFilter(color)
        titleTv.setTextColor(fontColor)
        questionTv.setTextColor(fontColor)
        answerTv.setTextColor(fontColor)

        // The label tells the user what the next tap does, matching the two branches of
        // handleNextButtonClick.
        if (isAnswerShow) {
            nextTv.setText("下一题")
        } else {
            nextTv.setText("显示答案")
        }

        // The intents are empty, so onClick tells the views apart only by viewId.
        titleLayout.setOnClickListener(Intent())
        nextTv.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Any id other than next_tv and title_layout, including parent_layout, goes to the launch
     * branch.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // 下一题
            R.id.next_tv -> handleNextButtonClick()

            // 打开设计页
            R.id.title_layout -> {
                startDesignActivity(context, Intent())
            }

            // 跳转到应用程序
            else -> handleParentLayoutClick(context)
        }
    }

    private fun generateNewQuestion() {
        val random = Random()
        val numberCount = KaoGongTip11Feature.getNumberCount(style)

        // 根据难度设置生成数字范围
        val numberRange = when (KaoGongTip11Feature.getDifficulty(style)) {
            0 -> 2..20
            1 -> 10..50
            else -> 20..100
        }

        // 生成数字列表
        val numbers = ArrayList<Int>()
        repeat(numberCount) {
            var number: Int
            do {
                // nextInt(last - first + 1) + first covers the whole range, ends included; for
                // 10..50 this is nextInt(41) + 10, which gives 10 to 50. A repeated number is
                // drawn again.
                number = random.nextInt(numberRange.last - numberRange.first + 1) + numberRange.first
            } while (number in numbers || number == 1) // 避免重复和避免生成1

            numbers.add(number)
        }

        // 计算最小公倍数
        val lcm = calculateLCM(numbers)

        setCurrentNumbers(numbers)
        setCurrentAnswer(lcm)
    }

    /**
     * The LCM is folded pairwise from left to right: [4, 6, 9] gives lcm(4, 6) = 12, then lcm(12,
     * 9) = 36. An empty list gives 0, and a single number is returned as it is.
     */
    private fun calculateLCM(numbers: List<Int>): Int {
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]

        var result = numbers[0]
        for (i in 1 until numbers.size) {
            result = lcm(result, numbers[i])
        }
        return result
    }

    private fun gcd(a: Int, b: Int): Int {
        // Euclid's method by recursion: gcd(12, 9) becomes gcd(9, 3), then gcd(3, 0), which
        // returns 3.
        return if (b == 0) a else gcd(b, a % b)
    }

    private fun lcm(a: Int, b: Int): Int {
        // The product is taken in Int before it is divided; for example, 12 * 9 / 3 = 36.
        return (a * b) / gcd(a, b)
    }

    /**
     * The tap cycles in two steps: the first reveals the answer, the second makes a new question
     * and covers the answer again. notifyWidget follows each store change so that onUpdateView
     * redraws the widget.
     */
    private fun handleNextButtonClick() {
        val answerShow = getAnswerShow(false)
        if (answerShow) {
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else {
            setAnswerShow(true)
            notifyWidget()
        }
    }

    private fun getCurrentAnswer(): Int {
        // Gives 0 until an answer has been stored.
        return store.getInt(KEY_CURRENT_ANSWER, 0)
    }

    private fun getAnswerShow(default: Boolean): Boolean {
        return store.getBoolean(KEY_ANSWER_SHOW, default)
    }

    private fun handleParentLayoutClick(context: Context) {
        // The action is the one chosen on the design's touch page; an empty or null value makes
        // the tap do nothing.
        val action = CommLaunchFeature.get(style)
        if (TextUtils.isEmpty(action)) return

        LaunchUtils.launch(context, action)
    }

    private fun setCurrentAnswer(answer: Int) {
        store.putInt(answer, KEY_CURRENT_ANSWER)
    }

    private fun setAnswerShow(show: Boolean) {
        store.putBoolean(KEY_ANSWER_SHOW, show)
    }

    private fun getCurrentNumbers(): List<Int> {
        // A null from the store is treated like an empty string, and both give an empty list,
        // which onUpdateView takes as the sign to make a first question.
        val numbersString = store.getString(KEY_CURRENT_NUMBERS, "") ?: ""
        if (numbersString.isEmpty()) return emptyList()

        return numbersString.split(",").map { it.toInt() }
    }

    private fun setCurrentNumbers(numbers: List<Int>) {
        // The numbers are stored joined by a plain comma, which is the form getCurrentNumbers
        // splits; this is separate from the separators used on screen.
        val numbersString = numbers.joinToString(",")
        store.putString(KEY_CURRENT_NUMBERS, numbersString)
    }

    /**
     * These store keys are private to this widget and are shared by the getters and setters above.
     */
    companion object {
        private const val KEY_CURRENT_NUMBERS = "current_numbers"
        private const val KEY_CURRENT_ANSWER = "current_answer"
        private const val KEY_ANSWER_SHOW = "answer_show"
    }
}
