/*
 * Home-screen widget that asks which of two fractions is larger. A question comes from one of four
 * random strategies and is kept only if the two values are close but not equal. It is saved in the
 * widget's store with the expected answer and a flag for whether the answer is shown, and
 * onUpdateView reads that store to fill the remote views. In onClick, the button first reveals the
 * answer and then replaces the question, the title opens the design screen, and any other tap
 * follows the configured launch action. call also replaces the question but leaves the reveal flag
 * as it was.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap
import java.util.Random
import kotlin.math.abs
import kotlin.math.max
import unnamed.FeatureDialogHandler

@WidgetMeta(previewHeight = 2, previewWidth = 4, tags = arrayOf("考公", "分数比大小", "行测", "速算"), widgetDescription = "", widgetId = 176, widgetName = "分数比大小")
@DesignBinding(KaoGongTip8Design::class)
class KaoGongTip8Widget : SDKWidget {

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId) {}


    /**
     * Runs super.call first and then draws a new question. answer_show is not reset here, so an
     * answer that was revealed stays revealed for the new pair.
     */
    override fun call(obj: Any?) {
        super.call(obj)
        //更新分数比大小
        generateNewFractionComparison()
    }

    /**
     * The preview is a fixed image stretched with FIT_XY, so it does not depend on the stored
     * question.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(getContext())
        view.setScaleType(ImageView.ScaleType.FIT_XY)
        view.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip8widget_984x464_1749374906665_preview)
        return view
    }

    /**
     * The checks go in order of view id. The next button and the title both return early, so every
     * other viewId falls through to the whole-layout launch.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 下一题按钮
        if (viewId == R.id.next_tv) {
            handleNextButtonClick()

            return
        }

        // 标题点击，打开设置页
        if (viewId == R.id.title_layout) {
            startDesignActivity(context, Intent())
            return
        }

        //整体布局
        handleParentLayoutClick(context)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // With the default size of 30, the sizes set below are 14 for the title and button, 30 for
        // the four fraction numbers and 26 for the answer.
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 30)
        val fontColor = CommFontColorFeature.getFontColor(res.config, DesignDefaults.defaultFontColor())
        val color = CommTemplateColor0Feature.getColor(res.config, getContext().getColor(R.color.lime_400))
        // 答案组件
        val answerShow = getAnswerShow(false)

        //背景
        val imgWgt = RadiusImageWidget(res, false, true)
        val paperBg = CommPaperBgFeature.getPaperBgResource(res.config, "grid")
        imgWgt.imageView.setBackground(res, -1.0f, paperBg)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_8)
        // 按 id 记录已绑定的视图
        val views = HashMap<Int, Any>()

        //内容层
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout)
        val squareImg = FeatureDialogHandler.newImageAfterFrame(R.id.wgt_view_layout, views, viewLayout, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, squareImg, remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout

        //标题
        val titleLayout = RVRelativeLayout(remoteViews, R.id.title_layout)
        val flagImg = FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, views, titleLayout, remoteViews, R.id.title_flag_img)
        val titleTv = FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, views, flagImg, remoteViews, R.id.title_tv)

        //左分数
        val leftNumTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, views, titleTv, remoteViews, R.id.left_num_tv)
        val leftDenTv = FeatureDialogHandler.newTextAfterText(R.id.left_num_tv, views, leftNumTv, remoteViews, R.id.left_den_tv)

        //左右分数交界处
        val answerTv = FeatureDialogHandler.newTextAfterText(R.id.left_den_tv, views, leftDenTv, remoteViews, R.id.answer_tv)
        val answerCoverTv = FeatureDialogHandler.newTextAfterText(R.id.answer_tv, views, answerTv, remoteViews, R.id.answer_cover_tv)

        //右侧
        val rightNumTv = FeatureDialogHandler.newTextAfterText(R.id.answer_cover_tv, views, answerCoverTv, remoteViews, R.id.right_num_tv)
        val rightDenTv = FeatureDialogHandler.newTextAfterText(R.id.right_num_tv, views, rightNumTv, remoteViews, R.id.right_den_tv)
        views[R.id.right_den_tv] = rightDenTv

        //下一题按钮
        val nextBgImg = RVImageView(remoteViews, R.id.next_bg_img)
        val nextTv = FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, views, nextBgImg, remoteViews, R.id.next_tv)
        views[R.id.next_tv] = nextTv

        val topLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        // Empties bg_layout first, so after this update it holds only this update's background
        // image.
        bgLayout.removeAllViews()
        bgLayout.addView(imgWgt)

        //题目信息
        var leftNum = getLeftNum()
        var leftDen = getLeftDen()
        var rightNum = getRightNum()
        var rightDen = getRightDen()
        var answer = getCurrentAnswer()

        // 如果没有数据，自动生成
        if (leftNum == 0 || leftDen == 0 || rightNum == 0 || rightDen == 0) {
            // Every store getter returns 0 when nothing is saved, so a 0 means no question exists
            // yet. Generating writes all four numbers and the answer, and they are then read back.
            generateNewFractionComparison()
            leftNum = getLeftNum()
            leftDen = getLeftDen()
            rightNum = getRightNum()
            rightDen = getRightDen()
            answer = getCurrentAnswer()
        }

        leftNumTv.setText(leftNum.toString())
        leftDenTv.setText(leftDen.toString())
        rightNumTv.setText(rightNum.toString())
        rightDenTv.setText(rightDen.toString())

        //中间答案
        answerTv.setText(answer)
        // While answer_show is false the cover text stays visible over answer_tv. Once the answer
        // is revealed the cover is removed and the button label below changes from 显示答案 to 下一题.
        answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        //==================================================================
        titleTv.setTextSizeDp(fontSize - 16f)

        leftNumTv.setTextSizeDp(fontSize.toFloat())
        leftDenTv.setTextSizeDp(fontSize.toFloat())
        rightNumTv.setTextSizeDp(fontSize.toFloat())
        rightDenTv.setTextSizeDp(fontSize.toFloat())

        answerTv.setTextSizeDp(fontSize - 4f)
        nextTv.setTextSizeDp(fontSize - 16f)

        // 设置颜色
        flagImg.setColorFilter(color)
        nextBgImg.setColorFilter(color)

        titleTv.setTextColor(fontColor)
        leftNumTv.setTextColor(fontColor)
        leftDenTv.setTextColor(fontColor)
        rightNumTv.setTextColor(fontColor)
        rightDenTv.setTextColor(fontColor)
        answerTv.setTextColor(fontColor)

        nextTv.setText(if (answerShow) "下一题" else "显示答案")

        //==================================================================
        titleLayout.setOnClickListener(Intent())
        // Each of the three clickable views gets an empty Intent, and onClick tells them apart
        // only by viewId.
        nextTv.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())


        return remoteViews
    }

    // ======================== 业务逻辑函数部分 ========================

    //处理下一题按钮点击，显示答案或生成新题目
    private fun handleNextButtonClick() {
        // The button works in two steps. The first tap only sets answer_show to true. The next tap
        // sees it true, makes a new question and clears the flag. Both paths call notifyWidget
        // after changing the store.
        if (getAnswerShow(false)) {
            //显示了答案,生成新题
            generateNewFractionComparison()
            setAnswerShow(false)
            notifyWidget()
            return
        }

        //看答案
        setAnswerShow(true)
        notifyWidget()
    }

    //处理整体布局点击，按配置启动
    private fun handleParentLayoutClick(context: Context) {
        //整体布局
        val launch = CommLaunchFeature.get(getStyle())
        // If no launch action is configured, a tap on the layout does nothing.
        if (TextUtils.isEmpty(launch)) {
            return
        }

        LaunchUtils.launch(context, launch)
    }

    // ======================== 数据生成函数部分 ========================

    //生成新的分数比大小
    private fun generateNewFractionComparison() {
        // Makes up to 100 tries. Each try picks one of four strategies at random, rejects any
        // result with a non-positive term, and keeps the first pair whose values differ by more
        // than 0.002 and less than 0.15. For example, 500/600 ≈ 0.8333 against 510/600 = 0.85
        // gives a diff of about 0.0167, which is accepted with answer "<".
        val random = Random()
        //共4种方案
        val strategies = 4
        var attempt = 0
        val maxAttempts = 100

        while (attempt < maxAttempts) {
            attempt++
            val strategy = random.nextInt(strategies)

            val values = when (strategy) {
                0 -> generateCloseToOneStrategy(random)
                1 -> generateSimilarValueStrategy(random)
                2 -> generateCrossMultiplyStrategy(random)
                else -> generateSmallDifferenceStrategy(random)
            }

            val n1 = values[0]
            val d1 = values[1]
            val n2 = values[2]
            val d2 = values[3]

            // 确保参数有效
            if (d1 <= 0 || d2 <= 0 || n1 <= 0 || n2 <= 0) {
                continue
            }

            val value1 = n1.toDouble() / d1
            val value2 = n2.toDouble() / d2

            val diff = abs(value1 - value2)
            // The lower bound rejects equal or nearly equal pairs. So value1 never equals value2
            // when an answer is stored, and the choice below needs no "=" case.
            if (diff > 0.002 && diff < 0.15) {
                // 设置左边分数
                setLeftFraction(n1, d1)
                // 设置右边分数
                setRightFraction(n2, d2)

                // 设置正确答案：第1个分数比第2个分数大返回> 反之为<
                val answer = if (value1 > value2) ">" else "<"
                setCurrentAnswer(answer)
                return
            }
        }

        // 如果100次尝试后仍未找到合适的，使用安全的后备数据
        setLeftFraction(673, 689)
        setRightFraction(571, 584)
        setCurrentAnswer("<")
    }

    // 相似值策略 - 生成接近但不等的分数
    private fun generateSimilarValueStrategy(random: Random): List<Int> {
        // Picks n1 and d1 from 200..799, then a target shifted from n1/d1 by -0.010..+0.009. It
        // then searches denominators from d1-100 to d1+100 for the n/d closest to that target, and
        // because n is truncated, n/d never exceeds the target. For example, 400/500 = 0.8 with an
        // offset of +0.005 gives a target of 0.805, and d = 500 yields n = 402, which is 0.804, a
        // diff of 0.001. A zero offset can produce a pair equal or nearly equal to n1/d1, which
        // the caller then rejects.
        val values = IntArray(4)
        // 生成基础值在200-800之间
        val baseN1 = random.nextInt(600) + 200
        val baseD1 = random.nextInt(600) + 200

        // 生成一个接近的目标值（偏移-0.010~0.009）
        val targetVal2 = (random.nextInt(20) - 10) * 0.001 + baseN1.toDouble() / baseD1

        // 寻找合适的分母
        var bestD2 = baseD1
        var bestN2 = baseN1
        var minDiff = Double.MAX_VALUE

        // 在基础分母上下100的范围内搜索最佳分母
        for (d in (baseD1 - 100)..(baseD1 + 100)) {
            if (d <= 0) continue

            val n = (targetVal2 * d).toInt()
            if (n <= 0) continue

            val currentVal = n.toDouble() / d
            val currentDiff = abs(currentVal - targetVal2)

            // The strict < keeps the first denominator found when two are tied.
            if (currentDiff < minDiff) {
                minDiff = currentDiff
                bestN2 = n
                bestD2 = d
            }
        }

        values[0] = baseN1
        values[1] = baseD1
        values[2] = bestN2
        values[3] = bestD2

        return values.toList()
    }

    // 小差距策略 - 生成差距很小的分数
    private fun generateSmallDifferenceStrategy(random: Random): List<Int> {
        // n1 and d1 come from 200..699, the target moves n1/d1 by -0.050..+0.049, and d2 lies
        // within d1-20..d1+19. For example, 300/400 = 0.75 with an offset of -0.030 gives a target
        // of 0.72. With d2 = 410, n2 = (0.72*410).toInt() = 295.
        val values = IntArray(4)
        // 生成分子和分母在200-700之间
        val n1 = random.nextInt(500) + 200
        val d1 = random.nextInt(500) + 200

        // 生成差距很小的第二个分数（偏移-0.050~0.049）
        val targetVal2 = (random.nextInt(100) - 50) * 0.001 + n1.toDouble() / d1

        val d2 = max(1, random.nextInt(40) - 20 + d1)
        val n2 = max(1, (targetVal2 * d2).toInt()) // 确保分子至少为1

        values[0] = n1
        values[1] = d1
        values[2] = n2
        values[3] = d2

        return values.toList()
    }

    // 接近1策略 - 分子略小于分母
    private fun generateCloseToOneStrategy(random: Random): List<Int> {
        // Both denominators fall in 300..999, and each numerator is 5 to 54 below its denominator.
        // So both fractions lie below 1, the smallest possible being 246/300 = 0.82. The two
        // fractions are drawn independently, so the caller's filter decides whether their gap is
        // usable.
        val values = IntArray(4)
        val d1 = random.nextInt(700) + 300
        val n1 = d1 - (random.nextInt(50) + 5) // 差距5-54
        val d2 = random.nextInt(700) + 300
        val n2 = d2 - (random.nextInt(50) + 5)

        values[0] = n1
        values[1] = d1
        values[2] = n2
        values[3] = d2

        return values.toList()
    }

    // 交叉相乘比较策略
    private fun generateCrossMultiplyStrategy(random: Random): List<Int> {
        // n1 and d1 come from 300..699, so their product is at most 699*699 = 488601 and fits in
        // an Int. The offset runs from -d1/20 to d1/10 - d1/20 - 1; for d1 = 500 that is -25..24.
        // d2 is the integer quotient (product + offset)/n2, so with 400/500 and n2 = 500, d2 comes
        // out at about 400.
        val n1 = random.nextInt(400) + 300
        val d1 = random.nextInt(400) + 300
        // 计算交叉乘积并加入少量偏移
        val crossProduct = n1 * d1
        val offset = random.nextInt(d1 / 10) - d1 / 20
        var n2 = random.nextInt(400) + 300
        var d2 = (crossProduct + offset) / n2

        // 确保d2有效
        if (d2 <= 0 || d2 > 1000) {
            // 如果d2无效，重新生成
            d2 = random.nextInt(400) + 300
            // The quotient can exceed 1000 when n2 is small, for example 488601/300 ≈ 1628. In
            // that case d2 is redrawn from 300..699 and n2 is recomputed from the same product.
            n2 = (crossProduct + offset) / d2
        }

        // max(1, d2) keeps the denominator positive. n2 is left as computed, so the caller's
        // positivity check still applies to it.
        return listOf(n1, d1, n2, max(1, d2))
    }

    // ======================== 本地存储函数部分 ========================

    private fun getLeftNum(): Int {
        // Each stored integer reads as 0 when absent, and onUpdateView treats that as no question
        // yet.
        return getStore().getInt("left_num", 0)
    }

    private fun getLeftDen(): Int {
        return getStore().getInt("left_den", 0)
    }

    private fun getRightNum(): Int {
        return getStore().getInt("right_num", 0)
    }

    private fun getRightDen(): Int {
        return getStore().getInt("right_den", 0)
    }

    private fun getCurrentAnswer(): String {
        // A missing or null answer reads as an empty string.
        return getStore().getString("current_answer", "") ?: ""
    }

    private fun setLeftFraction(num: Int, den: Int) {
        // Numerator and denominator are written by separate putInt calls, with the value first and
        // the key second.
        getStore().putInt(num, "left_num")
        getStore().putInt(den, "left_den")
    }

    private fun setRightFraction(num: Int, den: Int) {
        getStore().putInt(num, "right_num")
        getStore().putInt(den, "right_den")
    }

    private fun setCurrentAnswer(answer: String) {
        getStore().putString("current_answer", answer)
    }

    private fun getAnswerShow(default: Boolean): Boolean {
        // Every caller passes false, so a new widget starts with the answer hidden.
        return getStore().getBoolean("answer_show", default)
    }

    private fun setAnswerShow(show: Boolean) {
        getStore().put("answer_show", show)
    }
}
