/*
 * Base for quiz widgets that step through a pool of questions and reveal answers on demand.
 * Subclasses give the pool size and a text list of picked question numbers that
 * DeviceUtils.splitCsv breaks up. The current question number and whether its answer is showing
 * are kept in the widget store. Taps on the next button alternate between revealing the answer and
 * moving to a different random question, with onNextQuestion and notifyWidget called after a move.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.DeviceUtils

/**
 * 文件: BaseKaoGongTipWidget
 * 描述: 基础考公小Widget
 */
abstract class BaseKaoGongTipWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    abstract fun getTotalQuestionCount(): Int
    abstract fun getPickedQuestionIndices(): String

    fun setQuestionIndex(value: Int) {
        getStore().putInt(value, "question_index")
    }
    fun getQuestionIndex(def: Int) = getStore().getInt("question_index", def)
    fun setAnswerShow(value: Boolean) {
        getStore().put("answer_show", value)
    }
    fun getAnswerShow(def: Boolean) = getStore().getBoolean("answer_show", def)

    /**
     * An empty list stands for the whole pool, so a count of 4 yields [0, 1, 2, 3]. Otherwise each
     * entry is parsed: ["3", "7"] gives [3, 7], and a non-numeric entry throws
     * NumberFormatException.
     */
    fun toIntItemArray(strs: Array<String>): IntArray {
        if (strs.isEmpty()) return IntArray(getTotalQuestionCount()) { i -> i }
        return strs.map { it.toInt() }.toIntArray()
    }

    open fun onNextQuestion() { }

    /**
     * Clicks on any view id other than these three are ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.next_tv) {
            handleNextButtonClick()
        } else if (viewId == R.id.title_layout) {
            startDesignActivity(context, Intent())
        } else if (viewId == R.id.parent_layout) {
            handleParentLayoutClick(context)
        }
    }

    private fun handleNextButtonClick() {
        if (getAnswerShow(false)) {
            val seq = DeviceUtils.splitCsv(getPickedQuestionIndices())
            val intSeq = toIntItemArray(seq)
            // With nothing stored, the first entry of the list is taken as the current question,
            // so the list must not be empty here.
            val currentQuestionIndex = getQuestionIndex(intSeq[0])

            // 下一号不重复
            val nextQuestionIndex = nonRepeatingRandom(currentQuestionIndex, intSeq)

            // 设置状态，显示问题
            setQuestionIndex(nextQuestionIndex)
            setAnswerShow(false)
            onNextQuestion()
            notifyWidget()
        } else {
            // 设置状态，显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    private fun handleParentLayoutClick(context: Context) {
        val target = CommLaunchFeature.get(getStyle())
        if (!TextUtils.isEmpty(target)) {
            LaunchUtils.launch(context, target)
        }
    }

    /**
     * @param preNum 前一个数字
     * @return 随机不重复的数
     */
    fun nonRepeatingRandom(preNum: Int, ints: IntArray): Int {
        // Draws at most five random positions and stops at the first whose value differs from
        // preNum, returning the value rather than the position. With ints [4] and preNum 4, all
        // five draws hit 4 and 4 is returned again. An empty array makes nextInt throw.
        val random = Random()
        var attempts = 0
        var index: Int
        do {
            index = random.nextInt(ints.size) // 随机生成一个索引
            attempts++
        } while (attempts < 5 && ints[index] == preNum) // 如果生成的 num 与 pre_num 相等
        return ints[index]
    }
}
