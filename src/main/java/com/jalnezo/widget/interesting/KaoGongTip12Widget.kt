/*
 * Runs a greatest-common-divisor drill: it shows a set of numbers with the answer covered, and the
 * button first uncovers the answer, then draws a new question. The question, its answer and the
 * reveal flag persist in store under current_numbers, current_answer and answer_show, so renders
 * and clicks work from that saved state. generateNewQuestion reads difficulty and count from
 * KaoGongTip12Feature, tries generateNumbersWithCommonFactor up to ten times for a GCD above one,
 * then falls back to generateMeaningfulNumbers. onUpdateView builds the view tree, creates a
 * question if none is stored, and binds text, sizes, colours and the click intents that onClick
 * dispatches by view id.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip12Feature

import java.util.HashMap
import java.util.Random

import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.DesignDefaults

@WidgetMeta(
    widgetId = 181,
    widgetName = "最大公约数",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "最大公约数", "行测", "速算"],
)
@DesignBinding(KaoGongTip12Design::class)
class KaoGongTip12Widget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    
    // 存储当前题目的最大公约数
    private var currentAnswer: Int
        get() = store.getInt("current_answer", 0)
        set(value) = store.putInt(value, "current_answer")
    
    // 存储当前题目的数字
    private var currentNumbers: List<Int>
        get() {
            // A missing key gives an empty string and so an empty list, which onUpdateView treats
            // as having no question yet.
            val str = store.getString("current_numbers", "") ?: ""
            return if (str.isNotEmpty()) {
                // Reverses the setter's comma join: [12, 18, 30] is stored as 12,18,30 and read
                // back the same. A part that is not an integer makes toInt throw
                // NumberFormatException.
                str.split(",").map { it.toInt() }
            } else {
                emptyList()
            }
        }
        set(value) = store.putString("current_numbers", value.joinToString(","))
    
    // 计算最大公约数的函数
    private fun calculateGCD(numbers: List<Int>): Int {
        // An empty list gives 0 and a single number gives itself, so the fold below always starts
        // from two values.
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]
        
        var result = numbers[0]
        // Folds pairwise: for [12, 18, 30], gcd(12, 18) is 6, and gcd(6, 30) is also 6.
        for (i in 1 until numbers.size) {
            result = gcd(result, numbers[i])
        }
        return result
    }
    
    // 计算两个数的最大公约数
    private fun gcd(a: Int, b: Int): Int {
        // Euclid's algorithm by recursion: gcd(12, 18) swaps to gcd(18, 12), then goes to gcd(12,
        // 6) and gcd(6, 0), which returns 6.
        return if (b == 0) a else gcd(b, a % b)
    }
    
    // 生成有意义的数字组合（确保有最大公约数）
    private fun generateMeaningfulNumbers(random: Random, range: IntRange, count: Int): List<Int> {
        val numbers = mutableListOf<Int>()
        
        // 选择一些有意义的公倍数组合
        val baseMultipliers = when {
            // The table depends on the range's upper bound, so generateNewQuestion's ranges 2..20,
            // 10..50 and 20..100 map to the first, second and third table.
            range.last <= 20 -> listOf(
                listOf(6, 9), listOf(8, 12), listOf(10, 15), listOf(12, 18),
                listOf(4, 6), listOf(6, 8), listOf(9, 12), listOf(14, 21)
            )
            range.last <= 50 -> listOf(
                listOf(12, 18), listOf(15, 25), listOf(20, 30), listOf(24, 36),
                listOf(16, 24), listOf(18, 27), listOf(21, 28), listOf(30, 45)
            )
            else -> listOf(
                listOf(24, 36), listOf(30, 45), listOf(40, 60), listOf(48, 72),
                listOf(35, 49), listOf(42, 63), listOf(54, 81), listOf(60, 90)
            )
        }
        
        // 过滤出在范围内的组合
        val validCombinations = baseMultipliers.filter { multipliers ->
            multipliers.all { it in range }
        }
        
        // This branch needs at least one pair lying fully inside the range. In 2..20 the pair 14,
        // 21 is filtered out because 21 exceeds 20. A count below two always takes the purely
        // random branch.
        if (validCombinations.isNotEmpty() && count >= 2) {
            // 随机选择一个组合作为基础
            val selectedCombination = validCombinations.random()
            numbers.addAll(selectedCombination)
            
            // 如果需要更多数字，使用已有的最大公约数的倍数
            while (numbers.size < count) {
                // The GCD is recomputed on each pass because a number added by the random fallback
                // can lower it.
                val baseGCD = calculateGCD(numbers)
                // The multiplier runs from 1 to range.last / baseGCD. For 12, 18 in 10..50 that is
                // 1..8: a multiplier of 5 gives 30, which is kept, while 1 gives 6, which is below
                // the range and falls to the random pick.
                val multiplier = random.nextInt(range.last / baseGCD) + 1
                val newNum = baseGCD * multiplier
                if (newNum in range && !numbers.contains(newNum)) {
                    numbers.add(newNum)
                } else {
                    // 如果找不到合适的倍数，随机选择一个数字
                    var newRandomNum: Int
                    do {
                        // Draws uniformly from the inclusive range, for example 10 plus
                        // nextInt(41) for 10..50, and repeats until the value is not already in
                        // the list.
                        newRandomNum = range.first + random.nextInt(range.last - range.first + 1)
                    } while (numbers.contains(newRandomNum))
                    numbers.add(newRandomNum)
                }
            }
        } else {
            // 如果没有找到合适的组合，随机生成
            var i = 0
            while (i < count) {
                var randomNum: Int
                do {
                    randomNum = range.first + random.nextInt(range.last - range.first + 1)
                } while (numbers.contains(randomNum))
                numbers.add(randomNum)
                i++
            }
        }
        
        return numbers
    }
    
    // 生成新的公式计算题
    private fun generateNewQuestion() {
        val random = Random()
        val difficulty = KaoGongTip12Feature.getDifficulty(style)
        val numberCount = KaoGongTip12Feature.getNumberCount(style)
        
        // 根据难度设置数字范围
        val range = when (difficulty) {
            // Difficulty 0 and 1 pick the two smaller ranges; any other value, not only 2, picks
            // 20..100.
            0 -> 2..20  // 简单
            1 -> 10..50 // 中等
            else -> 20..100 // 困难
        }
        
        // 确保生成的题目有公约数（公约数大于1）
        var numbers: List<Int>
        var gcd: Int
        var attempts = 0
        
        do {
            // 生成数字，确保它们有公约数
            numbers = generateNumbersWithCommonFactor(random, range, numberCount)
            gcd = calculateGCD(numbers)
            attempts++
        } while (gcd == 1 && attempts < 10) // 避免无限循环
        
        // 如果多次尝试后仍然是互质数，使用预定义的组合
        if (gcd == 1) {
            // Whatever GCD this fallback yields is stored, including 1 if its random branch was
            // used.
            numbers = generateMeaningfulNumbers(random, range, numberCount)
            gcd = calculateGCD(numbers)
        }
        
        // These two assignments are the only writes to the stored question and answer.
        currentNumbers = numbers
        currentAnswer = gcd
    }
    
    // 生成有公约数的数字
    private fun generateNumbersWithCommonFactor(random: Random, range: IntRange, count: Int): List<Int> {
        val result = mutableListOf<Int>()
        
        // 随机选择一个基础数（作为公约数）
        val baseNumber = when {
            // The list of candidate divisors grows with the range's upper bound, and the chosen
            // entry becomes the factor shared by each multiple generated below.
            range.last <= 20 -> listOf(2, 3, 4, 5, 6).random()
            range.last <= 50 -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10).random()
            else -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 18, 20).random()
        }
        
        // 生成基础数的倍数
        for (i in 0 until count) {
            var multiplier: Int
            var newNumber: Int
            var attempts = 0
            do {
                // The multiplier spans 1..range.last / baseNumber. With base 7 in 10..50 this
                // gives 7..49, and 7 itself is retried because it lies below the range.
                multiplier = random.nextInt(range.last / baseNumber) + 1
                newNumber = baseNumber * multiplier
                attempts++
            } while ((newNumber in result || newNumber !in range) && attempts < 20)
            
            // 如果找不到合适的数字，使用随机数
            if (newNumber in result || newNumber !in range) {
                do {
                    newNumber = range.first + random.nextInt(range.last - range.first + 1)
                } while (newNumber in result)
            }
            result.add(newNumber)
        }
        
        return result
    }
    
    private var answerShow: Boolean
        get() = store.getBoolean("answer_show", false)
        set(value) = store.putBoolean("answer_show", value)

    // 处理"下一题"按钮点击的方法
    private fun handleNextButtonClick() {
        // Works as a two-step toggle: if the answer is shown, a new question replaces it and is
        // covered again; otherwise the answer is revealed. Each branch calls notifyWidget after
        // changing the stored flag.
        if (answerShow) {
            generateNewQuestion()
            answerShow = false
            notifyWidget()
        } else {
            answerShow = true
            notifyWidget()
        }
    }

    // 处理父布局点击的方法
    private fun handleParentLayoutClick(context: Context) {
        val launch = CommLaunchFeature.get(style)
        // TextUtils.isEmpty is true for null or an empty string, so with no launch action set, a
        // click does nothing.
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    override fun call(data: Any?) {
        super.call(data)
        // Each call draws a fresh question after the superclass handles the data; answerShow is
        // left as it was.
        generateNewQuestion()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // These ids match the three views that get click intents at the end of onUpdateView. Any
        // id other than the next button or the title falls through to the launch action.
        when (viewId) {
            R.id.next_tv -> {
                handleNextButtonClick()
            }
            R.id.title_layout -> {
                startDesignActivity(context, Intent())
            }
            else -> {
                handleParentLayoutClick(context)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip12widget_474x474_1752459559815_preview)
        return view
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Falls back to 30 when unset; the title, answer and button sizes below are offsets from
        // this value.
        val size = CommFontSizeFeature.getFontSize(config, 30)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val templateColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.green_400))
        val isAnswerShow = answerShow
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val wgtViewRes = RadiusImageWidget(res, true, true)
        wgtViewRes.imageView.setBackground(res, if (isSquare) 1F else -1F, CommPaperBgFeature.getPaperBgResource(config, "grid"))
        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_12)
        val mView = HashMap<Int, RVView>()
        // 按布局层级依次创建各个视图
        val rvParentLayout = RVRelativeLayout(views, R.id.parent_layout)
        val rvSquare = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, mView,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, mView, rvParentLayout, views, R.id.wgt_view_layout),
            views, R.id.square)
        val rvBgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, mView, rvSquare, views, R.id.bg_layout)
        val rvTitleLayout = FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, mView, rvBgLayout, views, R.id.title_layout)
        val rvTitleFlagImg = FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, mView, rvTitleLayout, views, R.id.title_flag_img)
        val rvTitleTv = FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, mView, rvTitleFlagImg, views, R.id.title_tv)
        val rvQuestionTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, mView, rvTitleTv, views, R.id.question_tv)
        val rvAnswerTv = FeatureDialogHandler.newTextAfterText(R.id.question_tv, mView, rvQuestionTv, views, R.id.answer_tv)
        val rvAnswerCoverTv = FeatureDialogHandler.newTextAfterText(R.id.answer_tv, mView, rvAnswerTv, views, R.id.answer_cover_tv)
        val rvNextBgImg = FeatureDialogHandler.newImageAfterText(R.id.answer_cover_tv, mView, rvAnswerCoverTv, views, R.id.next_bg_img)
        val rvNextTv = FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, mView, rvNextBgImg, views, R.id.next_tv)
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, mView,
            FeatureDialogHandler.newFrameAfterText(R.id.next_tv, mView, rvNextTv, views, R.id.wgt_top_layout),
            rvBgLayout, wgtViewRes)

        // 设置是否设计正方形
        rvSquare.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        
        // 获取或生成新题目
        var numbers = currentNumbers
        var answer = currentAnswer
        
        // 如果没有题目，则生成新题目
        if (numbers.isEmpty()) {
            // Handles a first render or an emptied store: a question is generated and the locals
            // are reread from store, since generateNewQuestion returns nothing.
            generateNewQuestion()
            numbers = currentNumbers
            answer = currentAnswer
        }
        
        // 设置题目显示
        val numberCount = KaoGongTip12Feature.getNumberCount(style)
        // The separator follows the count setting rather than the stored list's size: two numbers
        // read 12 , 18, and more read 12,18,30.
        val separator = if (numberCount == 2) " , " else ","
        rvQuestionTv.setText(numbers.joinToString(separator))
        rvAnswerTv.setText(answer.toString())
        // The answer text is always set, and the cover view hides it until answerShow is true.
        rvAnswerCoverTv.setVisibility(if (!isAnswerShow) View.VISIBLE else View.GONE)

        // 设置字体大小和颜色
        rvTitleTv.setTextSizeDp(size - 18)
        // At the default size of 30, the title, question, answer and button get 12, 30, 20 and 14
        // dp.
        rvQuestionTv.setTextSizeDp(size)
        rvAnswerTv.setTextSizeDp(size - 10)
        rvNextTv.setTextSizeDp(size - 16)
        rvTitleFlagImg.setColorFilter(templateColor)
        rvNextBgImg.setColorFilter(templateColor)
        rvTitleTv.setTextColor(fontColor)
        rvQuestionTv.setTextColor(fontColor)
        rvAnswerTv.setTextColor(fontColor)
        // The label reads next question once the answer is shown and show answer before that,
        // matching the two steps of handleNextButtonClick.
        rvNextTv.setText(if (isAnswerShow) "下一题" else "显示答案")

        // 设置点击事件
        rvTitleLayout.setOnClickListener(Intent())
        rvNextTv.setOnClickListener(Intent())
        rvParentLayout.setOnClickListener(Intent())
        return views
    }

}
