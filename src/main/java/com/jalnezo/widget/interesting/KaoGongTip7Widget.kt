/*
 * Runs a home-screen mental-arithmetic drill. Each question is generated from the type chosen in
 * the style, and the question, its answer and a reveal flag are kept in the widget's store under
 * fixed keys. generateNewQuestion writes the question and answer, and onUpdateView reads them back
 * with the flag to fill the layout. onClick drives the cycle: the next button alternates between
 * revealing the answer and replacing the question, the title opens the design screen, and any
 * other click runs the configured launch action. A new question is also made on every call, and on
 * a render that finds none stored.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

import kotlin.math.max
import kotlin.math.min

import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FeatureDialogHandler

/**
 * 公考技巧：速算练习 (ID: 175)
 * 速算小部件，提供多种数学计算类型
 */
@DesignBinding(KaoGongTip7Design::class)
@WidgetMeta(
    widgetId = 175,
    widgetName = "速算练习",
    widgetDescription = "",
    tags = ["考公", "行测", "速算"],
    previewWidth = 2,
    previewHeight = 2
)
/**
 * The metadata gives this widget ID 175. Per-instance state lives in getStore() and appearance
 * settings come from the style, so the class itself declares no fields beyond its companion
 * constants.
 */
class KaoGongTip7Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * These type constants are the values matched by the when in generateNewQuestion. A value with
     * no branch there produces no question in the loop and ends up with the fallback addition
     * question.
     */
    companion object {
        const val TYPE_ADD_SUB = 0
        const val TYPE_MULTIPLY = 1
        const val TYPE_MULTIPLY_11 = 2
        const val TYPE_MULTIPLY_15 = 3
        const val TYPE_THREE_DIGIT_MULTIPLY = 4
        const val TYPE_TWO_DIGIT_DIVIDE = 5
        const val TYPE_THREE_DIGIT_DIVIDE_ONE = 6
        const val TYPE_THREE_DIGIT_DIVIDE_TWO = 7
        const val TYPE_TWO_DIGIT_MULTIPLY_ONE = 8
        const val TYPE_ELEVEN_TO_NINETEEN_MULTIPLY_ONE_TO_NINE = 9
        const val TYPE_TWO_DIGIT_DIVIDE_TWO = 10
        const val TYPE_SPEED_ESTIMATION = 11

        private val TYPE_NAMES = arrayOf(
            "两位数加减",      // 0 - TYPE_ADD_SUB
            "两位数相乘",      // 1 - TYPE_MULTIPLY
            "两位数乘11",      // 2 - TYPE_MULTIPLY_11
            "两位数乘15",      // 3 - TYPE_MULTIPLY_15
            "三位数乘一位数",   // 4 - TYPE_THREE_DIGIT_MULTIPLY
            "两位数除以一位数", // 5 - TYPE_TWO_DIGIT_DIVIDE
            "三位数除以一位数", // 6 - TYPE_THREE_DIGIT_DIVIDE_ONE
            "三位数除以两位数", // 7 - TYPE_THREE_DIGIT_DIVIDE_TWO
            "两位数乘一位数",   // 8 - TYPE_TWO_DIGIT_MULTIPLY_ONE
            "11-19乘1-9",     // 9 - TYPE_ELEVEN_TO_NINETEEN_MULTIPLY_ONE_TO_NINE
            "两位数除2位数",    // 10 - TYPE_TWO_DIGIT_DIVIDE_TWO
            "倍速估算"         // 11 - TYPE_SPEED_ESTIMATION
        )
    }

    /**
     * Each call replaces the stored question and answer. The reveal flag is not touched, so it may
     * already be true for the new question.
     */
    override fun call(data: Any?) {
        super.call(data)
        generateNewQuestion()
    }

    /**
     * Dispatch is by view id: next_tv and title_layout are matched explicitly, and every other id,
     * parent_layout included, falls through to the launch action.
     */
    override fun onClick(context: Context, intent: CyIntent, clickId: Int) {
        when (clickId) {
            R.id.next_tv -> {
                handleNextButtonClick()
            }
            R.id.title_layout -> {
                // A fresh empty Intent is passed to the design activity, not the CyIntent that
                // came with the click.
                val intent = Intent()
                startDesignActivity(context, intent)
            }
            else -> {
                handleParentLayoutClick(context)
            }
        }
    }

    /**
     * 处理下一题/显示答案按钮点击
     */
    private fun handleNextButtonClick() {
        // The flag defaults to false, so the first press on a new widget reveals the answer rather
        // than skipping the question. Two presses make one cycle: reveal, then a new question with
        // the flag reset.
        val showAnswer = getAnswerShow(false)
        if (showAnswer) {
            // 如果已显示答案，生成新问题
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else {
            // 否则显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    /**
     * 处理父布局点击
     */
    private fun handleParentLayoutClick(context: Context) {
        // The launch action comes from the style. When that value is null or empty,
        // TextUtils.isEmpty is true and the click does nothing.
        val style = getStyle()
        val launch = CommLaunchFeature.get(style)
        if(!TextUtils.isEmpty(launch)){
            LaunchUtils.launch(context, launch)
        }
    }

    override fun onItemPreviewView(renderResource: WidgetRenderResource): View {
        // The preview is a fixed drawable and depends neither on the render resource nor on the
        // stored question.
        val iv = ImageView(getContext())
        iv.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip7widget_474x474_1749368023180_preview)
        return iv
    }

    override fun onUpdateView(renderResource: WidgetRenderResource): WidgetRemoteViews {
        // When the style lacks a setting, these defaults apply: font size 34, square shape on,
        // top-left gravity, the teal accent colour and the grid paper background.
        val style = renderResource.config
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.getFontColor(style, DesignDefaults.defaultFontColor())
        val isSquare = CommSquareFeature.isSquareShapeOr(style, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val colorAccent = CommTemplateColor0Feature.getColor(style, getContext().getColor(R.color.teal_400))
        val answerShow = getAnswerShow(false)
        
        // 使用背景
        val backgroundImgView = RadiusImageWidget(renderResource, true, true)
        // The background gets ratio 1f when the square shape is on and -1f otherwise, together
        // with the chosen paper resource.
        val squareRatio = if(isSquare) 1f else -1f
        val paperBg = CommPaperBgFeature.getPaperBgResource(style, "grid")
        backgroundImgView.imageView.setBackground(renderResource, squareRatio, paperBg)

        // 使用样式化的 RemoteViews
        val rv = StyleRemoteViews(renderResource, R.layout.appwidget_interesting_kao_gong_tip_7)
        // This map is passed to every FeatureDialogHandler call below, along with the id and
        // wrapper of the view before it in its chain. bg_layout, answer_cover_tv, next_tv and
        // wgt_top_layout are also put into it directly under their own ids.
        val VIEW_CACHE_MAP = HashMap<Int, Any?>()
        
        // 获取视图组件
        val parent_layout = RVRelativeLayout(rv, R.id.parent_layout)
        // The first chain runs parent_layout, wgt_view_layout, square, bg_layout. Each call takes
        // the previous view's id and wrapper plus the new view's id.
        val wgt_view_layout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, VIEW_CACHE_MAP, parent_layout, rv, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, VIEW_CACHE_MAP, wgt_view_layout, rv, R.id.square)
        val bg_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, VIEW_CACHE_MAP, square, rv, R.id.bg_layout)
        VIEW_CACHE_MAP[R.id.bg_layout] = bg_layout
        
        // A second chain starts at title_layout and runs through the flag image, title, question
        // and answer to the cover text over the answer.
        val title_layout = RVRelativeLayout(rv, R.id.title_layout)
        val title_flag_img = FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, VIEW_CACHE_MAP, title_layout, rv, R.id.title_flag_img)
        val title_tv = FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, VIEW_CACHE_MAP, title_flag_img, rv, R.id.title_tv)
        val question_tv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, VIEW_CACHE_MAP, title_tv, rv, R.id.question_tv)
        val answer_tv = FeatureDialogHandler.newTextAfterText(R.id.question_tv, VIEW_CACHE_MAP, question_tv, rv, R.id.answer_tv)
        val answer_cover_tv = FeatureDialogHandler.newTextAfterText(R.id.answer_tv, VIEW_CACHE_MAP, answer_tv, rv, R.id.answer_cover_tv)
        VIEW_CACHE_MAP[R.id.answer_cover_tv] = answer_cover_tv
        
        val next_bg_img = RVImageView(rv, R.id.next_bg_img)
        val next_tv = FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, VIEW_CACHE_MAP, next_bg_img, rv, R.id.next_tv)
        VIEW_CACHE_MAP[R.id.next_tv] = next_tv
        
        val wgt_top_layout = RVFrameLayout(rv, R.id.wgt_top_layout)
        VIEW_CACHE_MAP[R.id.wgt_top_layout] = wgt_top_layout

        // 设置背景
        bg_layout.removeAllViews()
        bg_layout.addView(backgroundImgView)
        // The square view is shown only when the square shape is on. Otherwise it is GONE and
        // takes no layout space.
        square.setVisibility(if(isSquare) View.VISIBLE else View.GONE)
        
        // 应用设置
        wgt_view_layout.setGravity(gravity)
        
        // 获取当前问题和答案
        var currentQuestion = getCurrentQuestion()
        var currentAnswer = getCurrentAnswer()
        
        // 如果没有当前问题，生成一个
        if (currentQuestion.isEmpty()) {
            generateNewQuestion()
            currentQuestion = getCurrentQuestion()
            currentAnswer = getCurrentAnswer()
        }
        
        // 设置文本内容
        question_tv.setText(currentQuestion)
        // The answer text is always filled in. Whether it can be seen depends only on the cover,
        // which is visible while the flag is false and gone once it is true.
        answer_tv.setText("= $currentAnswer")
        answer_cover_tv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        // 设置字体大小
        title_tv.setTextSizeDp(fontSize - 22)
        question_tv.setTextSizeDp(fontSize)
        answer_tv.setTextSizeDp(fontSize - 14)
        next_tv.setTextSizeDp(fontSize - 20)

        // 设置颜色
        title_flag_img.setColorFilter(colorAccent)
        next_bg_img.setColorFilter(colorAccent)
        title_tv.setTextColor(fontColor)
        question_tv.setTextColor(fontColor)
        answer_tv.setTextColor(fontColor)
        // The label names what the next press does: 显示答案 reveals the answer, and 下一题 moves on once
        // the answer is showing.
        next_tv.setText(if(answerShow) "下一题" else "显示答案")

        // 设置点击事件
        title_layout.setOnClickListener(Intent())
        next_tv.setOnClickListener(Intent())
        parent_layout.setOnClickListener(Intent())

        return rv
    }

    /**
     * 生成新的数学题目
     */
    private fun generateNewQuestion() {
        // The type is read from the style on every call, so a type change takes effect with the
        // next generated question. Until then the stored question of the old type stays on screen,
        // because onUpdateView only generates when none is stored.
        val random = Random()
        val TYPE = getQuestionType()
        
        var question = ""
        var answer = ""
        var generateAttempts = 0
        // There are at most 100 rounds. Types whose draw can be rejected loop again, while the
        // rest leave on the first round through break.
        var maxAttempts = 100
        
        while (generateAttempts < maxAttempts) {
            generateAttempts++
            
            when (TYPE) {
                // Both operands run from 10 to 99. For subtraction the larger goes first, so 37
                // and 82 give 82 - 37 = 45 and the answer is never negative.
                TYPE_ADD_SUB -> {
                    // 两位数加减
                    val n1 = 10 + random.nextInt(90)
                    val n2 = 10 + random.nextInt(90)
                    val op = if (random.nextBoolean()) "+" else "-"
                    
                    if (op == "+") {
                        question = "$n1 + $n2"
                        answer = (n1 + n2).toString()
                    } else {
                        // 确保减法结果为正数
                        val larger = max(n1, n2)
                        val smaller = min(n1, n2)
                        question = "$larger - $smaller"
                        answer = (larger - smaller).toString()
                    }
                    break
                }
                
                // Products range from 100 (10 × 10) to 9801 (99 × 99).
                TYPE_MULTIPLY -> {
                    // 两位数相乘
                    val n1 = 10 + random.nextInt(90)
                    val n2 = 10 + random.nextInt(90)
                    question = "$n1 × $n2"
                    answer = (n1 * n2).toString()
                    break
                }
                
                TYPE_MULTIPLY_11 -> {
                    // 两位数乘11
                    val n = 10 + random.nextInt(90)
                    question = "$n × 11"
                    answer = (n * 11).toString()
                    break
                }
                
                TYPE_MULTIPLY_15 -> {
                    // 两位数乘15
                    val n = 10 + random.nextInt(90)
                    question = "$n × 15"
                    answer = (n * 15).toString()
                    break
                }
                
                // Both numbers run from 10 to 99. A draw is kept only if the quotient lies within
                // [1, 5] and is not whole, so 60 ÷ 20 = 3 and 20 ÷ 99 are rejected. 84 ÷ 23 =
                // 3.652… rounds HALF_UP to 3.65, and toPlainString shows it without an exponent.
                TYPE_SPEED_ESTIMATION -> {
                    // 倍速估算：生成两位数除法，确保商在1到5之间
                    val dividend = 10 + random.nextInt(90) // 两位数 10-99
                    val divisor = 10 + random.nextInt(90)  // 两位数 10-99
                    val quotient = dividend.toDouble() / divisor
                    
                    // 确保商在1到5之间且不能整除
                    if (quotient >= 1.0 && quotient <= 5.0 && dividend % divisor != 0) {
                        // 保留两位小数
                        val result = BigDecimal.valueOf(quotient).setScale(2, RoundingMode.HALF_UP)
                        question = "$dividend ÷ $divisor"
                        answer = result.toPlainString()
                        break
                    } else {
                        // This ends the current round only; the while loop draws again until the
                        // 100-round limit.
                        continue
                    }
                }
                
                TYPE_THREE_DIGIT_MULTIPLY -> {
                    // 三位数乘一位数
                    val n1 = 100 + random.nextInt(900)
                    val n2 = 2 + random.nextInt(8) // 2-9
                    question = "$n1 × $n2"
                    answer = (n1 * n2).toString()
                    break
                }
                
                // The question is built backwards from divisor and quotient, both 2 to 9, so the
                // division is always exact. Products run from 4 to 81, and those under 10 are
                // drawn again: 3 × 3 = 9 is rejected, while 6 × 8 = 48 gives 48 ÷ 6 = 8.
                TYPE_TWO_DIGIT_DIVIDE -> {
                    // 两位数除以一位数
                    val divisor = 2 + random.nextInt(8) // 2-9
                    val quotient = 2 + random.nextInt(8)
                    val dividend = divisor * quotient
                    if (dividend >= 10 && dividend <= 99) { // 确保被除数是两位数
                        question = "$dividend ÷ $divisor"
                        answer = quotient.toString()
                        break
                    }
                }
                
                // Quotient 20 to 99 times divisor 2 to 9 spans 40 to 891, so only the lower bound
                // can reject. For example, 2 × 45 = 90 is drawn again, while 6 × 24 = 144 is kept.
                TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                    // 三位数除以一位数
                    val divisor = 2 + random.nextInt(8) // 2-9
                    val quotient = 20 + random.nextInt(80) // 20-99
                    val dividend = divisor * quotient
                    if (dividend >= 100 && dividend <= 999) { // 确保被除数是三位数
                        question = "$dividend ÷ $divisor"
                        answer = quotient.toString()
                        break
                    }
                }
                
                // Divisor 10 to 89 times quotient 2 to 9 spans 20 to 801. Products below 100, such
                // as 12 × 5 = 60, are drawn again, so a generated answer is a single digit from 2
                // to 9.
                TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                    // 三位数除以两位数
                    val divisor = 10 + random.nextInt(80) // 10-89 (两位数)
                    val quotient = 2 + random.nextInt(8) // 2-9
                    val dividend = divisor * quotient
                    if (dividend >= 100 && dividend <= 999) { // 确保被除数是三位数
                        question = "$dividend ÷ $divisor"
                        answer = quotient.toString()
                        break
                    }
                }
                
                TYPE_TWO_DIGIT_MULTIPLY_ONE -> {
                    // 两位数乘一位数
                    val n1 = 10 + random.nextInt(90) // 10-99
                    val n2 = 2 + random.nextInt(8) // 2-9
                    question = "$n1 × $n2"
                    answer = (n1 * n2).toString()
                    break
                }
                
                // Here the second factor starts at 1, unlike the other one-digit operands, so 11 ×
                // 1 can appear.
                TYPE_ELEVEN_TO_NINETEEN_MULTIPLY_ONE_TO_NINE -> {
                    // 11-19 乘以 1-9
                    val n1 = 11 + random.nextInt(9) // 11-19
                    val n2 = 1 + random.nextInt(9) // 1-9
                    question = "$n1 × $n2"
                    answer = (n1 * n2).toString()
                    break
                }
                
                // Divisor 10 to 49 times quotient 2 to 9 spans 20 to 441, and only products up to
                // 99 pass. For example, 12 × 7 = 84 gives 84 ÷ 12 = 7, while 40 × 3 = 120 is
                // rejected.
                TYPE_TWO_DIGIT_DIVIDE_TWO -> {
                    // 两位数除以两位数，结果为个位数
                    // 生成可整除的两位数除法，且商为一位数
                    val n1 = 10 + random.nextInt(40) // 10-49 (除数为两位数)
                    val n2 = 2 + random.nextInt(8) // 2-9 (商为一位数)
                    val product = n1 * n2
                    if (product >= 10 && product <= 99) { // 确保被除数为两位数
                        question = "$product ÷ $n1"
                        answer = n2.toString()
                        break
                    }
                }
            }
        }
        
        // 如果尝试多次后仍然生成不出题目，使用默认题目
        if (question.isEmpty()) {
            when (TYPE) {
                TYPE_ADD_SUB -> {
                    question = "12 + 34"
                    answer = "46"
                }
                TYPE_MULTIPLY -> {
                    question = "12 × 13"
                    answer = "156"
                }
                TYPE_MULTIPLY_11 -> {
                    question = "23 × 11"
                    answer = "253"
                }
                TYPE_MULTIPLY_15 -> {
                    question = "24 × 15"
                    answer = "360"
                }
                TYPE_SPEED_ESTIMATION -> {
                    question = "84 ÷ 23"
                    answer = "3.65" // 84/23 ≈ 3.65
                }
                TYPE_THREE_DIGIT_MULTIPLY -> {
                    question = "123 × 4"
                    answer = "492"
                }
                TYPE_TWO_DIGIT_DIVIDE -> {
                    question = "48 ÷ 6"
                    answer = "8"
                }
                TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                    question = "144 ÷ 6"
                    answer = "24"
                }
                TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                    question = "240 ÷ 12"
                    answer = "20"
                }
                TYPE_TWO_DIGIT_MULTIPLY_ONE -> {
                    question = "23 × 4"
                    answer = "92"
                }
                TYPE_ELEVEN_TO_NINETEEN_MULTIPLY_ONE_TO_NINE -> {
                    question = "15 × 7"
                    answer = "105"
                }
                TYPE_TWO_DIGIT_DIVIDE_TWO -> {
                    question = "84 ÷ 12"
                    answer = "7"
                }
                else -> {
                    question = "12 + 34"
                    answer = "46"
                }
            }
        }
        
        // 保存新问题
        setCurrentQuestion(question)
        setCurrentAnswer(answer)
    }

    /**
     * 获取是否显示答案
     */
    private fun getAnswerShow(def: Boolean): Boolean {
        // The value is stored under answer_show. Every caller passes false, so a missing key
        // counts as hidden.
        val store = getStore()
        return store.getBoolean("answer_show", def)
    }
    
    /**
     * 设置是否显示答案
     */
    private fun setAnswerShow(show: Boolean) {
        getStore().put("answer_show", show)
    }
    
    /**
     * 获取当前题目
     */
    private fun getCurrentQuestion(): String {
        // A null from the store becomes an empty string, which onUpdateView treats as no question
        // yet.
        val store = getStore()
        return store.getString("current_question", "") ?: ""
    }
    
    /**
     * 设置当前题目
     */
    private fun setCurrentQuestion(question: String) {
        getStore().putString("current_question", question)
    }
    
    /**
     * 设置题目类型
     */
    private fun setQuestionType(TYPE: Int) {
        getStore().putInt(TYPE, "question_type")
    }
    
    /**
     * 获取题目类型
     */
    private fun getQuestionType(): Int {
        // The type is read from the style, not the store, so it follows the design settings.
        val style = getStyle()
        return KaoGongTip7TypeFeature.getQuestionType(style)
    }
    
    /**
     * 获取当前答案
     */
    private fun getCurrentAnswer(): String {
        // The same null-to-empty rule as the question applies here; generateNewQuestion is the
        // only method that writes the two values, and it writes them together.
        val store = getStore()
        return store.getString("current_answer", "") ?: ""
    }
    
    /**
     * 设置当前答案
     */
    private fun setCurrentAnswer(answer: String) {
        getStore().putString("current_answer", answer)
    }
}
