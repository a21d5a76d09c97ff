/*
 * Shows a random number from 100 to 9099 and lists which of the divisors 2, 3, 4, 5, 6, 8, 9, 10
 * and 11 divide it, keeping the answer covered until the user asks for it. onUpdateView reads the
 * style settings and builds the view wrappers. It then loads the current number, creating one if
 * none is stored, and fills the question and answer texts from checkDivisibilityRules, which uses
 * digitSum and isElevenDivisible. State lives in the widget store under two keys, the current
 * number and the answer-shown flag. handleNextButtonClick moves between the two phases and calls
 * notifyWidget after each write.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 整除判断小组件
 */
@WidgetMeta(
    widgetId = 174,
    widgetName = "整除判断",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["考公", "行测", "速算"]
)
/**
 * Binds the widget to KaoGongTip6Design as its editor; onClick dispatches on view id, and any id
 * other than next_tv and title_layout counts as a tap on the card itself.
 */
@DesignBinding(KaoGongTip6Design::class)
class KaoGongTip6Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
	companion object {
		// 整除规则描述
		private val DIVISIBILITY_RULES = arrayOf(
			"被2整除",
			"被3整除",
			"被4整除",
			"被5整除",
			"被6整除",
			"被8整除",
			"被9整除",
			"被10整除",
			"被11整除"
		)
	}

	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		if (viewId == R.id.next_tv) {
			handleNextButtonClick()
		} else if (viewId == R.id.title_layout) {
			// The design screen is opened with an empty Intent, so no extra data is passed to it.
			var designIntent = Intent()
			startDesignActivity(context, designIntent)
		} else {
			// Every other view id, parent_layout included, falls through to the configurable
			// launch action.
			handleParentLayoutClick(context)
		}
	}

	/**
	 * The gallery preview is a fixed drawable; it reads neither the config nor the stored number.
	 */
	override fun onItemPreviewView(res: WidgetRenderResource): View {
		var ___view = ImageView(context)
		___view.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip6widget_474x474_1749291930358_preview)
		return ___view
	}

	/**
	 * Rebuilds the whole card on each call from the config in res and the two stored values, so a
	 * change to the number or the answer flag appears only after this runs again.
	 */
	override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
		// 获取配置参数
		var style = res.config
		var fontSize = CommFontSizeFeature.getFontSize(style, 34)
		var fontColor = CommFontColorFeature.getFontColor(style, DesignDefaults.defaultFontColor())
		var isSquare = CommSquareFeature.isSquareShapeOr(style, true)
		var squareLayoutGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, 51)
		// 自定义颜色，title_flag_img.color、next_bg_img.color
		var imgColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.brown_400))
		// 获取答案显示状态
		var isShowAnswer = getAnswerShow(false)
		//region ===== 背景层 =====
		// 使用RadiusImageWidget
		val radiusImageWidget = RadiusImageWidget(res, true, true)
		// 根据square参数应用背景样式
		val widgetResult = if (isSquare) 1.0f else -1.0f
		// 应用背景，只使用纸张模板
		val paperKey = CommPaperBgFeature.getPaperBgResource(style, "grid")
		// widgetResult is 1.0f for the square shape and -1.0f otherwise; only the paper background
		// key is applied here, with "grid" as its fallback.
		radiusImageWidget.imageView.setBackground(res, widgetResult, paperKey)
		//endregion
		//region ===== 视图构建 =====
		// 创建 RemoteViews
		val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_kao_gong_tip_6)
		// 存储 View 引用
		val viewVariables = HashMap<Any, Any>()
		//region ===== 容器视图 =====
		val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
		// Each wrapper is created from the id and wrapper made just before it, together with the
		// shared viewVariables map, so these calls follow the layout from parent_layout down to
		// wgt_top_layout and must keep this order.
		val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewVariables, parentLayout, rv, R.id.wgt_view_layout)
		val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewVariables, wgtViewLayout, rv, R.id.square)
		val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewVariables, square, rv, R.id.bg_layout)
		val titleLayout = FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, viewVariables, bgLayout, rv, R.id.title_layout)
		val titleFlagImg = FeatureDialogHandler.newImageAfterRelative(R.id.title_layout, viewVariables, titleLayout, rv, R.id.title_flag_img)
		val titleTv = FeatureDialogHandler.newTextAfterImage(R.id.title_flag_img, viewVariables, titleFlagImg, rv, R.id.title_tv)
		val questionTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, viewVariables, titleTv, rv, R.id.question_tv)
		val answerTv = FeatureDialogHandler.newTextAfterText(R.id.question_tv, viewVariables, questionTv, rv, R.id.answer_tv)
		val answerCoverTv = FeatureDialogHandler.newTextAfterText(R.id.answer_tv, viewVariables, answerTv, rv, R.id.answer_cover_tv)
		val nextBgImg = FeatureDialogHandler.newImageAfterText(R.id.answer_cover_tv, viewVariables, answerCoverTv, rv, R.id.next_bg_img)
		val nextTv = FeatureDialogHandler.newTextAfterImage(R.id.next_bg_img, viewVariables, nextBgImg, rv, R.id.next_tv)
		val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.next_tv, viewVariables, nextTv, rv, R.id.wgt_top_layout)
		// Links the top layout to bgLayout and to radiusImageWidget, whose background was set
		// above.
		FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewVariables, topLayout, bgLayout, radiusImageWidget)
		//endregion
		//endregion ===== 视图构建 =====
		//region ===== 数据绑定 =====
		// 根据square设置方图显示状态
		square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
		// 应用对齐
		wgtViewLayout.setGravity(squareLayoutGravity)
		// 获取或生成当前数字
		var currentNumber = getCurrentNumber()
		// 0 is the store default and means no question has been stored yet; generated numbers
		// start at 100, so generateNewQuestion never produces this sentinel.
		if (currentNumber == 0) {
			generateNewQuestion()
			currentNumber = getCurrentNumber()
		}
		// 设置问题
		questionTv.setText(currentNumber.toString())
		// 计算正确答案
		val answers = checkDivisibilityRules(currentNumber)
		// 设置答案显示
		if (answers.isEmpty()) {
			// Reached for numbers such as 101: it is odd, its digit sum is 2, it does not end in 0
			// or 5, and its alternating digit sum is 1 - 0 + 1 = 2.
			answerTv.setText("不满足任何规则")
		} else {
			// The prefix and postfix wrap the whole list once, so 132 gives "被2,3,4,6,11整除".
			val answerText = answers.joinToString(prefix = "被", separator = ",", postfix = "整除")
			answerTv.setText(answerText)
		}
		// 答案显示控制
		answerCoverTv.setVisibility(if (isShowAnswer) View.GONE else View.VISIBLE)
		//endregion
		//region ===== 样式应用 =====
		// 应用字体样式
		titleTv.setTextSizeDp(fontSize - 22f)
		// With the default size 34, the texts come out at 12 dp for the title, 34 dp for the
		// question, and 14 dp for both the answer and the button, since the other sizes are
		// offsets from this value.
		questionTv.setTextSizeDp(fontSize.toFloat())
		answerTv.setTextSizeDp(fontSize - 20f)
		nextTv.setTextSizeDp(fontSize - 20f)
		// 应用颜色样式
		titleFlagImg.setColorFilter(imgColor)
		// The accent color, brown_400 unless configured, tints both the title flag and the button
		// background.
		nextBgImg.setColorFilter(imgColor)
		// 应用字体颜色
		titleTv.setTextColor(fontColor)
		questionTv.setTextColor(fontColor)
		answerTv.setTextColor(fontColor)
		// 设置按钮文字
		nextTv.setText(if (isShowAnswer) "下一题" else "显示答案")
		//endregion ===== 样式应用 =====
		//region ===== 事件绑定 =====
		// 设置点击事件
		titleLayout.setOnClickListener(Intent())
		// onClick matches nextTv and titleLayout by id; parentLayout, like any unmatched id, goes
		// to handleParentLayoutClick.
		nextTv.setOnClickListener(Intent())
		parentLayout.setOnClickListener(Intent())
		//endregion ===== 事件绑定 =====
		return rv
	}

	/**
	 * 处理父布局点击事件
	 */
	private fun handleParentLayoutClick(context: Context) {
		// 获取点击事件配置的启动目标
		var launchUrl = CommLaunchFeature.get(style)
		// An empty or null launch target makes the tap do nothing.
		if (!TextUtils.isEmpty(launchUrl)) {
			LaunchUtils.launch(context, launchUrl)
		}
	}

	/**
	 * 处理下一题按钮点击
	 */
	private fun handleNextButtonClick() {
		// Works as a two-step cycle: the first tap reveals the answer, and the second stores a new
		// number and covers it again; the button label set in onUpdateView follows the same flag.
		if (getAnswerShow(false)) {
			// 当前已显示答案，生成新问题
			generateNewQuestion()
			// Both store writes happen before notifyWidget, so the next onUpdateView reads the new
			// number together with the covered state.
			setAnswerShow(false)
			notifyWidget()
		} else {
			// 显示答案
			setAnswerShow(true)
			notifyWidget()
		}
	}

	/**
	 * 生成新问题
	 */
	private fun generateNewQuestion() {
		val random = Random()
		// nextInt(9000) returns 0 to 8999, so the stored value is never 0, which keeps the
		// sentinel in getCurrentNumber distinct.
		val number = random.nextInt(9000) + 100 // 生成100-9099之间的数字
		setCurrentNumber(number)
	}

	/**
	 * 检查一个数字是否满足整除规则
	 */
	private fun checkDivisibilityRules(number: Int): List<String> {
		// Rules are tested in ascending divisor order, so the list order is fixed.
		val rules = ArrayList<String>()
		// 被2整除 - 个位为0、2、4、6、8
		if (number % 2 == 0) {
			rules.add("2")
		}
		// The digit sum is computed once and reused for the 3 and 9 tests; a positive number and
		// its digit sum leave the same remainder mod 3 and mod 9, so 4518 (sum 18) passes both.
		val sumDigits = digitSum(number)
		// 被3整除 - 数字和能被3整除
		if (sumDigits % 3 == 0) {
			rules.add("3")
		}
		// 被4整除 - 末尾两位能被4整除
		if (number % 4 == 0) {
			rules.add("4")
		}
		// 被5整除 - 个位为0或5
		if (number % 5 == 0) {
			rules.add("5")
		}
		// 被6整除 - 既被2整除又被3整除
		if (number % 6 == 0) {
			rules.add("6")
		}
		// 被8整除 - 末三位能被8整除
		if (number % 8 == 0) {
			rules.add("8")
		}
		// 被9整除 - 数字和能被9整除
		if (sumDigits % 9 == 0) {
			rules.add("9")
		}
		// 被10整除 - 个位为0
		if (number % 10 == 0) {
			rules.add("10")
		}
		// 被11整除 - 奇数位和与偶数位和之差能被11整除
		if (isElevenDivisible(number)) {
			rules.add("11")
		}
		return rules
	}

	/**
	 * 判断是否被11整除
	 */
	private fun isElevenDivisible(number: Int): Boolean {
		// Digits at odd and even positions are summed, counting from the units digit; 1210 gives
		// odd 0+2=2 and even 1+1=2, a difference of 0, so true (1210 = 11 × 110).
		var oddSum = 0
		var evenSum = 0
		var n = number
		var position = 1
		// For 0 or negative input the loop is skipped and the difference 0 yields true; numbers
		// from generateNewQuestion are at least 100.
		while (n > 0) {
			val digit = n % 10
			if (position % 2 == 1) { // 奇数位（从1开始计数）
				oddSum += digit
			} else {
				evenSum += digit
			}
			n /= 10
			position++
		}
		val diff = Math.abs(oddSum - evenSum)
		return diff % 11 == 0
	}

	/**
	 * 计算数字的各位之和
	 */
	private fun digitSum(number: Int): Int {
		var sum = 0
		var n = number
		// The loop stops at 0, so 0 and negative inputs return 0; 9099 gives 9+0+9+9 = 27.
		while (n > 0) {
			sum += n % 10
			n /= 10
		}
		return sum
	}

	/**
	 * 获取当前数字
	 */
	private fun getCurrentNumber(): Int {
		// Returns 0 when nothing is stored, which onUpdateView treats as having no current
		// question.
		return getStore().getInt("current_number", 0)
	}

	/**
	 * 设置当前数字
	 */
	private fun setCurrentNumber(value: Int) {
		getStore().putInt(value, "current_number")
	}

	/**
	 * 获取答案显示状态
	 */
	private fun getAnswerShow(defaultValue: Boolean): Boolean {
		// Callers pass false, so a fresh widget starts with the answer covered.
		return getStore().getBoolean("answer_show", defaultValue)
	}

	/**
	 * 设置答案显示状态
	 */
	private fun setAnswerShow(value: Boolean) {
		getStore().put("answer_show", value)
	}
}
